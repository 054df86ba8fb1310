/*
 * Prints what a user would see at launch. It builds MainActivity with storage granted and prints
 * that screen, waits until the splash finishes, then builds whichever activity the splash started
 * and prints that one too.
 */
package com.veldabex.practice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app as a phone would (README: the start command): the Application, then the
 * launcher MainActivity; the storage permissions are granted, the splash's two seconds pass, and
 * the screen reached is printed with its visible texts. Not part of the test run.
 */
public class StartApp extends TestSupport {

    @Test
    public void start() throws Exception {
        grantStorage();
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(screen);
        Thread.sleep(2000);
        // The sleep covers the splash's wait, and waitFor then idles the looper until the splash
        // has finished.
        waitFor(screen::isFinishing);
        Intent next = nextStarted(screen);
        // The class comes from the started intent's component name, and the intent is passed on so
        // the second screen starts with the extras the app gave it.
        screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle();
        print(screen);
    }

    private static void print(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /** The texts inside the screen's bounds (a pager's other pages lie outside them). */
    private static void print(View view) {
        // A view that is hidden, or that getGlobalVisibleRect finds has no part on screen, is
        // skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
