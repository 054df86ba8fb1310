// Compile-level stand-in for Firebase App Check's token listener
// (firebase-appcheck is not served).
package appcheck;

import events.TokenChangeEvent;

public interface AppCheckTokenListener {
    void onAppCheckTokenChanged(TokenChangeEvent result);
}
