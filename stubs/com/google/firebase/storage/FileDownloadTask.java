// Part of a small working replacement of Firebase Storage (the real library is not
// served by any registry). It keeps files in a local folder; written for this app.
package com.google.firebase.storage;

/** Copies a stored object out to a local file. */
public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask() {
    }

    @Override
    TaskSnapshot snapshot(long transferred, long total) {
        return new TaskSnapshot(transferred, total);
    }

    /** State of a download at one moment. */
    public class TaskSnapshot extends SnapshotBase {
        TaskSnapshot(long transferred, long total) {
            super(transferred, total);
        }
    }
}
