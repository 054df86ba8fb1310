// Part of a small working replacement of the Firebase Realtime Database
// (the library is not served), written for this app.
package com.google.firebase.database;

/** Marker type that apps subclass to say which type {@link DataSnapshot#getValue} should return. */
public abstract class GenericTypeIndicator<T> {
}
