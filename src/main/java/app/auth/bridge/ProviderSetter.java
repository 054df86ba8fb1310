package app.auth.bridge;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import appcheck.AppCheckProvider;

public final class ProviderSetter implements Deferred.DeferredHandler {
    public final AppCheckTokenProvider provider;

    public ProviderSetter(final AppCheckTokenProvider provider) {
        this.provider = provider;
    }

    @Override
    public void handle(final Provider source) {
        // Fills the slot that getToken reads. Before this runs, getToken answers with null.
        provider.currentToken.set((AppCheckProvider) source.get());
    }
}
