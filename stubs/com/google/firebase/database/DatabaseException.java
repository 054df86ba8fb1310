// Part of a small working replacement of the Firebase Realtime Database
// (the library is not served), written for this app.
package com.google.firebase.database;

/** Thrown for invalid use of the database. */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
