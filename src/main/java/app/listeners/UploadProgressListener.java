package app.listeners;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;
import com.veldabex.practice.UploadActivity;

public final class UploadProgressListener implements OnProgressListener<UploadTask.TaskSnapshot> {
    @Override
    public final void onProgress(UploadTask.TaskSnapshot snapshot) {
        UploadTask.TaskSnapshot uploadSnapshot = (UploadTask.TaskSnapshot) snapshot;
        int defaultFlag = UploadActivity.DEFAULT_FLAG;
        long transferred = uploadSnapshot.getBytesTransferred();
        long total = uploadSnapshot.getTotalByteCount();
    }
}
