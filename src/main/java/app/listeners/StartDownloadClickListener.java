/*
 * Starts a download only when both storage permissions are held, and otherwise asks for them. If
 * the activity already marks the file ready, nothing is downloaded and a toast says so.
 */
package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.veldabex.practice.DownloadActivity;

import toasts.ToastHelper;

public final class StartDownloadClickListener implements View.OnClickListener {
    public final DownloadActivity activity;

    @Override
    public final void onClick(View view) {
        activity.granted = false;
        // Neither permission may be denied; if either one is missing, both are requested together.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
            if (activity.ready) {
                ToastHelper.success(activity, "File already downloaded!", Toast.LENGTH_SHORT).show();
            } else {
                // The opening flag is cleared so this download runs as a plain download.
                activity.opening = false;
                activity.startDownload();
            }
        } else {
            // The request code 1000 comes back in the activity's permission result callback, where
            // it matches this request.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        }
    }

    public StartDownloadClickListener(DownloadActivity activity) {
        this.activity = activity;
    }
}
