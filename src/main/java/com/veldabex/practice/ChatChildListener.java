/*
 * Keeps a chat activity's message list in step with child events from a Firebase Realtime Database
 * location. Added and changed children are read as maps and appended to the activity's messages
 * list, after which a fresh MessageAdapter is set on the list view. A change that arrives while an
 * edit is in progress instead starts a one-time full reload through ChatLoadCallback.
 */
package com.veldabex.practice;

import android.view.View;
import android.widget.BaseAdapter;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.HashMap;

import app.listeners.ChatMessagesTypeToken;
import app.listeners.MessageTypeToken;

public final class ChatChildListener implements ChildEventListener {

    public final ChatMixActivity activity;

    public ChatChildListener(ChatMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot) {
        snapshot.getKey();
        HashMap<String, Object> msg = snapshot.getValue(new ChatMessagesTypeToken());
        // The first event, while isEditing is true, clears the flag and starts a full reload
        // instead of appending; later events each append one message.
        if (activity.isEditing) {
            activity.isEditing = false;
            // The reload replaces the messages list entirely, so the changed child is not appended
            // here.
            activity.messagesRef.addListenerForSingleValueEvent(new ChatLoadCallback(this));
        } else {
            activity.messages.add(msg);
            activity.messageList.setAdapter(activity.new MessageAdapter(activity.messages));
            ((BaseAdapter) activity.messageList.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        snapshot.getKey();
        HashMap<String, Object> map = snapshot.getValue(new ChatMapType());
    }

    @Override
    public void onChildMoved() {
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot) {
        snapshot.getKey();
        HashMap<String, Object> msg = snapshot.getValue(new MessageTypeToken());
        // Hides the placeholder as soon as any child arrives; later calls leave it hidden.
        activity.shimmerLayout.setVisibility(View.GONE);
        activity.messages.add(msg);
        // A new adapter is built over the same list on every event, rather than only notifying the
        // existing one.
        activity.messageList.setAdapter(activity.new MessageAdapter(activity.messages));
        ((BaseAdapter) activity.messageList.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
