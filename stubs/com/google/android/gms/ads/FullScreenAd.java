/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the blank full-screen ad behind the interstitial and app-open ads; show() reports shown, then dismissed.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows nothing on screen, unlike the SDK; with no callback set it does nothing at all.
     */
    public void show(Activity activity) {
        FullScreenContentCallback shown = callback;
        if (shown == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            shown.onAdShowedFullScreenContent();
            shown.onAdImpression();
        });
        main.post(shown::onAdDismissedFullScreenContent);
    }

    /** Loads deliver a blank ad on the main thread. */
    protected static void deliver(Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(loaded);
    }
}
