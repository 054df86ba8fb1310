/*
 * Failure handler for App Check token requests. It turns two expected exception kinds into a null
 * token and forwards every other failure's message to the callback's listener on the callback's
 * executor.
 */
package app.auth.bridge;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseApiNotAvailableException;

import connection.ConnectionTokenProvider;
import core.ExecutorTokenCallback;
import errors.ProviderException;

import java.util.concurrent.Executor;

public final class TokenErrorListener implements OnFailureListener {
    public final ExecutorTokenCallback callback;

    public TokenErrorListener(final ExecutorTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(final Exception e) {
        // An unavailable API or a ProviderException is treated as having no token, not as an
        // error.
        if(e instanceof FirebaseApiNotAvailableException || e instanceof ProviderException) {
            callback.onToken(null);
        } else {
            // The message and targets are read now, so the lambda posted to the executor captures
            // only these values.
            final String message = e.getMessage();
            final Executor executor = callback.executor;
            final ConnectionTokenProvider.Callback listener = callback.listener;
            executor.execute(() -> listener.onError(message));
        }
    }
}
