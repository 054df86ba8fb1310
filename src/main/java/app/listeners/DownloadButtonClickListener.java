/*
 * Opens a document from the download screen once storage permissions are held. It checks dataPath
 * first, then localPath. An existing file that isn't doc or docx goes to PdfActivity through the
 * transfer preferences, a doc or docx goes to openFile, and if neither file exists a download
 * starts with opening set. Without permission, both storage permissions are requested under
 * request code 1000.
 */
package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.veldabex.practice.DownloadActivity;
import com.veldabex.practice.PdfActivity;

import java.io.File;

public final class DownloadButtonClickListener implements View.OnClickListener {
    public final DownloadActivity activity;

    @Override
    public final void onClick(View view) {
        // granted is set true on every tap, before the permission check and whatever its outcome.
        activity.granted = true;
        // Neither permission may be denied; any denial falls through to the permission request.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
            String dataPath = activity.dataPath;
            if (new File(dataPath).exists()) {
                // Any name not ending in doc or docx, such as report.pdf, goes to PdfActivity,
                // while report.docx goes to openFile.
                if (!activity.dataPath.endsWith("docx") && !activity.dataPath.endsWith("doc")) {
                    // commit writes synchronously, so the name and path are saved before
                    // startActivity runs.
                    activity.transfer.edit().putString("name", activity.name).commit();
                    activity.transfer.edit().putString("path", activity.dataPath).commit();
                    activity.serviceIntent.setClass(activity.getApplicationContext(), PdfActivity.class);
                    activity.startActivity(activity.serviceIntent);
                } else {
                    activity.openFile();
                }
            } else {
                String localPath = activity.localPath;
                if (new File(localPath).exists()) {
                    if (!activity.localPath.endsWith("docx") && !activity.localPath.endsWith("doc")) {
                        activity.transfer.edit().putString("name", activity.name).commit();
                        activity.transfer.edit().putString("path", activity.localPath).commit();
                        activity.serviceIntent.setClass(activity.getApplicationContext(), PdfActivity.class);
                        activity.startActivity(activity.serviceIntent);
                    } else {
                        activity.openFile();
                    }
                } else {
                    // opening is set before startDownload, on the path where neither local copy
                    // exists.
                    activity.opening = true;
                    activity.startDownload();
                }
            }
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        }
    }

    public DownloadButtonClickListener(DownloadActivity activity) {
        this.activity = activity;
    }
}
