/*
 * Tests the app-open ad flow through the application's AppOpenManager. The first foreground start
 * loads an ad. Returning from the background shows the held ad, and a new one is loaded after it
 * closes. An ad held for four hours or more is replaced instead of shown.
 */
package com.veldabex.practice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.FirebaseDatabase;
import com.veldabex.practice.utils.AppOpenManager;
import com.veldabex.practice.utils.FirebaseHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class AppStartTest extends TestSupport {

    @Test
    public void appStartSetsUpAndShowsAnAppOpenAdWhenTheAppComesBack() {
        FirebaseHandler app = (FirebaseHandler) RuntimeEnvironment.getApplication();
        assertNotNull(FirebaseApp.getInstance());
        try {
            // setPersistenceEnabled throws once the database has been used, which the catch below
            // accepts.
            FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        } catch (DatabaseException alreadyInUse) {
            // persistence was switched on at start, before this use
        }
        AppOpenManager manager = app.appOpenManager;
        assertNull(manager.ad);
        // the platform creates the manifest's providers; Robolectric leaves that to the test
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);

        // Bringing an activity to the foreground triggers the first ad load, and idle lets that
        // load finish.
        ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).setup();
        idle();
        AppOpenAd first = manager.ad;
        assertNotNull("the first foreground start loads an ad", first);
        assertFalse(AppOpenManager.isShowingAd);

        screen.pause().stop();
        // Two seconds gives the process lifecycle's delayed stop event time to fire, so the next
        // start counts as a return from the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.start().resume();
        assertSame(screen.get(), manager.currentActivity);
        // Running a single main-looper task catches the ad on screen before idle runs the rest.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue("the held ad is on screen", AppOpenManager.isShowingAd);
        idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.ad);
        assertNotSame("a new ad is loaded after dismissal", first, manager.ad);
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void anAdOlderThanFourHoursIsNotShownButReplaced() {
        AppOpenManager manager = ((FirebaseHandler) RuntimeEnvironment.getApplication()).appOpenManager;
        manager.loadAd();
        idle();
        AppOpenAd held = manager.ad;
        // 4 × 3600 × 1000 = 14,400,000 ms.
        long fourHours = 4 * 3600 * 1000L;

        // Loaded 3 hours 59 minutes ago, so the ad is still fresh and loadAd keeps it.
        manager.loadTime = System.currentTimeMillis() - fourHours + 60000;
        manager.loadAd();
        idle();
        assertSame("a fresh ad is kept", held, manager.ad);

        // Now one millisecond past four hours: onStart does not show the ad, and a replacement is
        // loaded instead.
        manager.loadTime = System.currentTimeMillis() - fourHours - 1;
        manager.onStart();
        assertFalse(AppOpenManager.isShowingAd);
        idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotSame("the stale ad is replaced, not shown", held, manager.ad);
        assertTrue(manager.isAdAvailable());
    }
}
