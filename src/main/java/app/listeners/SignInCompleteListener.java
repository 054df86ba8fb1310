/*
 * Handles the result of a Firebase sign-in task for the sign-in screen. On success it saves the
 * user's display name and photo URL to transferPrefs, and writes a profile record to the database
 * the first time the account signs in. It then shows a success notice, opens HomeActivity and
 * finishes the sign-in screen. On failure it hides the loading bar and shows the Google button
 * again so the user can retry.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.veldabex.practice.HomeActivity;
import com.veldabex.practice.SignActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import toasts.ToastHelper;

public final class SignInCompleteListener implements OnCompleteListener {
    public final SignActivity activity;

    public SignInCompleteListener(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            // getAdditionalUserInfo must be non-null, or this throws before any state changes.
            boolean isNew = Objects.requireNonNull(((AuthResult) task.getResult()).getAdditionalUserInfo()).isNewUser();
            this.activity.currentUser = this.activity.auth.getCurrentUser();
            // If no user is signed in despite success, nothing is saved and the screen stays open.
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                // commit writes synchronously, so the values are saved before HomeActivity starts.
                // A null photo URL throws on the next line, after the name is already saved.
                this.activity.transferPrefs.edit().putString("username", this.activity.currentUser.getDisplayName()).commit();
                this.activity.transferPrefs.edit().putString("photo", this.activity.currentUser.getPhotoUrl().toString()).commit();
                if (isNew) {
                    this.activity.userData = new HashMap<>();
                    this.activity.userData.put("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
                    // The first-sign-in date comes from the activity's calendar, as two-digit day,
                    // two-digit month and four-digit year joined by dashes.
                    this.activity.userData.put("date", (new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())).format(this.activity.calendar.getTime()));
                    this.activity.userData.put("name", this.activity.currentUser.getDisplayName());
                    this.activity.userData.put("photo", this.activity.currentUser.getPhotoUrl().toString());
                    // The record is stored under the uid key, the same key the data listeners
                    // compare with the current user.
                    this.activity.usersRef.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).setValue(this.activity.userData);
                    this.activity.userData.clear();
                    // The "new" flag is stored as the string "true", not as a boolean.
                    this.activity.profilePrefs.edit().putString("new", "true").commit();
                }
                ToastHelper.success(this.activity, "Login success", Toast.LENGTH_LONG).show();
                this.activity.intent.setClass(this.activity.getApplicationContext(), HomeActivity.class);
                this.activity.startActivity(this.activity.intent);
                this.activity.finish();
            }
        }
        else {
            // Restores the sign-in controls hidden during the attempt; the screen stays open.
            this.activity.loadingBar.setVisibility(View.GONE);
            this.activity.googleIcon.setVisibility(View.VISIBLE);
            ToastHelper.failure(this.activity, "Login failed, please try again").show();
        }
    }
}
