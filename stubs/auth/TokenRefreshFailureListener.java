// Compile-level stand-in for Firebase Authentication's internal token refresh failure listener
// (firebase-auth is not served). It logs the failure.
package auth;

import com.google.android.gms.tasks.OnFailureListener;

public class TokenRefreshFailureListener implements OnFailureListener {
    public final Runnable refresh;

    public TokenRefreshFailureListener(Runnable refresh) {
        this.refresh = refresh;
    }

    @Override
    public void onFailure(Exception e) {
        AuthLogger.logger.e("Failed to refresh token", e);
    }
}
