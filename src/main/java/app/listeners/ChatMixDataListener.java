package app.listeners;

import com.veldabex.practice.ChatMixActivity;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Objects;

import prefs.PreferenceHelper;

/**
 * Mirrors the current user's child entry into activity.preferences: "photo" under "photo", "name"
 * under "username".
 */
public final class ChatMixDataListener implements database.ChildListener {
    public final ChatMixActivity activity;

    public ChatMixDataListener(ChatMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildAdded(database.Snapshot snapshot) {
        ChatMapType chat = new ChatMapType();
        String id = snapshot.getKey();
        HashMap<String, Object> maps = snapshot.getValue(chat);
        // Acts only when f is non-null and the child key equals its uid; every other child is
        // ignored.
        if (FirebaseAuth.getInstance().f != null) {
            if (Objects.equals(id, Objects.requireNonNull(FirebaseAuth.getInstance().f).getUid())) {
                // A matching key with no value throws NullPointerException here.
                Objects.requireNonNull(maps);
                if (maps.containsKey("photo")) {
                    PreferenceHelper.putMapValue(maps, "photo", this.activity.preferences.edit(), "photo");
                }
                if (maps.containsKey("name")) {
                    PreferenceHelper.putMapValue(maps, "name", this.activity.preferences.edit(), "username");
                }
            }
        }
    }

    @Override
    public void onChildRemoved(database.Snapshot snapshot) {
        ChatDateMapType chat = new ChatDateMapType();
        snapshot.getKey();
        HashMap<String, Object> maps = snapshot.getValue(chat);
    }

    @Override
    public void onChildMoved() {
    }

    @Override
    public void onCancelled(database.ListenerError error) {
    }

    @Override
    public void onChildChanged(database.Snapshot snapshot) {
        // Same handling as onChildAdded, so edits to the matching entry also reach the
        // preferences.
        BooksTypeToken chat = new BooksTypeToken();
        String id = snapshot.getKey();
        HashMap<String, Object> maps = snapshot.getValue(chat);
        if (FirebaseAuth.getInstance().f != null) {
            if (Objects.equals(id, Objects.requireNonNull(FirebaseAuth.getInstance().f).getUid())) {
                Objects.requireNonNull(maps);
                if (maps.containsKey("photo")) {
                    PreferenceHelper.putMapValue(maps, "photo", this.activity.preferences.edit(), "photo");
                }
                if (maps.containsKey("name")) {
                    PreferenceHelper.putMapValue(maps, "name", this.activity.preferences.edit(), "username");
                }
            }
        }
    }
}
