package app.auth.bridge;

import com.google.firebase.inject.Deferred;

import appcheck.AppCheckProvider;
import core.ExecutorTokenCallback;
import core.TokenSource;
import utilities.RunLoop;

import java.util.concurrent.atomic.AtomicReference;

public final class AppCheckTokenProvider implements TokenSource {
    public final Deferred<AppCheckProvider> tokenSource;
    public final AtomicReference<AppCheckProvider> currentToken;

    public AppCheckTokenProvider(final Deferred<AppCheckProvider> tokenSource) {
        this.tokenSource = tokenSource;
        // Stays null until the deferred provider resolves and ProviderSetter stores it.
        currentToken = new AtomicReference<>();
        tokenSource.whenAvailable(new ProviderSetter(this));
    }

    @Override
    public void addChangeListener(final RunLoop.CoreExecutor executor, final TokenSource.ChangeListener listener) {
        tokenSource.whenAvailable(new TokenFetchTask(executor, listener));
    }

    @Override
    public void getToken(final boolean forceRefresh, final ExecutorTokenCallback callback) {
        final AppCheckProvider provider = currentToken.get();
        if(provider != null) {
            // forceRefresh is passed through to the provider.
            provider.getToken(forceRefresh).addOnSuccessListener(new TokenResultListener(callback))
                    .addOnFailureListener(new TokenErrorListener(callback));
        } else {
            // With no provider, a null token is delivered immediately, on the caller's thread.
            callback.onToken(null);
        }
    }
}
