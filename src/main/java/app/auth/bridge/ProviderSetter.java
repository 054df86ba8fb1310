/*
 * The deferred handler that AppCheckTokenProvider registers in its constructor. It stores the
 * resolved App Check provider so that later getToken calls can use it.
 */
package app.auth.bridge;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import appcheck.AppCheckProvider;

public final class ProviderSetter implements Deferred.DeferredHandler {
    public final AppCheckTokenProvider tokenProvider;

    public ProviderSetter(final AppCheckTokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public void handle(final Provider source) {
        // The unchecked cast assumes the deferred source yields an AppCheckProvider.
        tokenProvider.currentProvider.set((AppCheckProvider) source.get());
    }
}
