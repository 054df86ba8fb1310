/*
 * Bridges a deferred App Check provider to the TokenSource interface. The constructor registers a
 * ProviderSetter, which fills currentProvider once the deferred provider is available. Until then,
 * getToken answers a null token at once. Each addChangeListener call registers its own
 * TokenFetchTask, which attaches the listener when the provider arrives. Token requests report
 * back through TokenResultListener on success and TokenErrorListener on failure.
 */
package app.auth.bridge;

import com.google.firebase.inject.Deferred;

import appcheck.AppCheckProvider;
import core.ExecutorTokenCallback;
import core.TokenSource;
import utilities.RunLoop;

import java.util.concurrent.atomic.AtomicReference;

public final class AppCheckTokenProvider implements TokenSource {
    public final Deferred<AppCheckProvider> deferredProvider;
    /**
     * Null until ProviderSetter stores the resolved provider. getToken reads it without waiting.
     */
    public final AtomicReference<AppCheckProvider> currentProvider;

    public AppCheckTokenProvider(final Deferred<AppCheckProvider> deferredProvider) {
        this.deferredProvider = deferredProvider;
        currentProvider = new AtomicReference<>();
        // Registered in the constructor so that getToken can find the provider as soon as the
        // deferred value resolves.
        deferredProvider.whenAvailable(new ProviderSetter(this));
    }

    @Override
    public void addChangeListener(final RunLoop.CoreExecutor executor, final TokenSource.ChangeListener listener) {
        deferredProvider.whenAvailable(new TokenFetchTask(executor, listener));
    }

    @Override
    public void getToken(final boolean forceRefresh, final ExecutorTokenCallback callback) {
        final AppCheckProvider provider = currentProvider.get();
        if(provider != null) {
            provider.getToken(forceRefresh).addOnSuccessListener(new TokenResultListener(callback))
                    .addOnFailureListener(new TokenErrorListener(callback));
        } else {
            // No provider yet, so the caller gets a null token instead of waiting for one.
            callback.onToken(null);
        }
    }
}
