/*
 * The deferred handler used by TokenProvider.addChangeListener. When the auth provider resolves,
 * it passes the executor and listener straight to the provider's own addTokenListener, with no
 * wrapping callback as on the App Check path.
 */
package app.auth.bridge;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import auth.AuthProvider;
import core.TokenSource;
import utilities.RunLoop;

import java.util.concurrent.ExecutorService;

public final class TokenRefreshTask implements Deferred.DeferredHandler {
    public final ExecutorService executor;
    public final TokenSource.ChangeListener listener;

    public TokenRefreshTask(final RunLoop.CoreExecutor executor, final TokenSource.ChangeListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void handle(final Provider source) {
        ((AuthProvider) source.get()).addTokenListener(executor, listener);
    }
}
