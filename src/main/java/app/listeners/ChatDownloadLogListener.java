package app.listeners;

import com.veldabex.practice.ChatMixActivity;

public final class ChatDownloadLogListener implements h9.h_2 {
    @Override
    public final void a(h9.y_2.a_2 snapshot) {
        h9.c_2.a_2 task = (h9.c_2.a_2) snapshot;
        int defaultValue = ChatMixActivity.DEFAULT_VALUE;
        long transferred = task.b;
        long total = task.this$0.o;
    }
}
