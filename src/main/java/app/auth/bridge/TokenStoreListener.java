package app.auth.bridge;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import auth.AuthProvider;

public final class TokenStoreListener implements Deferred.DeferredHandler {
    public final TokenProvider token;

    public TokenStoreListener(final TokenProvider token) {
        this.token = token;
    }

    @Override
    public void handle(final Provider source) {
        // Publishes the provider. Until this runs, getToken answers with a null token.
        token.currentToken.set((AuthProvider) source.get());
    }
}
