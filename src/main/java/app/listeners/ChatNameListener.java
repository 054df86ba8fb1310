package app.listeners;

import com.veldabex.practice.ChatMixActivity;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Objects;

import prefs.PreferenceHelper;

/**
 * Only onChildChanged acts: the current user's "name" sets senderName and is stored under "name";
 * "photo" under "photo".
 */
public final class ChatNameListener implements database.ChildListener {
    public final ChatMixActivity activity;

    public ChatNameListener(ChatMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildAdded(database.Snapshot snapshot) {
        ChatNewMapType chat = new ChatNewMapType();
        snapshot.getKey();
        HashMap<String, Object> maps = snapshot.getValue(chat);
    }

    @Override
    public void onChildRemoved(database.Snapshot snapshot) {
        ChatOtherMapType chat = new ChatOtherMapType();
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
        SignMapType sign = new SignMapType();
        String id = snapshot.getKey();
        HashMap<String, Object> maps = snapshot.getValue(sign);
        // Unlike the other listeners, f is not null-checked; a null id, f or matching maps throws
        // NullPointerException.
        Objects.requireNonNull(id);
        if (id.equals(Objects.requireNonNull(FirebaseAuth.getInstance().f).getUid())) {
            Objects.requireNonNull(maps);
            if (maps.containsKey("name")) {
                this.activity.senderName = Objects.requireNonNull(maps.get("name")).toString();
                PreferenceHelper.putMapValue(maps, "name", this.activity.preferences.edit(), "name");
            }
            if (maps.containsKey("photo")) {
                PreferenceHelper.putMapValue(maps, "photo", this.activity.preferences.edit(), "photo");
            }
        }
    }
}
