/*
 * The deferred handler that AppCheckTokenProvider.addChangeListener registers. When the provider
 * resolves, it attaches a TokenFetchCallback that forwards later token changes to the listener
 * through the stored executor.
 */
package app.auth.bridge;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import appcheck.AppCheckProvider;
import core.TokenSource;
import utilities.RunLoop;

import java.util.concurrent.ExecutorService;

public final class TokenFetchTask implements Deferred.DeferredHandler {
    public final ExecutorService executor;
    public final TokenSource.ChangeListener listener;

    public TokenFetchTask(final RunLoop.CoreExecutor executor, final TokenSource.ChangeListener listener) {
        // Storing a CoreExecutor in an ExecutorService field compiles only because CoreExecutor is
        // one.
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void handle(final Provider source) {
        ((AppCheckProvider) source.get()).addTokenListener(new TokenFetchCallback(executor, listener));
    }
}
