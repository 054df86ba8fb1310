/*
 * Drives one DownloadTask through its life as the listener of both the task worker and its part
 * workers. When the size is known, onInfo makes one part covering the file and submits a
 * PartWorker to the executor. Progress callbacks then sum the parts' byte counts into the task and
 * push it to the callback, throttled by time. When the sum reaches the total size, or the task
 * fails, the state is set and reported, and the task is removed from the DownloadManager, which is
 * told to schedule the next one.
 */
package app.download;

import state.StateStore;
import model.DownloadPart;
import model.DownloadTask;
import manager.DownloadManager;
import part.PartWorker;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DownloadJob implements worker.TaskWorker.TaskListener, part.PartWorker.ProgressListener {
    public final TaskCallback callback;
    public final DownloadTask task;
    public final StateStore stateStore;
    public final ExecutorService executor;
    /**
     * Holds the part workers submitted by onInfo.
     */
    public final ArrayList entries;
    public long totalBytes;
    public long lastUpdateMillis = System.currentTimeMillis();
    /**
     * When not null this must be a DownloadManager, since completion and failure cast it to one.
     */
    public final TaskCompletionListener queue;
    /**
     * True while one thread is inside the throttled update, so other callers return at once
     * instead of waiting.
     */
    public volatile AtomicBoolean updating = new AtomicBoolean(false);

    public DownloadJob(
            ExecutorService executor,
            TaskExecutor callback,
            DownloadTask task,
            StateStore stateStore,
            TaskCompletionListener queue
    ) {
        this.executor = executor;
        this.callback = callback;
        this.task = task;
        this.stateStore = stateStore;
        this.queue = queue;
        this.entries = new ArrayList<>();
    }


    public interface TaskCompletionListener {
    }

    /**
     * Recomputes the total from all parts on each call instead of adding deltas, so repeated calls
     * never count bytes twice.
     */
    public final void sumDownloadedBytes() {
        totalBytes = 0;
        for (DownloadPart part : task.parts) {
            totalBytes += part.downloadedBytes;
        }
        task.downloadedBytes = totalBytes;
    }

    public final void checkFinished() {
        sumDownloadedBytes();
        // Completion needs exact equality: totalSize 5000 with parts at 3000 and 2000 finishes,
        // while 4999 does not.
        if (task.downloadedBytes == task.totalSize) {
            task.state = 5;
            callback.dispatch(task);
            if (this.queue != null) {
                DownloadManager downloadManager = (DownloadManager) this.queue;
                downloadManager.taskMap.remove(task.key);
                downloadManager.taskList.remove(task);
                downloadManager.scheduleNext();
            }
        }
    }

    // Reports progress at most once per second.
    public final void notifyProgress() {
        // The flag is checked before and again inside the lock, so a caller arriving during a
        // dispatch skips this update; the timestamp moves only on a dispatch, e.g. last 10000 ms,
        // now 10500 skips, 11001 dispatches.
        if (!this.updating.get()) {
            synchronized (this) {
                if (!this.updating.get()) {
                    this.updating.set(true);
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis - this.lastUpdateMillis > 1000) {
                        sumDownloadedBytes();
                        callback.dispatch(task);
                        this.lastUpdateMillis = currentTimeMillis;
                    }
                    this.updating.set(false);
                }
            }
        }
    }

    /**
     * The file's size is known: one part covers the whole file and its worker starts.
     */
    @Override
    public final void onInfo(long size) {
        task.totalSize = size;
        DownloadPart part = new DownloadPart();
        // Existing parts are cleared and replaced by one new part, so a single worker fetches the
        // whole file.
        task.parts.clear();
        task.parts.add(part);
        task.state = 2;
        // The task is saved with state 2 before the worker is submitted, so the stored state
        // already shows it as downloading.
        stateStore.save(task);
        callback.dispatch(task);
        PartWorker worker = new PartWorker(task, part, this);
        entries.add(worker);
        executor.submit(worker);
    }

    /**
     * The task failed: the error is reported and the task leaves the manager.
     */
    @Override
    public final void onFailed(Exception e) {
        task.state = 6;
        task.error = e;
        stateStore.save(task);
        callback.dispatch(task);
        if (this.queue != null) {
            DownloadManager downloadManager = (DownloadManager) this.queue;
            downloadManager.taskMap.remove(task.key);
            downloadManager.taskList.remove(task);
            downloadManager.scheduleNext();
        }
    }
}
