/*
 * Part of a small working replacement of the ixuea Android downloader (the library is not
 * served): the last known state of each task, by key, kept in memory.
 */
package state;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.DownloadTask;

public class StateStore {
    private final Map<String, Integer> states = new ConcurrentHashMap<>();

    public void save(DownloadTask task) {
        states.put(task.key, task.state);
    }
}
