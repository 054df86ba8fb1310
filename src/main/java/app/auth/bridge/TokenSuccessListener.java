/*
 * Success handler for auth access-token requests. It casts the result to AccessTokenResult and
 * passes getToken() to the callback, which was stored as TokenSource.Callback and is cast back.
 */
package app.auth.bridge;

import com.google.android.gms.tasks.OnSuccessListener;

import core.ExecutorTokenCallback;
import core.TokenSource;
import tokens.AccessTokenResult;

public final class TokenSuccessListener implements OnSuccessListener {
    public final TokenSource.Callback callback;

    public TokenSuccessListener(final ExecutorTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(final Object authResult) {
        ((ExecutorTokenCallback) callback).onToken(((AccessTokenResult) authResult).getToken());
    }
}
