/*
 * Rebuilds a chat activity's whole message list from one Firebase snapshot, reaching the activity
 * through the ChatChildListener that asked for the reload, and then rebinds the list view.
 */
package com.veldabex.practice;

import android.widget.BaseAdapter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class ChatLoadCallback implements ValueEventListener {
    
    public final ChatChildListener host;
    
    public ChatLoadCallback(ChatChildListener host) {
        this.host = host;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Starting from a new list drops every message appended before the reload.
        host.activity.messages = new ArrayList<>();
        try {
            ChatMessageType type = new ChatMessageType();
            for (DataSnapshot entry : snapshot.getChildren()) {
                HashMap<String, Object> msg = entry.getValue(type);
                host.activity.messages.add(msg);
            }
        } catch (Exception e) {
            // If a child fails to parse, the messages read before it stay and the adapter below is
            // still set.
            e.printStackTrace();
        }
        host.activity.messageList.setAdapter(host.activity.new MessageAdapter(host.activity.messages));
        ((BaseAdapter) host.activity.messageList.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }
}
