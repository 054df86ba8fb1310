/*
 * Completion callback for an attachment task, which writes the chat message to the database and
 * resets the composer. On failure it only ends the loading state. On success it fills the
 * activity's pendingMessage map from the input text, the user's email and uid, the current time,
 * the sender name and the task's Uri. It then updates the child at messageKey, which is a new push
 * key or the one ChatMessageClickListener stored for an edit.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import com.veldabex.practice.ChatMixActivity;
import com.veldabex.practice.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public final class ChatSendCompleteListener implements OnCompleteListener {

    public final ChatMixActivity activity;

    public ChatSendCompleteListener(ChatMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // A failed upload or link ends the loading and keeps the message and its file for another try.
        if (!task.isSuccessful()) {
            this.activity.sendProgress.setVisibility(View.GONE);
            this.activity.loadingProgress.setVisibility(View.INVISIBLE);
            this.activity.attachIcon.setVisibility(View.VISIBLE);
            this.activity.clearAttachButton.setVisibility(View.VISIBLE);
            this.activity.isLoading = false;
            return;
        }
        // The task result must be a Uri, or the cast throws.
        String uploadphoto = ((Uri) task.getResult()).toString();
        this.activity.calendar = Calendar.getInstance();
        // a new message gets a fresh push key, an edited one keeps its key
        if (!this.activity.isEditing)
            this.activity.messageKey = this.activity.messagesRef.push().getKey();
        this.activity.pendingMessage = new HashMap<>();
        this.activity.pendingMessage.put("message", this.activity.messageInput.getText().toString());
        HashMap<String, Object> message = this.activity.pendingMessage;
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // Throws if no user is signed in; the uid read below relies on this same check.
        Objects.requireNonNull(currentUser);
        String email = currentUser.getEmail();
        message.put("email", email);
        // Time only, with a leading space: 14:05 is stored as " 02:05 PM".
        SimpleDateFormat timeFormat = new SimpleDateFormat(" hh:mm a", Locale.getDefault());
        message.put("time", timeFormat.format(this.activity.calendar.getTime()));
        message.put("name", this.activity.senderName);
        message.put("uploadphoto", uploadphoto);
        message.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
        message.put("key", this.activity.messageKey);
        // updateChildren writes only the listed fields, so an edited message keeps any other
        // children it already had.
        this.activity.messagesRef.child(this.activity.messageKey).updateChildren(this.activity.pendingMessage);
        this.activity.pendingMessage.clear();
        this.activity.messageInput.setText("");
        this.activity.sendButton.setVisibility(View.GONE);
        this.activity.sendProgress.setVisibility(View.GONE);
        this.activity.loadingProgress.setVisibility(View.INVISIBLE);
        this.activity.attachIcon.setVisibility(View.VISIBLE);
        this.activity.attachIcon.setImageResource(R.drawable.attach_file);
        // Clearing the attachment path and the loading flag lets the next send start from an empty
        // composer.
        this.activity.attachmentPath = "";
        this.activity.isLoading = false;
    }

}
