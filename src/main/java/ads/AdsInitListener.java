/*
 * Handles the Mobile Ads SDK's completion callback by writing one debug log line. The status
 * argument is not read, so every outcome logs the same message.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veldabex.practice.utils.FirebaseHandler;

/**
 * The application's Mobile Ads initialisation listener; it only logs completion.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final FirebaseHandler application;

    public AdsInitListener(FirebaseHandler application) {
        this.application = application;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // Logged under the FirebaseHandler tag, so it shows up among that class's log lines.
        Log.d("FirebaseHandler", "Mobile Ads initialised");
    }
}
