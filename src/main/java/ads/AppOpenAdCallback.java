/*
 * Mirrors an app-open ad's on-screen state into AppOpenManager's static isShowingAd flag. When the
 * ad ends, whether dismissed or failed, it releases the ad and asks the same manager for the next
 * one.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.veldabex.practice.utils.AppOpenManager;

/**
 * Keeps AppOpenManager.isShowingAd while an app-open ad is on screen; once it is dismissed or
 * fails to show, the spent ad is dropped and the next one is loaded.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad is cleared before loadAd because loadAd keeps an ad it already holds instead of
        // fetching another.
        manager.ad = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.ad = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
