package app.auth.bridge;

import com.google.firebase.inject.Deferred;

import auth.AuthProvider;
import core.ExecutorTokenCallback;
import core.TokenSource;
import utilities.RunLoop;

import java.util.concurrent.atomic.AtomicReference;

public final class TokenProvider implements TokenSource {
    public final Deferred<AuthProvider> tokenHolder;
    public final AtomicReference<AuthProvider> currentToken;

    public TokenProvider(final Deferred<AuthProvider> tokenHolder) {
        this.tokenHolder = tokenHolder;
        // Empty until the deferred provider resolves and TokenStoreListener stores it.
        currentToken = new AtomicReference<>();
        tokenHolder.whenAvailable(new TokenStoreListener(this));
    }

    @Override
    public void addChangeListener(final RunLoop.CoreExecutor executor, final TokenSource.ChangeListener listener) {
        tokenHolder.whenAvailable(new TokenRefreshTask(executor, listener));
    }

    /**
     * forceRefresh is not passed on here, unlike in AppCheckTokenProvider.
     */
    @Override
    public void getToken(final boolean forceRefresh, final ExecutorTokenCallback callback) {
        // With no provider yet, the callback gets null at once instead of waiting.
        final AuthProvider provider = currentToken.get();
        if(provider != null) {
            provider.getAccessToken().addOnSuccessListener(new TokenSuccessListener(callback))
                    .addOnFailureListener(new TokenFailureListener(callback));
        } else {
            callback.onToken(null);
        }
    }
}
