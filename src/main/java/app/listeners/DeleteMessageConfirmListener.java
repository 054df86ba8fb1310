/*
 * Runs when the user confirms deleting a chat message. It removes the message from the database,
 * deletes any attached photo from Firebase Storage, then drops the message from the in-memory list
 * and refreshes the adapter.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.veldabex.practice.ChatMixActivity;

import java.util.Objects;

import toasts.ToastHelper;

public final class DeleteMessageConfirmListener implements DialogInterface.OnClickListener {
    public final ChatMixActivity activity;
    /**
     * Index into activity.messages taken at long-press time; it must still point to the same
     * message when the dialog is confirmed.
     */
    public final int position;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DatabaseReference messagesRef = activity.messagesRef;
        Object key = activity.messages.get(position).get("key");
        Objects.requireNonNull(key);
        DatabaseReference messageRef = messagesRef.child(key.toString());
        messageRef.removeValue();
        // Photo messages hold the file's download URL under uploadphoto, and getReferenceFromUrl
        // turns that URL back into a storage reference.
        if (activity.messages.get(position).containsKey("uploadphoto")) {
            FirebaseStorage storage = activity.firebaseStorage;
            Object photoUrl = activity.messages.get(position).get("uploadphoto");
            Objects.requireNonNull(photoUrl);
            StorageReference storageRef = storage.getReferenceFromUrl(photoUrl.toString());
            storageRef.delete().addOnSuccessListener(activity.deleteSuccessListener).addOnFailureListener(activity.failureListener);
        }
        // The list removal comes after every read by position, because removing an item shifts the
        // indices after it.
        activity.messages.remove(position);
        ((BaseAdapter) activity.messageList.getAdapter()).notifyDataSetChanged();
        ToastHelper.success(activity, "Deleted message!", Toast.LENGTH_SHORT).show();
    }

    public DeleteMessageConfirmListener(ChatMixActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
