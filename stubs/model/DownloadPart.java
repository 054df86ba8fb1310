/*
 * Part of a small working replacement of the ixuea Android downloader (the library is not
 * served): one part of a download and the bytes written for it.
 */
package model;

public class DownloadPart {
    public volatile long downloadedBytes;
}
