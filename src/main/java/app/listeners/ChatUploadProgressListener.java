package app.listeners;

import com.veldabex.practice.ChatMixActivity;

public final class ChatUploadProgressListener implements h9.h_2 {
    public final ChatMixActivity activity;

    @Override
    public final void a(h9.y_2.a_2 snapshot) {
        ChatMixActivity chatActivity = this.activity;
        h9.f0_2.b_2 uploadSnapshot = (h9.f0_2.b_2) snapshot;
        int defaultValue = ChatMixActivity.DEFAULT_VALUE;
        double percent = uploadSnapshot.b * 100.0 / uploadSnapshot.this$0.m;
        chatActivity.loadingProgress.setProgress((int) percent);
    }

    public ChatUploadProgressListener(ChatMixActivity activity) {
        this.activity = activity;
    }
}
