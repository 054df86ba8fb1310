/*
 * The deferred handler TokenProvider registers in its constructor. It stores the resolved
 * AuthProvider so getToken can request access tokens from it.
 */
package app.auth.bridge;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import auth.AuthProvider;

public final class TokenStoreListener implements Deferred.DeferredHandler {
    public final TokenProvider tokenProvider;

    public TokenStoreListener(final TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public void handle(final Provider source) {
        tokenProvider.currentProvider.set((AuthProvider) source.get());
    }
}
