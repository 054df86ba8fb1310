package com.veldabex.practice.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.Map;

/**
 * Forwards lifecycle events to AppOpenManager; only ON_START reaches it.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager object) {
        mReceiver = object;
    }

    @Override
    public void a(Lifecycle.Event event, boolean onAnyCalled, MethodCallsLogger ctx) {
        // Without a logger there is no duplicate check, and onStart runs on every ON_START.
        boolean hasLogger = ctx != null;
        // Nothing is forwarded on the ON_ANY pass.
        if (onAnyCalled) return;
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // record the call and skip onStart if it already ran for this event
                Integer calls = (Integer) ((Map) ctx.d).get("onStart");
                int mask = calls != null ? calls : 0;
                // Bit 1 marks onStart as already called for this logger.
                boolean wasCalled = (mask & 1) != 0;
                ((Map) ctx.d).put("onStart", mask | 1);
                if (wasCalled) return;
            }
            mReceiver.onStart();
        }
    }
}
