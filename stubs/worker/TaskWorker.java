/*
 * Part of a small working replacement of the ixuea Android downloader (the library is not
 * served): it asks the address for the file's size and hands it to the task's listener.
 */
package worker;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import model.DownloadTask;

public class TaskWorker implements Runnable {
    /** Told the file's size (-1 when the address doesn't say), or why it can't be fetched. */
    public interface TaskListener {
        void onInfo(long totalSize);

        void onFailed(Exception e);
    }

    private final DownloadTask task;
    private final TaskListener listener;

    public TaskWorker(DownloadTask task, TaskListener listener) {
        this.task = task;
        this.listener = listener;
    }

    @Override
    public void run() {
        long size;
        try {
            URLConnection connection = new URL(task.uri).openConnection();
            try {
                connection.connect();
                if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() >= 400) {
                    throw new IOException("HTTP " + ((HttpURLConnection) connection).getResponseCode());
                }
                size = connection.getContentLengthLong();
            } finally {
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                } else {
                    connection.getInputStream().close();
                }
            }
        } catch (IOException | RuntimeException e) {
            listener.onFailed(e);
            return;
        }
        listener.onInfo(size);
    }
}
