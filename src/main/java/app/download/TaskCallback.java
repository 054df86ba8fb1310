/*
 * Single-method callback that receives a DownloadTask each time its state changes.
 */
package app.download;

import model.DownloadTask;

/**
 * Receives a task's state changes.
 */
public interface TaskCallback {
    void dispatch(DownloadTask task);
}
