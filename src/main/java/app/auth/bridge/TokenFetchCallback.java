/*
 * Receives App Check token change events and posts each one as a TokenDispatchTask to the
 * executor. The change listener therefore never runs on the thread that raised the event.
 */
package app.auth.bridge;

import appcheck.AppCheckTokenListener;
import core.TokenSource;
import events.TokenChangeEvent;

import java.util.concurrent.ExecutorService;

public final class TokenFetchCallback implements AppCheckTokenListener {
    public final ExecutorService executor;
    public final TokenSource.ChangeListener listener;

    public TokenFetchCallback(final ExecutorService executor, final TokenSource.ChangeListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onAppCheckTokenChanged(final TokenChangeEvent result) {
        executor.execute(new TokenDispatchTask(listener, result));
    }
}
