package app.listeners;

import android.content.DialogInterface;

import com.veldabex.practice.ChatMixActivity;

public final class DeleteMessageCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultValue = ChatMixActivity.DEFAULT_VALUE;
    }
}
