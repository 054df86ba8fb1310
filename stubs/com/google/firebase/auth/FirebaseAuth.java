/*
 * Stand-in for Firebase Authentication (the library is not served). It signs in the user named
 * by a Google ID token, remembers the signed-in user and the users seen before in the app's
 * preferences, and tells a first sign-in apart from a returning one. No server is involved.
 */
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONException;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final FirebaseApp app;
    private final SharedPreferences store;
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
        this.store = app.getApplicationContext().getSharedPreferences("firebase_auth", Context.MODE_PRIVATE);
        String token = store.getString("current", null);
        if (token != null) {
            try {
                currentUser = FirebaseUser.fromIdToken(token);
            } catch (JSONException ignored) {
                // a damaged record counts as signed out
            }
        }
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in the user that the credential's ID token names; the result says whether it is new. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            FirebaseUser user = FirebaseUser.fromIdToken(credential.idToken);
            // Whether the user is new comes from a per-uid flag in this device's preferences, so
            // the same user counts as new again on a fresh install, unlike the library, which
            // decides on its server.
            boolean isNew = !store.getBoolean("known:" + user.getUid(), false);
            store.edit().putBoolean("known:" + user.getUid(), true).putString("current", credential.idToken).commit();
            currentUser = user;
            return Tasks.forResult(new AuthResult(new AdditionalUserInfo(isNew)));
        } catch (JSONException | NullPointerException e) {
            return Tasks.forException(new IllegalArgumentException("The ID token is malformed", e));
        }
    }

    /** The signed-in user's token; fails when no one is signed in. */
    public Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
        // The forceRefresh flag is ignored, and the token handed back is the Google ID token
        // stored at sign-in, not a token issued by Firebase as in the library.
        String token = store.getString("current", null);
        if (currentUser == null || token == null) {
            return Tasks.forException(new IllegalStateException("No user is signed in"));
        }
        return Tasks.forResult(new GetTokenResult(token));
    }
}
