package app.listeners;

import android.view.View;

import com.veldabex.practice.DownloadActivity;

public final class DownloadClickListener2 implements View.OnClickListener {
    public final DownloadActivity activity;

    @Override
    public final void onClick(View view) {
        DownloadActivity activity = this.activity;
        activity.granted = false;
        if (c0.a_2.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != -1
                && c0.a_2.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != -1) {
            if (activity.ready) {
                ja.a_2.c(activity, "File already downloaded!", 0).show();
            } else {
                activity.opening = false;
                activity.startDownload();
            }
        } else {
            b0.b_2.a(activity,
                    new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"}, 1000);
        }
    }

    public DownloadClickListener2(DownloadActivity activity) {
        this.activity = activity;
    }
}
