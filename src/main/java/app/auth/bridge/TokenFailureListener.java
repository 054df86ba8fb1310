/*
 * Failure handler for auth access-token requests. Unlike TokenErrorListener, it has no null-token
 * case: every failure's message goes to listener.onError, run on the callback's executor.
 */
package app.auth.bridge;

import com.google.android.gms.tasks.OnFailureListener;

import connection.ConnectionTokenProvider;
import core.ExecutorTokenCallback;

import java.util.concurrent.Executor;

public final class TokenFailureListener implements OnFailureListener {
    public final ExecutorTokenCallback callback;

    public TokenFailureListener(final ExecutorTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(final Exception e) {
        final String message = e.getMessage();
        final Executor executor = callback.executor;
        final ConnectionTokenProvider.Callback listener = callback.listener;
        executor.execute(() -> listener.onError(message));
    }
}
