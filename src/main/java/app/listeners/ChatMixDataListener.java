/*
 * Copies the signed-in user's own profile entry from a Firebase Realtime Database child listener
 * into the chat activity's preferences. Each added or changed child is decoded into a string-keyed
 * map, and only the child whose key equals the current uid is used. Its "photo" value is stored
 * under "photo" and its "name" value under "username" through PreferenceHelper, each call getting
 * a fresh editor from the activity's preferences.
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

public final class ChatMixDataListener implements ChildEventListener {
    /**
     * Owning chat activity, whose preferences receive the copied values.
     */
    public final ChatMixActivity activity;

    public ChatMixDataListener(ChatMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot) {
        ChatMapType type = new ChatMapType();
        String id = snapshot.getKey();
        // The type indicator makes getValue return the child as a map, or null when the child
        // holds no value. A null map is only rejected after the uid matches.
        HashMap<String, Object> maps = snapshot.getValue(type);
        // Acts only when a user is signed in and the child key equals its uid; every other child
        // is ignored.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            if (Objects.equals(id, Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid())) {
                Objects.requireNonNull(maps);
                if (maps.containsKey("photo")) {
                    PreferenceHelper.putMapValue(maps, "photo", this.activity.preferences.edit(), "photo");
                }
                if (maps.containsKey("name")) {
                    // The database "name" field is stored under the preference key "username"
                    // here, while ChatNameListener stores it under "name".
                    PreferenceHelper.putMapValue(maps, "name", this.activity.preferences.edit(), "username");
                }
            }
        }
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        ChatUserMapType type = new ChatUserMapType();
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
        // Changed children go through the same uid match and key mapping as added ones, so an edit
        // to the user's photo or name refreshes the stored values.
        ChatUserTypeToken type = new ChatUserTypeToken();
        String id = snapshot.getKey();
        HashMap<String, Object> maps = snapshot.getValue(type);
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            if (Objects.equals(id, Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid())) {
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
