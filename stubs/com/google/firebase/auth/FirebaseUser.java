/*
 * Stand-in for Firebase Authentication's user (the library is not served): the identity that a
 * Google ID token names.
 */
package com.google.firebase.auth;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;
    private final String photoUrl;

    FirebaseUser(String uid, String email, String displayName, String photoUrl) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    /** The token is the JSON of its claims: "sub" (the user id), "email", "name", "picture". */
    static FirebaseUser fromIdToken(String idToken) throws JSONException {
        // Reads the token as bare JSON with no signature check, whereas a real Google ID token is
        // a signed JWT with base64url-encoded claims.
        JSONObject claims = new JSONObject(idToken);
        return new FirebaseUser(claims.getString("sub"), claims.optString("email", null),
                claims.optString("name", null), claims.optString("picture", null));
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
