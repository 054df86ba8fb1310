/*
 * Watches changed children in a Firebase Realtime Database location for the current user. When the
 * changed child's key is the current uid, it copies that user's name into the activity's
 * senderName field. It also saves the "name" value under the preference key "name" and the "photo"
 * value under "photo" in the activity's preferences.
 */
package app.listeners;

import com.veldabex.practice.ChatMixActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.HashMap;
import java.util.Objects;

import prefs.PreferenceHelper;

public final class ChatNameListener implements ChildEventListener {
    /**
     * Owning chat activity; both its senderName field and its preferences are updated.
     */
    public final ChatMixActivity activity;

    public ChatNameListener(ChatMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot) {
        ChatNewMapType type = new ChatNewMapType();
        snapshot.getKey();
        HashMap<String, Object> maps = snapshot.getValue(type);
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        ChatOtherMapType type = new ChatOtherMapType();
        snapshot.getKey();
        HashMap<String, Object> maps = snapshot.getValue(type);
    }

    @Override
    public void onChildMoved() {
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot) {
        ChatNameMapType type = new ChatNameMapType();
        String id = snapshot.getKey();
        HashMap<String, Object> maps = snapshot.getValue(type);
        // Unlike the other listeners, the current user is not null-checked; a null id, user or
        // matching maps throws NullPointerException.
        Objects.requireNonNull(id);
        if (id.equals(Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid())) {
            Objects.requireNonNull(maps);
            if (maps.containsKey("name")) {
                // senderName is set before the preference write. A "name" key mapped to null
                // throws here, before anything is saved.
                this.activity.senderName = Objects.requireNonNull(maps.get("name")).toString();
                PreferenceHelper.putMapValue(maps, "name", this.activity.preferences.edit(), "name");
            }
            if (maps.containsKey("photo")) {
                PreferenceHelper.putMapValue(maps, "photo", this.activity.preferences.edit(), "photo");
            }
        }
    }
}
