/*
 * Feeds Firebase Storage download progress into a given ProgressBar as a percentage from 0 to 100.
 */
package app.listeners;

import android.widget.ProgressBar;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.OnProgressListener;

public final class ProgressBarUpdater implements OnProgressListener<FileDownloadTask.TaskSnapshot> {
    public final ProgressBar progressBar;

    @Override
    public final void onProgress(FileDownloadTask.TaskSnapshot snapshot) {
        // With 300 of 1200 bytes received, this sets 25; the double division keeps fractions until
        // the int cast cuts them off.
        progressBar.setProgress((int) (snapshot.getBytesTransferred() * 100.0 / snapshot.getTotalByteCount()));
    }

    public ProgressBarUpdater(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
