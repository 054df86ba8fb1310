// Part of a small working replacement of Firebase Storage (the real library is not
// served by any registry). It keeps files in a local folder; written for this app.
package com.google.firebase.storage;

/** Copies a local file into the storage folder. */
public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    UploadTask() {
    }

    @Override
    TaskSnapshot snapshot(long transferred, long total) {
        return new TaskSnapshot(transferred, total);
    }

    /** State of an upload at one moment. */
    public class TaskSnapshot extends SnapshotBase {
        TaskSnapshot(long transferred, long total) {
            super(transferred, total);
        }
    }
}
