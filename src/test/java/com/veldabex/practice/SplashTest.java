/*
 * Robolectric checks of the launcher splash. With storage allowed, the splash waits about two
 * seconds of real time, then opens Home and finishes. When permission is missing, it first asks
 * for it and starts the wait only once the answer arrives, even a denial. Because the wait runs on
 * the wall clock, the tests sleep and then poll with waitFor instead of only advancing the looper.
 */
package com.veldabex.practice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class SplashTest extends TestSupport {

    @Test
    public void splashWaitsTwoSecondsThenOpensHome() throws InterruptedException {
        // With the permissions granted up front, the splash asks for nothing and its wait begins
        // straight away.
        grantStorage();
        ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup();
        // Pressing back during the splash does not finish it.
        splash.get().onBackPressed();
        assertFalse(splash.get().isFinishing());
        idle();
        // Idling alone opens nothing, because the two-second wait has not passed yet.
        assertNull(nextStarted(splash.get()));

        Thread.sleep(2000);
        waitFor(splash.get()::isFinishing);
        Intent home = nextStarted(splash.get());
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void missingPermissionIsAskedForAndTheTimerStartsOnTheAnswer() throws InterruptedException {
        ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(splash.get()).getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        // The permission dialog arrives as a started intent. Taking it off the queue here means
        // later nextStarted calls see only the screens opened afterwards.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted(splash.get()).getAction());
        // 2.3 seconds with no answer is longer than the splash wait, so the fact that nothing
        // opens shows the wait has not begun.
        Thread.sleep(2300);
        idle();
        assertNull(nextStarted(splash.get()));

        // denied: the splash goes on all the same
        splash.get().onRequestPermissionsResult(1000, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Thread.sleep(2000);
        waitFor(splash.get()::isFinishing);
        assertEquals(HomeActivity.class.getName(), nextStarted(splash.get()).getComponent().getClassName());
    }
}
