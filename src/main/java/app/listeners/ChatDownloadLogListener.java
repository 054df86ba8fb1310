/*
 * Receives progress snapshots for a Firebase Storage file download and ignores them, since
 * onProgress has no body.
 */
package app.listeners;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.OnProgressListener;

public final class ChatDownloadLogListener implements OnProgressListener<FileDownloadTask.TaskSnapshot> {
    @Override
    public final void onProgress(FileDownloadTask.TaskSnapshot snapshot) {
    }
}
