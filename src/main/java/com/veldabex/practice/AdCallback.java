package com.veldabex.practice;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen ad callbacks for DownloadActivity; they log events and drop the interstitial once it
 * is spent.
 */
public final class AdCallback extends FullScreenContentCallback {

    public final DownloadActivity.AdLoadCallback owner;

    public AdCallback(DownloadActivity.AdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        // Called when a click is recorded for an ad.
        Log.d(owner.activity.logTag, "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d(owner.activity.logTag, "Ad dismissed fullscreen content.");
        // Cleared after dismissal so the same ad is never shown twice; a new one must be loaded.
        owner.activity.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Log.e(owner.activity.logTag, "Ad failed to show fullscreen content.");
        // Also cleared when showing fails, so that ad is not tried again.
        owner.activity.interstitialAd = null;
    }

    @Override
    public void onAdImpression() {
        // Called when an impression is recorded for an ad.
        Log.d(owner.activity.logTag, "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d(owner.activity.logTag, "Ad showed fullscreen content.");
    }
}
