/*
 * Routes the list screen's chat button: signed-in users go to the chat screen, others to the
 * sign-in screen with a notice. The activity's one launchIntent is retargeted with setClass on
 * each tap, so any extras it already carries go with it.
 */
package app.listeners;

import android.app.ActivityOptions;
import android.view.View;
import android.widget.Toast;

import com.veldabex.practice.ChatMixActivity;
import com.veldabex.practice.ListActivity;
import com.veldabex.practice.SignActivity;
import com.google.firebase.auth.FirebaseAuth;

import toasts.ToastHelper;

public final class ListChatClickListener implements View.OnClickListener {
    public final ListActivity activity;

    public ListChatClickListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A signed-in user opens ChatMixActivity; otherwise SignActivity plus a notice. Both
        // animate chatButton as shared element "crn".
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            this.activity.launchIntent.setClass(this.activity.getApplicationContext(), ChatMixActivity.class);
            this.activity.chatButton.setTransitionName("crn");
            // setTransitionName runs first so the button's own name matches the shared-element
            // name passed to makeSceneTransitionAnimation.
            this.activity.startActivity(this.activity.launchIntent, ActivityOptions.makeSceneTransitionAnimation(this.activity, this.activity.chatButton, "crn").toBundle());
        }
        else {
            this.activity.launchIntent.setClass(this.activity.getApplicationContext(), SignActivity.class);
            this.activity.chatButton.setTransitionName("crn");
            this.activity.startActivity(this.activity.launchIntent, ActivityOptions.makeSceneTransitionAnimation(this.activity, this.activity.chatButton, "crn").toBundle());
            // The notice is shown after the sign-in screen is started, using this activity as its
            // context.
            ToastHelper.notice(this.activity, "You need to login first", Toast.LENGTH_LONG).show();
        }
    }
}
