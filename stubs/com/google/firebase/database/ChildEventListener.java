// Part of a small working replacement of the Firebase Realtime Database
// (the library is not served), written for this app.
package com.google.firebase.database;

/** Receives changes to the children of a location; callbacks run on the main looper. */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot);

    void onChildChanged(DataSnapshot snapshot);

    void onChildRemoved(DataSnapshot snapshot);

    /** Never called by this replacement. */
    void onChildMoved();

    /** Never called by this replacement. */
    void onCancelled(DatabaseError error);
}
