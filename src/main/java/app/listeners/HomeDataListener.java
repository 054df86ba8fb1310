/*
 * Keeps the home screen's profile picture and stored user details in step with the signed-in
 * user's record in Firebase Realtime Database. For an added or changed child whose key is the
 * current uid, the "photo" value is written to the activity's transferPrefs under "photo" and
 * loaded with Glide into profileImage. The "name" value is written under "username". Children of
 * other users are skipped.
 */
package app.listeners;

import com.bumptech.glide.Glide;
import com.veldabex.practice.HomeActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.HashMap;
import java.util.Objects;

import prefs.PreferenceHelper;

public final class HomeDataListener implements ChildEventListener {
    /**
     * Home activity that owns transferPrefs and the profileImage view.
     */
    public final HomeActivity activity;

    public HomeDataListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot) {
        HomeMapType type = new HomeMapType();
        String id = snapshot.getKey();
        HashMap<String, Object> maps = snapshot.getValue(type);
        // Acts only when a user is signed in and the child key equals its uid; other children are
        // ignored.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            if (Objects.equals(id, Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid())) {
                Objects.requireNonNull(maps);
                if (maps.containsKey("photo")) {
                    PreferenceHelper.putMapValue(maps, "photo", this.activity.transferPrefs.edit(), "photo");
                    Object obj = maps.get("photo");
                    // A "photo" key mapped to null throws here, after the preference write has
                    // already been issued.
                    Objects.requireNonNull(obj);
                    // Glide is bound to the application context rather than to the activity, and
                    // the stored value is passed to load unchanged.
                    Glide.with(this.activity.getApplicationContext()).load(obj).into(this.activity.profileImage);
                }
                if (maps.containsKey("name")) {
                    PreferenceHelper.putMapValue(maps, "name", this.activity.transferPrefs.edit(), "username");
                }
            }
        }
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        HomeUserMapType type = new HomeUserMapType();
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
        // Changed children repeat the added-child path, so a new photo both updates the stored
        // value and reloads the image.
        UserTypeToken type = new UserTypeToken();
        String id = snapshot.getKey();
        HashMap<String, Object> maps = snapshot.getValue(type);
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            if (Objects.equals(id, Objects.requireNonNull(FirebaseAuth.getInstance().getCurrentUser()).getUid())) {
                Objects.requireNonNull(maps);
                if (maps.containsKey("photo")) {
                    PreferenceHelper.putMapValue(maps, "photo", this.activity.transferPrefs.edit(), "photo");
                    Object obj = maps.get("photo");
                    Objects.requireNonNull(obj);
                    Glide.with(this.activity.getApplicationContext()).load(obj).into(this.activity.profileImage);
                }
                if (maps.containsKey("name")) {
                    PreferenceHelper.putMapValue(maps, "name", this.activity.transferPrefs.edit(), "username");
                }
            }
        }
    }
}
