/*
 * Opens the chat's attachment picker only while no upload is running. The picked file comes back
 * to the activity's onActivityResult with request code 101.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.veldabex.practice.ChatMixActivity;

import toasts.ToastHelper;

public final class ChatAttachClickListener implements View.OnClickListener {
    public final ChatMixActivity activity;

    @Override
    public final void onClick(View view) {
        // isLoading is set true by ChatSendClickListener when an attachment upload starts, so
        // picking another file is refused mid-upload.
        if (activity.isLoading) {
            ToastHelper.notice(activity, "Upload in progress, please wait...", Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivityForResult(activity.pickIntent, 101);
        }
    }

    public ChatAttachClickListener(ChatMixActivity activity) {
        this.activity = activity;
    }
}
