/*
 * Stand-in for Google Sign-In's client (play-services-auth is a sign-in service and is not rebuilt).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    /** The account chooser's intent; its result is read by GoogleSignIn.getSignedInAccountFromIntent. */
    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN).setPackage(context.getPackageName());
    }
}
