package app.auth.bridge;

import com.google.firebase.inject.Provider;

import auth.AuthProvider;
import deferred.Deferred;

public final class TokenStoreListener implements Deferred.Handler {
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
