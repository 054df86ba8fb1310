/*
 * Part of a small working replacement of the ixuea Android downloader (the library is not
 * served): a task that can't be built.
 */
package model;

public class DownloadException extends RuntimeException {
    public DownloadException(String message) {
        super(message);
    }
}
