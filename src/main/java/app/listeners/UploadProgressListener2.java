package app.listeners;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

/**
 * The snapshot must be an upload snapshot, otherwise the cast throws.
 */
public final class UploadProgressListener2 implements OnProgressListener<UploadTask.TaskSnapshot> {

    @Override
    public final void onProgress(UploadTask.TaskSnapshot snapshot) {
        UploadTask.TaskSnapshot task = (UploadTask.TaskSnapshot) snapshot;
        @SuppressWarnings("unused")
        long transferred = task.getBytesTransferred();
        @SuppressWarnings("unused")
        long total = task.getTotalByteCount();
    }

}
