// Part of a small working replacement of Firebase Storage (the real library is not
// served by any registry). It keeps files in a local folder; written for this app.
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A file transfer. Every Task method is forwarded to the task of an internal
 * TaskCompletionSource; the copy itself runs on one shared background thread.
 */
public abstract class StorageTask<S> extends Task<S> {
    private static final int CHUNK = 8 * 1024;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "local-storage-transfer");
        thread.setDaemon(true);
        return thread;
    });

    private final TaskCompletionSource<S> source = new TaskCompletionSource<>();
    private final List<OnProgressListener<? super S>> progressListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    StorageTask() {
    }

    /** Makes a snapshot of this task's kind. */
    abstract S snapshot(long transferred, long total);

    /** Starts copying {@code from} to {@code to} in the background; null means an unsupported Uri. */
    void startCopy(File from, File to) {
        EXECUTOR.execute(() -> {
            try {
                source.setResult(copy(from, to));
            } catch (StorageException | RuntimeException e) {
                source.setException(e);
            }
        });
    }

    private S copy(File from, File to) throws StorageException {
        if (from == null || to == null) {
            throw new StorageException("Only file: URIs are supported");
        }
        if (!from.isFile()) {
            throw new StorageException("File does not exist: " + from);
        }
        File parent = to.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new StorageException("Could not create folder: " + parent);
        }
        long total = from.length();
        long done = 0;
        byte[] buffer = new byte[CHUNK];
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                S progress = snapshot(done, total);
                mainHandler.post(() -> {
                    for (OnProgressListener<? super S> listener : progressListeners) {
                        listener.onProgress(progress);
                    }
                });
            }
        } catch (IOException e) {
            to.delete();
            StorageException failure = new StorageException("Copy failed: " + e.getMessage());
            failure.initCause(e);
            throw failure;
        }
        return snapshot(done, total);
    }

    /** The bytes copied so far and the file's length. */
    public static class SnapshotBase {
        private final long transferred;
        private final long total;

        SnapshotBase(long transferred, long total) {
            this.transferred = transferred;
            this.total = total;
        }

        public long getBytesTransferred() {
            return transferred;
        }

        public long getTotalByteCount() {
            return total;
        }
    }

    public StorageTask<S> addOnProgressListener(OnProgressListener<? super S> listener) {
        progressListeners.add(listener);
        return this;
    }

    private Task<S> task() {
        return source.getTask();
    }

    @Override
    public boolean isComplete() {
        return task().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task().isSuccessful();
    }

    @Override
    public boolean isCanceled() {
        // No cancel method exists here and nothing cancels the source, so this always stays false,
        // while a Firebase StorageTask can be cancelled or paused by its caller.
        return task().isCanceled();
    }

    @Override
    public S getResult() {
        return task().getResult();
    }

    @Override
    public <X extends Throwable> S getResult(Class<X> type) throws X {
        return task().getResult(type);
    }

    @Override
    public Exception getException() {
        return task().getException();
    }

    @Override
    public StorageTask<S> addOnSuccessListener(OnSuccessListener<? super S> listener) {
        task().addOnSuccessListener(listener);
        return this;
    }

    @Override
    public StorageTask<S> addOnSuccessListener(Executor executor, OnSuccessListener<? super S> listener) {
        task().addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<S> addOnSuccessListener(Activity activity, OnSuccessListener<? super S> listener) {
        task().addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<S> addOnFailureListener(OnFailureListener listener) {
        task().addOnFailureListener(listener);
        return this;
    }

    @Override
    public StorageTask<S> addOnFailureListener(Executor executor, OnFailureListener listener) {
        task().addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<S> addOnFailureListener(Activity activity, OnFailureListener listener) {
        task().addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<S, Task<R>> continuation) {
        return task().continueWithTask(t -> continuation.then(this));
    }
}
