/*
 * Click listener that opens the chat screen by pointing the home activity's shared secondaryIntent
 * at ChatMixActivity.
 */
package app.listeners;

import android.view.View;

import com.veldabex.practice.ChatMixActivity;
import com.veldabex.practice.HomeActivity;

public final class OpenChatListener implements View.OnClickListener {

    public final HomeActivity activity;

    public OpenChatListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Because the same intent object is reused, any extras set on it earlier go along.
        this.activity.secondaryIntent.setClass(this.activity.getApplicationContext(), ChatMixActivity.class);
        this.activity.startActivity(this.activity.secondaryIntent);
    }

}
