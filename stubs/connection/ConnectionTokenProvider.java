// Compile-level stand-in for Firebase Realtime Database's connection token provider
// (firebase-database is not served).
package connection;

public interface ConnectionTokenProvider {
    /** Told the fetched token, or the message of the error that stopped the fetch. */
    interface Callback {
        void onSuccess(String token);

        void onError(String message);
    }
}
