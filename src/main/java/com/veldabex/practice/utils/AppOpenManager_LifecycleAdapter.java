/*
 * Forwards process lifecycle events to AppOpenManager, passing only ON_START on to its onStart
 * method.
 */
package com.veldabex.practice.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager object) {
        mReceiver = object;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAnyCalled, MethodCallsLogger ctx) {
        // Without a logger, onStart is called with no duplicate check.
        boolean hasLogger = ctx != null;
        // The ON_ANY pass is ignored, since this adapter routes only an ON_START handler.
        if (onAnyCalled) return;
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // record the call and skip onStart if it already ran for this event
                if (!ctx.approveCall("onStart", 1)) return;
            }
            mReceiver.onStart();
        }
    }
}
