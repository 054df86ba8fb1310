/*
 * Turns download task updates posted to a looper into changes on the download screen. Each message
 * carries a DownloadTask whose numeric state picks a branch. The branch reads the task's ui, which
 * must be a DownloadActivity.UiBinding, and updates that activity's buttons, progress bars and
 * fields. States 1, 3 and 4 only relabel the button, 2 also moves a progress bar, 5 either opens
 * the PDF viewer or finishes the download, 6 shows the error and 7 resets. Unknown states and
 * tasks without a ui are ignored.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.veldabex.practice.DownloadActivity;
import com.veldabex.practice.PdfActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import callback.DownloadUi;
import model.DownloadTask;

/**
 * handleMessage runs on the thread of the looper passed in, so every view update below happens
 * there; Android widgets must be touched from the main thread, so that is the looper it needs.
 */
public final class DownloadHandler extends Handler {
    public DownloadHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // message.obj is cast without a check, so every message sent here must carry a
        // DownloadTask, and a non-null ui must be a DownloadActivity.UiBinding.
        DownloadTask task = (DownloadTask) message.obj;
        switch (task.state) {
            case 1:
                DownloadUi ui = task.ui;
                if (ui != null) {
                    ((DownloadActivity.UiBinding) ui)
                            .activity
                            .button1
                            .setText("Preparing");
                }
                break;
            case 2:
                ui = task.ui;
                if (ui != null) {
                    long downloadedBytes = task.downloadedBytes;
                    DownloadActivity.UiBinding uiBinding = (DownloadActivity.UiBinding) ui;
                    uiBinding.activity.button1.setText("Downloading");
                    // One byte count feeds one of two bars: openProgress when the activity's
                    // opening flag is set, downloadProgress otherwise.
                    if (uiBinding.activity.opening) {
                        uiBinding.activity.openProgress.setProgress((int) downloadedBytes);
                    } else {
                        uiBinding.activity.downloadProgress.setProgress((int) downloadedBytes);
                    }
                }
                break;
            case 3:
                ui = task.ui;
                if (ui != null) {
                    ((DownloadActivity.UiBinding) ui)
                            .activity
                            .button1
                            .setText("Waiting");
                }
                break;
            case 4:
                ui = task.ui;
                if (ui != null) {
                    ((DownloadActivity.UiBinding) ui)
                            .activity
                            .button1
                            .setText("Continue");
                }
                break;
            case 5:
                ui = task.ui;
                if (ui != null) {
                    DownloadActivity.UiBinding uiBinding = (DownloadActivity.UiBinding) ui;
                    // With opening set, the file's name and local path are committed to the
                    // activity's transfer preferences before startActivity, so they are already
                    // written when PdfActivity is launched through serviceIntent.
                    if (uiBinding.activity.opening) {
                        uiBinding.activity.button2.setText("OPEN");
                        uiBinding.activity.transfer.edit().putString("name", uiBinding.activity.name).commit();
                        uiBinding.activity.transfer.edit().putString("path", uiBinding.activity.localPath).commit();
                        uiBinding.activity.serviceIntent.setClass(uiBinding.activity.getApplicationContext(), PdfActivity.class);
                        uiBinding.activity.startActivity(uiBinding.activity.serviceIntent);
                    } else {
                        // Otherwise the activity is marked ready, its bar hidden and a toast
                        // shown; an interstitial ad is shown only if the activity holds a loaded
                        // one, else the miss is just logged.
                        uiBinding.activity.button1.setText("DOWNLOADED");
                        uiBinding.activity.ready = true;
                        uiBinding.activity.downloadProgress.setVisibility(View.INVISIBLE);
                        Toast.makeText(uiBinding.activity, "Download success", Toast.LENGTH_LONG).show();
                        InterstitialAd interstitialAd = uiBinding.activity.interstitialAd;
                        if (interstitialAd != null) {
                            interstitialAd.show(uiBinding.activity);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        }
                    }
                }
                break;
            case 6:
                ui = task.ui;
                if (ui != null) {
                    // task.error is cast to Throwable to build the label, for example an error
                    // with message "timeout" gives "Download fail:timeout".
                    Object error = task.error;
                    ((DownloadActivity.UiBinding) ui)
                            .activity
                            .button1
                            .setText(new StringBuilder("Download fail:")
                                    .append(((Throwable) error).getMessage())
                                    .toString());
                }
                break;
            case 7:
                ui = task.ui;
                if (ui != null) {
                    DownloadActivity.UiBinding uiBinding = (DownloadActivity.UiBinding) ui;
                    uiBinding.activity.button1.setText("Download");
                    // Clearing the activity's downloadTask drops its reference to this task while
                    // the button goes back to "Download".
                    uiBinding.activity.downloadTask = null;
                }
                break;
        }
    }
}
