/*
 * Progress listener for exam uploads whose callback ignores every snapshot it receives.
 */
package app.listeners;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

public final class ExamsUploadProgressListener implements OnProgressListener<UploadTask.TaskSnapshot> {

    @Override
    public final void onProgress(UploadTask.TaskSnapshot snapshot) {
    }

}
