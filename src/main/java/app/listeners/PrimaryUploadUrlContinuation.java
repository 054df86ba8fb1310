package app.listeners;

import com.veldabex.practice.UploadActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class PrimaryUploadUrlContinuation implements Continuation {
    public final UploadActivity activity;

    @Override
    public final Object then(Task task) {
        return activity.pendRef.child(activity.fileName).getDownloadUrl();
    }

    public PrimaryUploadUrlContinuation(UploadActivity activity) {
        this.activity = activity;
    }
}
