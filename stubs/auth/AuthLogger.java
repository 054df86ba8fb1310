// Compile-level stand-in for Firebase Authentication's internal token refresher and its logger
// (firebase-auth is not served).
package auth;

import com.google.android.gms.common.logging.Logger;

public class AuthLogger {
    public static final Logger logger = new Logger("TokenRefresher", "FirebaseAuth:");
}
