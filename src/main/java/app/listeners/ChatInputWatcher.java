/*
 * Text watcher for the chat activity's message input that shows the send button on each text
 * change; the before and after callbacks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.veldabex.practice.ChatMixActivity;

public final class ChatInputWatcher implements TextWatcher {

    public final ChatMixActivity activity;

    public ChatInputWatcher(ChatMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on any change, including one that empties the field.
        this.activity.sendButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void afterTextChanged(Editable s) {}

}
