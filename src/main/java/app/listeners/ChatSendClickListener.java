package app.listeners;

import android.net.Uri;
import android.view.View;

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
        ChatMixActivity chatActivity = activity;
        if (chatActivity.isLoading) {
            ToastHelper.notice(chatActivity, "Upload in progress, please wait...", 0).show();
        } else if (chatActivity.attachmentPath.equals("")) {
            if (chatActivity.messageInput.getText().toString().trim().equals("")) {
                ToastHelper.notice(chatActivity, "Enter message", 0).show();
            } else if (chatActivity.preferences.getString("username", "").equals("")) {
                ToastHelper.notice(chatActivity, "Please wait a second...", 0).show();
            } else {
                chatActivity.calendar = Calendar.getInstance();
                if (!chatActivity.isReady) {
                    chatActivity.pendingText = chatActivity.messagesRef.push().getKey();
                }
                (chatActivity.pendingMessage = new HashMap<>()).put("message", chatActivity.messageInput.getText().toString());
                HashMap<String, Object> pending = chatActivity.pendingMessage;
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                Objects.requireNonNull(user);
                pending.put("email", user.getEmail());
                chatActivity.pendingMessage.put("time", new SimpleDateFormat(" hh:mm a", Locale.getDefault()).format(chatActivity.calendar.getTime()));
                chatActivity.pendingMessage.put("name", chatActivity.senderName);
                chatActivity.pendingMessage.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
                chatActivity.pendingMessage.put("key", chatActivity.pendingText);
                chatActivity.messagesRef.child(chatActivity.pendingText).updateChildren(chatActivity.pendingMessage);
                chatActivity.pendingMessage.clear();
                chatActivity.messageInput.setText("");
                chatActivity.sendButton.setVisibility(8);
                chatActivity.clearAttachButton.setVisibility(4);
                chatActivity.attachIcon.setImageResource(R.drawable.attach_file);
            }
        } else {
            chatActivity.isLoading = true;
            UploadTask uploadTask = chatActivity.storageRef.child(Uri.parse(chatActivity.attachmentPath).getLastPathSegment()).putFile(Uri.fromFile(new File(chatActivity.attachmentPath)));
            ChatFailureListener failureListener = chatActivity.attachmentHelper;
            Preconditions.checkNotNull(failureListener);
            uploadTask.addOnFailureListener(failureListener);
            ChatUploadProgressListener progressListener = chatActivity.messageListener;
            Preconditions.checkNotNull(progressListener);
            uploadTask.addOnProgressListener(progressListener);
            uploadTask.continueWithTask(new ChatFileUrlContinuation(chatActivity)).addOnCompleteListener(chatActivity.chatRefresher);
            ToastHelper.notice(chatActivity, "Sending...", 0).show();
            chatActivity.loadingProgress.setVisibility(0);
            chatActivity.sendProgress.setVisibility(0);
            chatActivity.attachIcon.setVisibility(8);
            chatActivity.clearAttachButton.setVisibility(4);
        }
    }

    public ChatSendClickListener(ChatMixActivity activity) {
        this.activity = activity;
    }
}
