/*
 * Starts the Mobile Ads SDK with the given context and hands it a new AdsInitializedListener to be
 * told when setup completes.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import app.grades.AdsInitializedListener;

/**
 * Initialises the Mobile Ads SDK for the screens that show ads.
 */
public final class AdsHelper {

    private AdsHelper() {
    }

    public static void initialize(Context context) {
        MobileAds.initialize(context, new AdsInitializedListener());
    }
}
