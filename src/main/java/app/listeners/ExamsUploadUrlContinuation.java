/*
 * Chains a finished upload to a request for the paper's download URL, which is looked up at
 * fileName under the activity's examsRef.
 */
package app.listeners;

import com.veldabex.practice.UploadActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ExamsUploadUrlContinuation implements Continuation {
    public final UploadActivity activity;

    @Override
    public final Object then(Task task) {
        return activity.examsRef.child(activity.fileName).getDownloadUrl();
    }

    public ExamsUploadUrlContinuation(UploadActivity activity) {
        this.activity = activity;
    }
}
