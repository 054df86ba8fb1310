/*
 * Drops the chosen chat attachment, restores the idle attach icon and hides the clear button.
 */
package app.listeners;

import android.view.View;

import com.veldabex.practice.ChatMixActivity;
import com.veldabex.practice.R;

public final class ChatClearAttachmentListener implements View.OnClickListener {
    public final ChatMixActivity activity;

    @Override
    public final void onClick(View view) {
        activity.attachIcon.setImageResource(R.drawable.attach_file);
        activity.clearAttachButton.setVisibility(View.INVISIBLE);
        // ChatSendClickListener treats an empty attachmentPath as "no attachment" and sends plain
        // text instead of uploading.
        activity.attachmentPath = "";
    }

    public ChatClearAttachmentListener(ChatMixActivity activity) {
        this.activity = activity;
    }
}
