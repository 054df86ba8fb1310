package app.listeners;

import android.net.Uri;
import android.view.View;

import com.veldabex.practice.ChatMixActivity;
import com.veldabex.practice.R;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public final class ChatSendClickListener implements View.OnClickListener {
    public final ChatMixActivity activity;

    @Override
    public final void onClick(View view) {
        ChatMixActivity chatActivity = activity;
        if (chatActivity.isLoading) {
            ja.a_2.b(chatActivity, "Upload in progress, please wait...", 0).show();
        } else if (chatActivity.attachmentPath.equals("")) {
            if (chatActivity.messageInput.getText().toString().trim().equals("")) {
                ja.a_2.b(chatActivity, "Enter message", 0).show();
            } else if (chatActivity.preferences.getString("username", "").equals("")) {
                ja.a_2.b(chatActivity, "Please wait a second...", 0).show();
            } else {
                chatActivity.calendar = Calendar.getInstance();
                if (!chatActivity.isReady) {
                    chatActivity.pendingText = chatActivity.messagesRef.f().e();
                }
                (chatActivity.pendingMessage = new HashMap<>()).put("message", chatActivity.messageInput.getText().toString());
                HashMap<String, Object> pending = chatActivity.pendingMessage;
                z7.q user = FirebaseAuth.getInstance().f;
                Objects.requireNonNull(user);
                pending.put("email", user.getEmail());
                chatActivity.pendingMessage.put("time", new SimpleDateFormat(" HH:mm a", Locale.getDefault()).format(chatActivity.calendar.getTime()));
                chatActivity.pendingMessage.put("name", chatActivity.senderName);
                chatActivity.pendingMessage.put("uid", FirebaseAuth.getInstance().f.I());
                chatActivity.pendingMessage.put("key", chatActivity.pendingText);
                chatActivity.messagesRef.d(chatActivity.pendingText).g(chatActivity.pendingMessage);
                chatActivity.pendingMessage.clear();
                chatActivity.messageInput.setText("");
                chatActivity.sendButton.setVisibility(8);
                chatActivity.clearAttachButton.setVisibility(4);
                chatActivity.attachIcon.setImageResource(R.drawable.attach_file);
            }
        } else {
            chatActivity.isLoading = true;
            h9.y_2 uploadTask = chatActivity.storageRef.a(Uri.parse(chatActivity.attachmentPath).getLastPathSegment()).e(Uri.fromFile(new File(chatActivity.attachmentPath)));
            ChatFailureListener failureListener = chatActivity.attachmentHelper;
            Preconditions.checkNotNull(failureListener);
            uploadTask.c.a(null, null, failureListener);
            ChatUploadProgressListener progressListener = chatActivity.messageListener;
            Preconditions.checkNotNull(progressListener);
            uploadTask.f.a(null, null, progressListener);
            uploadTask.a(null, new ChatFileUrlContinuation(chatActivity)).addOnCompleteListener(chatActivity.chatRefresher);
            ja.a_2.b(chatActivity, "Sending...", 0).show();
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
