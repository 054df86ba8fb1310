/*
 * Part of a small working replacement of the ixuea Android downloader (the library is not
 * served): the service that publishes the shared DownloadManager.
 */
package com.ixuea.android.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import manager.DownloadManager;

public class DownloadService extends Service {
    /** The shared manager; null until the service or a screen has made it. */
    public static DownloadManager downloadManager;

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (DownloadManager.class) {
            if (DownloadManager.instance == null) {
                DownloadManager.instance = new DownloadManager(getApplicationContext());
            }
        }
        downloadManager = DownloadManager.instance;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
