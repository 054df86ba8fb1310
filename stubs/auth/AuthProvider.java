// Compile-level stand-in for Firebase Authentication's internal auth provider
// (firebase-auth is not served).
package auth;

import com.google.android.gms.tasks.Task;

import tokens.AccessTokenResult;

public interface AuthProvider {
    Task<AccessTokenResult> getAccessToken();

    void addTokenListener();
}
