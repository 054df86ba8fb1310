/*
 * Reads the completed task's result as a Uri, turns it into a string and discards it, so nothing
 * is stored or shown.
 */
package app.listeners;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class UploadNoOpCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        ((Uri) task.getResult()).toString();
    }
}
