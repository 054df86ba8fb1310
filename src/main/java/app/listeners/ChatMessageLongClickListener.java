package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.veldabex.practice.ChatMixActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Objects;

public final class ChatMessageLongClickListener implements AdapterView.OnItemLongClickListener {
    public final ChatMixActivity activity;

    @Override
    public final boolean onItemLongClick(AdapterView view, View view1, int position, long id) {
        ChatMixActivity chatActivity = this.activity;
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        Objects.requireNonNull(user);
        String currentUid = user.getUid();
        Object uidValue = chatActivity.messages.get(position).get("uid");
        if (uidValue == null || !currentUid.equals(uidValue.toString())) {
            String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
            Objects.requireNonNull(email);
            if (!email.equals("admin.one@mail.example")) {
                return true;
            }
        }
        if (chatActivity.messages.get(position).containsKey("key")) {
            chatActivity.dialogBuilder.setTitle("Delete Message");
            chatActivity.dialogBuilder.setMessage("Sure to delete this message?");
            chatActivity.dialogBuilder.setPositiveButton("Yes", new DeleteMessageConfirmListener(chatActivity, position));
            chatActivity.dialogBuilder.setNegativeButton("No", new DeleteMessageCancelListener());
            chatActivity.dialogBuilder.create().show();
        }
        return true;
    }

    public ChatMessageLongClickListener(ChatMixActivity activity) {
        this.activity = activity;
    }
}
