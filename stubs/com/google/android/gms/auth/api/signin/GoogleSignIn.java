/*
 * Stand-in for Google Sign-In (play-services-auth is a sign-in service and is not rebuilt). The
 * sign-in intent goes to an account chooser; its result carries the chosen account's ID token (the
 * JSON of its claims "sub", "email", "name", "picture") as EXTRA_ID_TOKEN.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ID_TOKEN = "idToken";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    /** The account the chooser returned, or an ApiException when the result holds none. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // Any missing token gives DEVELOPER_ERROR here, whereas Google Sign-In reports a user who
        // backs out as a cancelled sign-in.
        if (data == null || data.getStringExtra(EXTRA_ID_TOKEN) == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.DEVELOPER_ERROR, "No account was chosen")));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID_TOKEN)));
    }
}
