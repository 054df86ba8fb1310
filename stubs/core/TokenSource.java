// Compile-level stand-in for Firebase Realtime Database's token provider interface
// (firebase-database is not served).
package core;

import utilities.RunLoop;

public interface TokenSource {
    void addChangeListener(RunLoop.CoreExecutor executor, ChangeListener listener);

    void getToken(boolean forceRefresh, ExecutorTokenCallback callback);

    /** Told each new token. */
    interface ChangeListener {
        void onTokenChanged(String token);
    }

    /** Given the token a fetch produced, null when there is none. */
    interface Callback {
        void onToken(String token);
    }
}
