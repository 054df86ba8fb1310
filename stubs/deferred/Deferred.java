// Compile-level stand-in for Firebase's Deferred, a provider that may become available later
// (firebase-database is not served).
package deferred;

import com.google.firebase.inject.Provider;

public interface Deferred<T> {
    /** Run once the provider is available. */
    interface Handler {
        void handle(Provider source);
    }
}
