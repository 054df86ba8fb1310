/*
 * Bridges a deferred auth provider to the TokenSource interface, in the same shape as
 * AppCheckTokenProvider. The constructor registers a TokenStoreListener to record the provider
 * once it resolves. getToken asks that provider for an access token and reports through
 * TokenSuccessListener or TokenFailureListener. Before the provider resolves, it returns a null
 * token immediately. Change listeners are handed to the provider by TokenRefreshTask.
 */
package app.auth.bridge;

import com.google.firebase.inject.Deferred;

import auth.AuthProvider;
import core.ExecutorTokenCallback;
import core.TokenSource;
import utilities.RunLoop;

import java.util.concurrent.atomic.AtomicReference;

public final class TokenProvider implements TokenSource {
    public final Deferred<AuthProvider> deferredProvider;
    /**
     * Set by TokenStoreListener and null before then.
     */
    public final AtomicReference<AuthProvider> currentProvider;

    public TokenProvider(final Deferred<AuthProvider> deferredProvider) {
        this.deferredProvider = deferredProvider;
        currentProvider = new AtomicReference<>();
        deferredProvider.whenAvailable(new TokenStoreListener(this));
    }

    @Override
    public void addChangeListener(final RunLoop.CoreExecutor executor, final TokenSource.ChangeListener listener) {
        deferredProvider.whenAvailable(new TokenRefreshTask(executor, listener));
    }

    @Override
    public void getToken(final boolean forceRefresh, final ExecutorTokenCallback callback) {
        final AuthProvider provider = currentProvider.get();
        if(provider != null) {
            provider.getAccessToken().addOnSuccessListener(new TokenSuccessListener(callback))
                    .addOnFailureListener(new TokenFailureListener(callback));
        } else {
            // Without a resolved provider the request completes at once with a null token.
            callback.onToken(null);
        }
    }
}
