package app.listeners;

import android.graphics.drawable.Drawable;

import com.veldabex.practice.HomeActivity;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Objects;

import prefs.PreferenceHelper;

/**
 * Copies the current user's child entry into activity.transferPrefs: "photo" under "photo", "name"
 * under "username".
 */
public final class HomeDataListener implements database.ChildListener {
    public final HomeActivity activity;

    public HomeDataListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildAdded(database.Snapshot snapshot) {
        HomeMapType home = new HomeMapType();
        String id = snapshot.getKey();
        HashMap<String, Object> maps = snapshot.getValue(home);
        // Acts only when f is non-null and the child key equals its uid; other children are
        // ignored.
        if (FirebaseAuth.getInstance().f != null) {
            if (Objects.equals(id, Objects.requireNonNull(FirebaseAuth.getInstance().f).getUid())) {
                // A matching key with no value throws NullPointerException here.
                Objects.requireNonNull(maps);
                if (maps.containsKey("photo")) {
                    // putMapValue runs before the null check below, so a null photo value reaches
                    // it before the throw.
                    PreferenceHelper.putMapValue(maps, "photo", this.activity.transferPrefs.edit(), "photo");
                    com.bumptech.glide.m_2 glide = com.bumptech.glide.b_2.d(this.activity.getApplicationContext());
                    Object obj = maps.get("photo");
                    Objects.requireNonNull(obj);
                    new com.bumptech.glide.l_2<>(glide.d, glide, Drawable.class, glide.e).x(obj).u(this.activity.profileImage);
                }
                if (maps.containsKey("name")) {
                    PreferenceHelper.putMapValue(maps, "name", this.activity.transferPrefs.edit(), "username");
                }
            }
        }
    }

    @Override
    public void onChildRemoved(database.Snapshot snapshot) {
        HomeUserMapType home = new HomeUserMapType();
        snapshot.getKey();
        HashMap<String, Object> maps = snapshot.getValue(home);
    }

    @Override
    public void onChildMoved() {
    }

    @Override
    public void onCancelled(database.ListenerError error) {
    }

    @Override
    public void onChildChanged(database.Snapshot snapshot) {
        // Same handling as onChildAdded, so edits to the matching entry also update the
        // preferences.
        DownloadsTypeToken home = new DownloadsTypeToken();
        String id = snapshot.getKey();
        HashMap<String, Object> maps = snapshot.getValue(home);
        if (FirebaseAuth.getInstance().f != null) {
            if (Objects.equals(id, Objects.requireNonNull(FirebaseAuth.getInstance().f).getUid())) {
                Objects.requireNonNull(maps);
                if (maps.containsKey("photo")) {
                    PreferenceHelper.putMapValue(maps, "photo", this.activity.transferPrefs.edit(), "photo");
                    com.bumptech.glide.m_2 glide = com.bumptech.glide.b_2.d(this.activity.getApplicationContext());
                    Object obj = maps.get("photo");
                    Objects.requireNonNull(obj);
                    new com.bumptech.glide.l_2<>(glide.d, glide, Drawable.class, glide.e).x(obj).u(this.activity.profileImage);
                }
                if (maps.containsKey("name")) {
                    PreferenceHelper.putMapValue(maps, "name", this.activity.transferPrefs.edit(), "username");
                }
            }
        }
    }
}
