package app.auth.bridge;

import appcheck.AppCheckProvider;
import deferred.Deferred;
import deferred.Provider;

public final class ProviderSetter implements Deferred.Handler {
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
