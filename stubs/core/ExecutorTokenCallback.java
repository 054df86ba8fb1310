// Compile-level stand-in for Firebase Realtime Database's token callback that answers on an
// executor (firebase-database is not served).
package core;

import connection.ConnectionTokenProvider;

import java.util.concurrent.Executor;

public class ExecutorTokenCallback implements TokenSource.Callback {
    public final Executor executor;
    public final ConnectionTokenProvider.Callback listener;

    public ExecutorTokenCallback(Executor executor, ConnectionTokenProvider.Callback listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onToken(String token) {
        executor.execute(() -> listener.onSuccess(token));
    }
}
