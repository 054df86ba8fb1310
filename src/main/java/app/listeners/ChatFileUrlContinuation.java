/*
 * Runs after the chat attachment upload completes and asks Firebase Storage for the download URL
 * of the uploaded file.
 */
package app.listeners;

import android.net.Uri;

import com.veldabex.practice.ChatMixActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class ChatFileUrlContinuation implements Continuation {
    public final ChatMixActivity activity;

    @Override
    public final Object then(Task task) {
        // Uses the same child name the upload used, so attachmentPath must not change before the
        // upload completes; for example, /sdcard/a/pic.jpg maps to child pic.jpg.
        return activity.storageRef.child(Uri.parse(activity.attachmentPath).getLastPathSegment()).getDownloadUrl();
    }

    public ChatFileUrlContinuation(ChatMixActivity activity) {
        this.activity = activity;
    }
}
