/*
 * Implements TaskCallback by posting snapshots of a DownloadTask to a DownloadHandler, so changes
 * reported from any thread reach the handler's looper.
 */
package app.download;

import model.DownloadTask;

/**
 * Hands each state change to DownloadHandler on its looper. The message carries a copy of the
 * task as it is now, so every change is shown even when several are queued.
 */
public final class TaskExecutor implements TaskCallback {
    public final DownloadHandler handler;

    public TaskExecutor(DownloadHandler handler) {
        this.handler = handler;
    }

    @Override
    public void dispatch(DownloadTask task) {
        // Only key, ui, state, the byte counts and error are copied; the parts list stays with the
        // live task.
        DownloadTask now = new DownloadTask();
        now.key = task.key;
        now.ui = task.ui;
        now.state = task.state;
        now.downloadedBytes = task.downloadedBytes;
        now.totalSize = task.totalSize;
        now.error = task.error;
        // The state becomes the message's what field, so the handler can branch on it without
        // reading the copy.
        handler.obtainMessage(task.state, now).sendToTarget();
    }
}
