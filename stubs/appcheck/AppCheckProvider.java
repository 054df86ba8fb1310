// Compile-level stand-in for Firebase App Check's internal token provider
// (firebase-appcheck is not served).
package appcheck;

import com.google.android.gms.tasks.Task;

import checks.TokenResult;

public interface AppCheckProvider {
    Task<TokenResult> getToken(boolean forceRefresh);

    void addTokenListener(AppCheckTokenListener listener);
}
