/*
 * Copies chat attachment upload progress into the activity's loadingProgress bar as a whole
 * percentage.
 */
package app.listeners;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;
import com.veldabex.practice.ChatMixActivity;

public final class ChatUploadProgressListener implements OnProgressListener<UploadTask.TaskSnapshot> {
    public final ChatMixActivity activity;

    @Override
    public final void onProgress(UploadTask.TaskSnapshot snapshot) {
        // Multiplying by 100.0 forces floating-point division: 512 of 2048 bytes gives 25.0, which
        // is shown as 25.
        double percent = snapshot.getBytesTransferred() * 100.0 / snapshot.getTotalByteCount();
        activity.loadingProgress.setProgress((int) percent);
    }

    public ChatUploadProgressListener(ChatMixActivity activity) {
        this.activity = activity;
    }
}
