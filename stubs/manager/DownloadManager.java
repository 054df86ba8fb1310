/*
 * Part of a small working replacement of the ixuea Android downloader (the library is not
 * served): it runs up to three downloads at once and queues the rest as waiting.
 */
package manager;

import android.content.Context;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.download.DownloadHandler;
import app.download.DownloadJob;
import app.download.TaskExecutor;
import model.DownloadTask;
import state.StateStore;
import worker.TaskWorker;

public class DownloadManager implements DownloadJob.TaskCompletionListener {
    private static final int MAX_RUNNING = 3;

    /** The one shared manager. */
    public static DownloadManager instance;

    /** Submitted tasks, in order; callers add a task here before calling download. */
    public final List<DownloadTask> taskList = new CopyOnWriteArrayList<>();
    /** The tasks being handled, by key. */
    public final Map<String, DownloadTask> taskMap = new ConcurrentHashMap<>();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final TaskExecutor taskExecutor = new TaskExecutor(new DownloadHandler(Looper.getMainLooper()));
    private final StateStore stateStore = new StateStore();

    public DownloadManager(Context context) {
    }

    /** Starts the task now, or marks it waiting (state 3) while three others run. */
    public synchronized void download(DownloadTask task) {
        taskMap.put(task.key, task);
        if (running() < MAX_RUNNING) {
            start(task);
        } else {
            task.state = 3;
            taskExecutor.dispatch(task);
        }
    }

    /** Starts the first waiting task, if any. */
    public synchronized void scheduleNext() {
        for (DownloadTask task : taskList) {
            if (task.state == 3 && taskMap.containsKey(task.key)) {
                start(task);
                return;
            }
        }
    }

    private int running() {
        int count = 0;
        for (DownloadTask task : taskMap.values()) {
            if (task.state == 1 || task.state == 2) {
                count++;
            }
        }
        return count;
    }

    private void start(DownloadTask task) {
        task.state = 1;
        taskExecutor.dispatch(task);
        executor.submit(new TaskWorker(task, new DownloadJob(executor, taskExecutor, task, stateStore, this)));
    }
}
