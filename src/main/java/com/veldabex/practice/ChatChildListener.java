package com.veldabex.practice;

import android.view.View;
import android.widget.BaseAdapter;

import java.util.HashMap;

import listeners.ChatEntryType;
import listeners.ChatRecordType;

/**
 * Keeps the activity's message list and adapter in step with child events.
 */
public final class ChatChildListener implements c8.a_2 {

    public final ChatMixActivity activity;

    public ChatChildListener(ChatMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(c8.b_2 snapshot) {
        snapshot.a();
        HashMap<String, Object> msg = snapshot.b(new ChatEntryType());
        // The first event, while isReady is true, clears the flag and starts a full reload instead
        // of appending; later events each append one message.
        if (activity.isReady) {
            activity.isReady = false;
            activity.messagesRef.c(new ChatLoadCallback(this));
        } else {
            activity.messages.add(msg);
            activity.messageList.setAdapter(activity.new MessageAdapter(activity.messages));
            ((BaseAdapter) activity.messageList.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void d(c8.b_2 snapshot) {
        snapshot.a();
        HashMap<String, Object> map = snapshot.b(new ChatMapType());
    }

    @Override
    public void c() {
    }

    @Override
    public void e(c8.b_2 snapshot) {
        snapshot.a();
        HashMap<String, Object> msg = snapshot.b(new ChatRecordType());
        // Hides the loading shimmer as soon as a message arrives.
        activity.shimmerLayout.setVisibility(View.GONE);
        activity.messages.add(msg);
        activity.messageList.setAdapter(activity.new MessageAdapter(activity.messages));
        ((BaseAdapter) activity.messageList.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void a(c8.c_2 error) {
    }
}
