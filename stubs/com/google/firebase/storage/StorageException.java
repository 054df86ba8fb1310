// Part of a small working replacement of Firebase Storage (the real library is not
// served by any registry). It keeps files in a local folder; written for this app.
package com.google.firebase.storage;

/** Failure of a storage operation, e.g. a missing object or an I/O error. */
public class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }
}
