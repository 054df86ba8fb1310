/*
 * Handles a successful chat file download. It hides the row's two progress views, clears the
 * activity's isDownloading flag and shows a success toast.
 */
package app.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.veldabex.practice.ChatMixActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import toasts.ToastHelper;

public final class DownloadSuccessListener implements OnSuccessListener {
    public final ChatMixActivity.MessageAdapter host;
    /**
     * Hidden with GONE, so it also gives up its layout space.
     */
    public final ProgressBar progressBar;
    /**
     * Hidden with INVISIBLE, so it keeps its layout space.
     */
    public final ProgressBar overlayView;

    @Override
    public final void onSuccess(Object o) {
        progressBar.setVisibility(View.GONE);
        overlayView.setVisibility(View.INVISIBLE);
        ChatMixActivity activity = host.activity;
        activity.isDownloading = false;
        ToastHelper.success(activity, "Download success", Toast.LENGTH_SHORT).show();
    }

    public DownloadSuccessListener(ChatMixActivity.MessageAdapter host, ProgressBar progressBar, ProgressBar overlayView) {
        this.host = host;
        this.progressBar = progressBar;
        this.overlayView = overlayView;
    }
}
