/*
 * A Runnable that hands the token from a TokenChangeEvent to a change listener. TokenFetchCallback
 * submits it so that the listener runs on the chosen executor.
 */
package app.auth.bridge;

import core.TokenSource;
import events.TokenChangeEvent;

public final class TokenDispatchTask implements Runnable {
    public final TokenSource.ChangeListener listener;
    public final TokenChangeEvent result;

    public TokenDispatchTask(final TokenSource.ChangeListener listener, final TokenChangeEvent result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        listener.onTokenChanged(result.token);
    }
}
