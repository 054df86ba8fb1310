/*
 * Handles a long press on a chat message. Only the message's author or one fixed admin account
 * gets a delete confirmation dialog, and confirming passes the pressed position to
 * DeleteMessageConfirmListener.
 */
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
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Throws NullPointerException when no user is signed in.
        Objects.requireNonNull(user);
        String currentUid = user.getUid();
        Object uidValue = activity.messages.get(position).get("uid");
        // A message with no uid, or with another user's uid, falls through to the admin check.
        if (uidValue == null || !currentUid.equals(uidValue.toString())) {
            String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
            Objects.requireNonNull(email);
            if (!email.equals("admin.one@mail.example")) {
                // Returning true consumes the long press even though no dialog is shown.
                return true;
            }
        }
        // A message without a key can't be addressed in the database, so no dialog is offered for
        // it.
        if (activity.messages.get(position).containsKey("key")) {
            activity.dialogBuilder.setTitle("Delete Message");
            activity.dialogBuilder.setMessage("Sure to delete this message?");
            activity.dialogBuilder.setPositiveButton("Yes", new DeleteMessageConfirmListener(activity, position));
            activity.dialogBuilder.setNegativeButton("No", new DeleteMessageCancelListener());
            activity.dialogBuilder.create().show();
        }
        return true;
    }

    public ChatMessageLongClickListener(ChatMixActivity activity) {
        this.activity = activity;
    }
}
