package app.listeners;

import android.view.View;
import android.widget.ProgressBar;

import com.veldabex.practice.ChatMixActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public final class DownloadSuccessListener implements OnSuccessListener {
    public final ChatMixActivity.ChatMixProgressHolder host;
    public final ProgressBar progressBar;
    public final ProgressBar overlayView;

    @Override
    public final void onSuccess(Object o) {
        ChatMixActivity.ChatMixProgressHolder holder = host;
        View progress = progressBar;
        View overlay = overlayView;
        h9.c_2.a_2 task = (h9.c_2.a_2) o;
        long total = task.this$0.o;
        progress.setVisibility(8);
        overlay.setVisibility(4);
        ChatMixActivity activity = holder.owner;
        activity.isEditing = false;
        ja.a_2.c(activity, "Download success", 0).show();
    }

    public DownloadSuccessListener(ChatMixActivity.ChatMixProgressHolder host, ProgressBar progressBar, ProgressBar overlayView) {
        this.host = host;
        this.progressBar = progressBar;
        this.overlayView = overlayView;
    }
}
