/*
 * Tests DownloadJob's progress bookkeeping. checkFinished sums the parts' downloaded bytes into
 * the task; once the sum reaches the total, it sets the task's state to 5 and removes the task
 * from the manager's list and map. notifyProgress copies the sum only when more than a second has
 * passed since the last report.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.veldabex.practice.TestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

import manager.DownloadManager;
import model.DownloadPart;
import model.DownloadTask;
import state.StateStore;

public class DownloadJobTest extends TestSupport {

    @Test
    public void partsAreSummedAndTheTaskFinishesOnlyAtItsTotal() {
        DownloadTask task = new DownloadTask();
        task.key = "file:///book.pdf";
        task.totalSize = 350;
        DownloadPart[] parts = {new DownloadPart(), new DownloadPart(), new DownloadPart()};
        for (DownloadPart part : parts) {
            task.parts.add(part);
        }
        parts[0].downloadedBytes = 100;
        parts[1].downloadedBytes = 200;
        parts[2].downloadedBytes = 40;
        DownloadManager manager = new DownloadManager(RuntimeEnvironment.getApplication());
        manager.taskList.add(task);
        // The task is registered in both the list and the map so the test can see that finishing
        // removes it from each.
        manager.taskMap.put(task.key, task);
        DownloadJob job = new DownloadJob(Executors.newSingleThreadExecutor(),
                new TaskExecutor(new DownloadHandler(Looper.getMainLooper())), task, new StateStore(), manager);

        // 100 + 200 + 40 = 340, short of the 350 total, so the task stays listed.
        job.checkFinished();
        assertEquals(340, task.downloadedBytes);
        assertTrue(manager.taskList.contains(task));

        // Now 100 + 200 + 50 = 350, which equals totalSize and finishes the task.
        parts[2].downloadedBytes = 50;
        job.checkFinished();
        assertEquals(350, task.downloadedBytes);
        assertEquals(5, task.state);
        assertFalse(manager.taskList.contains(task));
        assertFalse(manager.taskMap.containsKey(task.key));
    }

    @Test
    public void progressIsReportedAtMostOnceASecond() {
        DownloadTask task = new DownloadTask();
        DownloadPart part = new DownloadPart();
        task.parts.add(part);
        // The manager is null here because notifyProgress does not use it on this path.
        DownloadJob job = new DownloadJob(Executors.newSingleThreadExecutor(),
                new TaskExecutor(new DownloadHandler(Looper.getMainLooper())), task, new StateStore(), null);

        part.downloadedBytes = 10;
        job.notifyProgress();
        // The job's timer starts at construction, so a report straight away is held back.
        assertEquals("too soon after the start", 0, task.downloadedBytes);

        // Moving the last report back 1001 ms puts it past the one-second limit.
        job.lastUpdateMillis = System.currentTimeMillis() - 1001;
        job.notifyProgress();
        assertEquals(10, task.downloadedBytes);

        part.downloadedBytes = 20;
        // The report above reset the timer, so the new 20 bytes are not copied yet.
        job.notifyProgress();
        assertEquals("too soon after the last report", 10, task.downloadedBytes);
    }
}
