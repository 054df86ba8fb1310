/*
 * Part of a small working replacement of the ixuea Android downloader (the library is not
 * served): it copies the address's bytes into the task's file, counting them on the part.
 */
package part;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import model.DownloadPart;
import model.DownloadTask;

public class PartWorker implements Runnable {
    /** Told after each chunk, once all bytes are written, or why the copy failed. */
    public interface ProgressListener {
        void notifyProgress();

        void checkFinished();

        void onFailed(Exception e);
    }

    private final DownloadTask task;
    private final DownloadPart part;
    private final ProgressListener listener;

    public PartWorker(DownloadTask task, DownloadPart part, ProgressListener listener) {
        this.task = task;
        this.part = part;
        this.listener = listener;
    }

    @Override
    public void run() {
        File file = new File(task.path);
        File folder = file.getParentFile();
        if (folder != null) {
            folder.mkdirs();
        }
        // The whole address is read from its start into a new file, so nothing resumes; the ixuea
        // downloader fetches byte ranges per part and can resume.
        try (InputStream in = new URL(task.uri).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                part.downloadedBytes += n;
                listener.notifyProgress();
            }
        } catch (IOException | RuntimeException e) {
            file.delete();
            listener.onFailed(e);
            return;
        }
        if (task.totalSize < 0) {
            // the address gave no size: what was read is the whole file
            task.totalSize = part.downloadedBytes;
        }
        listener.checkFinished();
    }
}
