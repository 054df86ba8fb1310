package app.listeners;

import android.net.Uri;

import com.veldabex.practice.UploadActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class UploadNoOpCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        int defaultFlag = UploadActivity.DEFAULT_FLAG;
        ((Uri) task.getResult()).toString();
    }
}
