/*
 * Item click handler for the chat message list that puts one of the signed-in user's own messages
 * into edit mode. It reads the tapped entry from the activity's messages list and checks its uid.
 * It then sets isEditing and messageKey, copies the text into the input and sets the attach icon
 * from the entry's upload. ChatSendCompleteListener later reads isEditing and messageKey to write
 * the edit under the same key.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.veldabex.practice.ChatMixActivity;
import com.veldabex.practice.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Objects;

public final class ChatMessageClickListener implements AdapterView.OnItemClickListener {

    public final ChatMixActivity activity;

    public ChatMessageClickListener(ChatMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Entries lacking either uid or key are ignored, so tapping them does nothing.
        if (this.activity.messages.get(position).containsKey("uid") && this.activity.messages.get(position).containsKey("key")) {
            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
            // Throws if no user is signed in.
            Objects.requireNonNull(currentUser);
            // only the sender's own messages can be edited
            if (currentUser.getUid().equals(Objects.requireNonNull(this.activity.messages.get(position).get("uid")).toString())) {
                this.activity.isEditing = true;
                this.activity.messageKey = Objects.requireNonNull(this.activity.messages.get(position).get("key")).toString();
                this.activity.messageInput.setText(Objects.requireNonNull(this.activity.messages.get(position).get("message")).toString());
                if (this.activity.messages.get(position).containsKey("uploadphoto")) {
                    Uri photoUri = Uri.parse(Objects.requireNonNull(this.activity.messages.get(position).get("uploadphoto")).toString());
                    // The test uses the last segment of the last segment and is case-sensitive;
                    // for example, a name ending in .png is loaded as an image, while .PNG or .pdf
                    // gets the info drawable.
                    if (!Uri.parse(photoUri.getLastPathSegment()).getLastPathSegment().endsWith(".png") && !Uri.parse(Uri.parse(Objects.requireNonNull(this.activity.messages.get(position).get("uploadphoto")).toString()).getLastPathSegment()).getLastPathSegment().endsWith(".jpg")) {
                        this.activity.attachIcon.setImageResource(R.drawable.info_3);
                    } else {
                        Uri referenceUri = Uri.parse(Objects.requireNonNull(this.activity.messages.get(position).get("uploadphoto")).toString());
                        Glide.with(this.activity.getApplicationContext()).load(referenceUri).into(this.activity.attachIcon);
                    }
                } else {
                    // An entry without uploadphoto resets the attach icon.
                    this.activity.attachIcon.setImageResource(R.drawable.attach_file);
                }
            }
        }
    }

}
