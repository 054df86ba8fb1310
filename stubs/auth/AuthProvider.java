// Compile-level stand-in for Firebase Authentication's internal auth provider
// (firebase-auth is not served).
package auth;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import core.TokenSource;
import tokens.AccessTokenResult;

public interface AuthProvider {
    Task<AccessTokenResult> getAccessToken();

    /** Tells the listener each new token, on the executor. */
    void addTokenListener(Executor executor, TokenSource.ChangeListener listener);
}
