/*
 * Chains a finished upload to a request for the book's download URL, which is looked up at
 * fileName under the activity's booksRef.
 */
package app.listeners;

import com.veldabex.practice.UploadActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class BooksUploadUrlContinuation implements Continuation {
    public final UploadActivity activity;

    @Override
    public final Object then(Task task) {
        return activity.booksRef.child(activity.fileName).getDownloadUrl();
    }

    public BooksUploadUrlContinuation(UploadActivity activity) {
        this.activity = activity;
    }
}
