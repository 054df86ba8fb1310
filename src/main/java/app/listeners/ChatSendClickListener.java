/*
 * Sends a chat message on tap. With no attachment, it writes a text message map straight to the
 * messages database node. With an attachment, it uploads the file to Firebase Storage,
 * ChatFileUrlContinuation then fetches the file's download URL, and the activity's
 * sendCompleteListener handles that result. While the upload runs, isLoading makes further send
 * and attach taps show only a wait notice, and the activity's failure and progress listeners watch
 * the task.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.veldabex.practice.ChatMixActivity;
import com.veldabex.practice.R;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import toasts.ToastHelper;

public final class ChatSendClickListener implements View.OnClickListener {
    public final ChatMixActivity activity;

    @Override
    public final void onClick(View view) {
        if (activity.isLoading) {
            ToastHelper.notice(activity, "Upload in progress, please wait...", Toast.LENGTH_SHORT).show();
        } else if (activity.attachmentPath.equals("")) {
            if (activity.messageInput.getText().toString().trim().equals("")) {
                ToastHelper.notice(activity, "Enter message", Toast.LENGTH_SHORT).show();
            } else if (activity.preferences.getString("username", "").equals("")) {
                ToastHelper.notice(activity, "Please wait a second...", Toast.LENGTH_SHORT).show();
            } else {
                activity.calendar = Calendar.getInstance();
                // When editing, the existing messageKey is kept, so updateChildren writes over
                // that message instead of creating a new one.
                if (!activity.isEditing) {
                    activity.messageKey = activity.messagesRef.push().getKey();
                }
                (activity.pendingMessage = new HashMap<>()).put("message", activity.messageInput.getText().toString());
                HashMap<String, Object> pending = activity.pendingMessage;
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                Objects.requireNonNull(user);
                pending.put("email", user.getEmail());
                // The time is formatted in the device locale with a leading space, for example "
                // 03:07 PM".
                activity.pendingMessage.put("time", new SimpleDateFormat(" hh:mm a", Locale.getDefault()).format(activity.calendar.getTime()));
                activity.pendingMessage.put("name", activity.senderName);
                activity.pendingMessage.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
                activity.pendingMessage.put("key", activity.messageKey);
                // updateChildren writes only the listed fields, so other fields already under this
                // key stay as they are.
                activity.messagesRef.child(activity.messageKey).updateChildren(activity.pendingMessage);
                activity.pendingMessage.clear();
                activity.messageInput.setText("");
                activity.sendButton.setVisibility(View.GONE);
                activity.clearAttachButton.setVisibility(View.INVISIBLE);
                activity.attachIcon.setImageResource(R.drawable.attach_file);
            }
        } else {
            // Set before the task starts, so a second tap during the upload only shows the wait
            // notice.
            activity.isLoading = true;
            // The storage child name is the file's last path segment, and ChatFileUrlContinuation
            // recomputes that name to fetch the URL.
            UploadTask uploadTask = activity.storageRef.child(Uri.parse(activity.attachmentPath).getLastPathSegment()).putFile(Uri.fromFile(new File(activity.attachmentPath)));
            ChatFailureListener failureListener = activity.failureListener;
            // checkNotNull throws NullPointerException if the activity's failure listener was
            // never created; the same check guards the progress listener below.
            Preconditions.checkNotNull(failureListener);
            uploadTask.addOnFailureListener(failureListener);
            ChatUploadProgressListener progressListener = activity.uploadProgressListener;
            Preconditions.checkNotNull(progressListener);
            uploadTask.addOnProgressListener(progressListener);
            // continueWithTask runs only after the upload finishes, and the completion listener
            // receives the download-URL task rather than the upload.
            uploadTask.continueWithTask(new ChatFileUrlContinuation(activity)).addOnCompleteListener(activity.sendCompleteListener);
            ToastHelper.notice(activity, "Sending...", Toast.LENGTH_SHORT).show();
            activity.loadingProgress.setVisibility(View.VISIBLE);
            activity.sendProgress.setVisibility(View.VISIBLE);
            activity.attachIcon.setVisibility(View.GONE);
            activity.clearAttachButton.setVisibility(View.INVISIBLE);
        }
    }

    public ChatSendClickListener(ChatMixActivity activity) {
        this.activity = activity;
    }
}
