package app.auth.bridge;

import com.google.android.gms.tasks.OnFailureListener;

import connection.ConnectionTokenProvider;
import core.ExecutorTokenCallback;
import core.TokenSource;

import java.util.concurrent.Executor;

public final class TokenFailureListener implements OnFailureListener {
    public final TokenSource.Callback callback;

    public TokenFailureListener(final ExecutorTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(final Exception e) {
        // Only the message is passed on, not the exception, and that message may be null.
        final String message = e.getMessage();
        final ExecutorTokenCallback fetchCallback = ((ExecutorTokenCallback) callback);
        final Executor executor = fetchCallback.executor;
        final ConnectionTokenProvider.Callback listener = fetchCallback.listener;
        // The error is delivered on the callback's own executor.
        executor.execute(() -> listener.onError(message));
    }
}
