/*
 * Part of a small working replacement of the ixuea Android downloader (the library is not
 * served): the screen a task reports to.
 */
package callback;

public interface DownloadUi {
}
