package com.veldabex.practice;

import android.widget.BaseAdapter;

import c8.r_2;

import java.util.ArrayList;
import java.util.HashMap;

import p8.i_2;
import p8.m_2;

/**
 * Rebuilds the whole message list from one read, then rebinds a new adapter.
 */
public final class ChatLoadCallback implements r_2 {
    
    public final ChatChildListener host;
    
    public ChatLoadCallback(ChatChildListener host) {
        this.host = host;
    }

    @Override
    public void b(c8.b_2 snapshot) {
        // Reset before parsing, so an exception partway through still shows the messages read up
        // to that point.
        host.activity.messages = new ArrayList<>();
        try {
            ChatMessageType type = new ChatMessageType();
            for (m_2 entry : snapshot.a) {
                HashMap<String, Object> msg = new c8.b_2(snapshot.b.d(entry.a.d), i_2.c(entry.b)).b(type);
                host.activity.messages.add(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        host.activity.messageList.setAdapter(host.activity.new MessageAdapter(host.activity.messages));
        ((BaseAdapter) host.activity.messageList.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void a(c8.c_2 error) {

    }
}
