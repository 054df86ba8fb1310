package app.grades;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Initialization listener for the Google Mobile Ads SDK. The callback does nothing.
 */
public final class AdsInitializedListener implements OnInitializationCompleteListener {
    /**
     * The status is never inspected, and completing ads initialization leads to no further action
     * here.
     */
    @Override
    public void onInitializationComplete(final InitializationStatus status) {
    }
}
