// Part of a small working replacement of the Firebase Realtime Database
// (the library is not served), written for this app.
package com.google.firebase.database;

/** An error reported to listeners (never produced by this replacement itself). */
public class DatabaseError {
}
