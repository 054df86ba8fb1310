package app.listeners;

import android.view.View;

import auth.SignInResult;

import com.veldabex.practice.HomeActivity;
import com.veldabex.practice.SignActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

/**
 * On success saves the user's name and photo, writes a record for new users, then opens
 * HomeActivity.
 */
public final class SignInCompleteListener implements OnCompleteListener {
    public final SignActivity activity;

    public SignInCompleteListener(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            // getAdditionalInfo must be non-null, or this throws before any state changes.
            boolean isNew = Objects.requireNonNull(((SignInResult) task.getResult()).getAdditionalInfo()).newUser;
            this.activity.currentUser = this.activity.auth.f;
            // If f is null despite success, nothing is saved and the screen stays open.
            if (FirebaseAuth.getInstance().f != null) {
                this.activity.transferPrefs.edit().putString("username", this.activity.currentUser.getDisplayName()).commit();
                // getPhotoUrl must be non-null here; each commit writes synchronously.
                this.activity.transferPrefs.edit().putString("photo", this.activity.currentUser.getPhotoUrl().toString()).commit();
                // New users only: uid, date as dd-MM-yyyy in the default locale, name and photo go
                // under usersRef/uid.
                if (isNew) {
                    this.activity.userData = new HashMap<>();
                    this.activity.userData.put("uid", FirebaseAuth.getInstance().f.getUid());
                    this.activity.userData.put("date", (new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())).format(this.activity.calendar.getTime()));
                    this.activity.userData.put("name", this.activity.currentUser.getDisplayName());
                    this.activity.userData.put("photo", this.activity.currentUser.getPhotoUrl().toString());
                    this.activity.usersRef.child(FirebaseAuth.getInstance().f.getUid()).setValue(this.activity.userData);
                    this.activity.userData.clear();
                    // Stored as the string "true", not a boolean.
                    this.activity.profilePrefs.edit().putString("new", "true").commit();
                }
                toasts.ToastHelper.success(this.activity, "Login success", 1).show();
                this.activity.intent.setClass(this.activity.getApplicationContext(), HomeActivity.class);
                this.activity.startActivity(this.activity.intent);
                this.activity.finish();
            }
        }
        else {
            // Hides loadingBar and shows googleIcon again so the user can retry.
            this.activity.loadingBar.setVisibility(View.GONE);
            this.activity.googleIcon.setVisibility(View.VISIBLE);
            toasts.ToastHelper.failure(this.activity, "Login failed, please try again").show();
        }
    }
}
