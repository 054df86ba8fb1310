/*
 * Stand-in for the OneSignal push SDK (a push service, not rebuilt): it records the context and
 * the app id that the app hands it; no notification service is reached.
 */
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    static Context appContext;
    static String appId;

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
