/*
 * Part of a small working replacement of the ixuea Android downloader (the library is not
 * served): one download. States: 1 preparing, 2 downloading, 3 waiting, 4 paused, 5 done,
 * 6 failed, 7 removed.
 */
package model;

import java.util.ArrayList;
import java.util.List;

import callback.DownloadUi;

public class DownloadTask {
    /** The address to fetch (file: or http:). */
    public String uri;
    /** The local file to write. */
    public String path;
    /** The task's identity in the manager. */
    public String key;
    /** The screen showing this task, if any. */
    public DownloadUi ui;
    public volatile int state;
    public volatile long downloadedBytes;
    public volatile long totalSize = -1;
    public List<DownloadPart> parts = new ArrayList<>();
    public volatile Object error;
}
