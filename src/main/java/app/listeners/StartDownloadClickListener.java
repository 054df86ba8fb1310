package app.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.veldabex.practice.DownloadActivity;

import toasts.ToastHelper;

public final class StartDownloadClickListener implements View.OnClickListener {
    public final DownloadActivity activity;

    @Override
    public final void onClick(View view) {
        activity.granted = false;
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != -1
                && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != -1) {
            if (activity.ready) {
                ToastHelper.success(activity, "File already downloaded!", 0).show();
            } else {
                activity.opening = false;
                activity.startDownload();
            }
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"}, 1000);
        }
    }

    public StartDownloadClickListener(DownloadActivity activity) {
        this.activity = activity;
    }
}
