/*
 * Stand-in for Firebase Authentication's extra sign-in facts (the library is not served).
 */
package com.google.firebase.auth;

public class AdditionalUserInfo {
    private final boolean newUser;

    AdditionalUserInfo(boolean newUser) {
        this.newUser = newUser;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
