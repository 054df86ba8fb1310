// Part of a small working replacement of Firebase Storage (the real library is not
// served by any registry). It keeps files in a local folder; written for this app.
package com.google.firebase.storage;

/** Receives progress snapshots of a running transfer, on the main thread. */
public interface OnProgressListener<T> {
    void onProgress(T snapshot);
}
