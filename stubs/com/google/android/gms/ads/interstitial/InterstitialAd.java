/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an interstitial ad; loading gives a blank ad.
 */
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Never fails, unlike the SDK's network load.
        deliver(() -> callback.onAdLoaded(new InterstitialAd()));
    }
}
