/*
 * Success handler for App Check token requests. It casts the task result to TokenResult and hands
 * its token field to the callback.
 */
package app.auth.bridge;

import com.google.android.gms.tasks.OnSuccessListener;

import checks.TokenResult;
import core.ExecutorTokenCallback;
import core.TokenSource;

public final class TokenResultListener implements OnSuccessListener {
    public final TokenSource.Callback callback;

    public TokenResultListener(final ExecutorTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(final Object result) {
        ((ExecutorTokenCallback) callback).onToken(((TokenResult) result).token);
    }
}
