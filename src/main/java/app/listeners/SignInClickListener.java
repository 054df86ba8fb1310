/*
 * Hides the Google icon, then starts the sign-in client's intent. The result comes back to
 * SignActivity's onActivityResult with request code 101.
 */
package app.listeners;

import android.view.View;

import com.veldabex.practice.SignActivity;

public final class SignInClickListener implements View.OnClickListener {
    public final SignActivity activity;

    @Override
    public final void onClick(View view) {
        activity.googleIcon.setVisibility(View.GONE);
        activity.startActivityForResult(activity.signInClient.getSignInIntent(), 101);
    }

    public SignInClickListener(SignActivity activity) {
        this.activity = activity;
    }
}
