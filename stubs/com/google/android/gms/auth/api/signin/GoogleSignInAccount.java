/*
 * Stand-in for Google Sign-In's account (play-services-auth is a sign-in service and is not rebuilt).
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
