// Part of a small working replacement of Firebase Storage (the real library is not
// served by any registry). It keeps files in a local folder; written for this app.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;

/** Points at one stored object, i.e. the file {@code <root>/<path>}. */
public class StorageReference {
    private final FirebaseStorage storage;
    private final String path; // no leading or trailing slash; "" for the root

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        StringBuilder clean = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                clean.append(clean.length() == 0 ? "" : "/").append(part);
            }
        }
        this.path = clean.toString();
    }

    public StorageReference child(String path) {
        return new StorageReference(storage, this.path + "/" + path);
    }

    /** Like "/books/a.pdf"; "/" for the root. */
    public String getPath() {
        return "/" + path;
    }

    private File storedFile() {
        return new File(storage.root(), path);
    }

    /** The local file named by a file: Uri (or a bare path), else null. */
    private static File localFile(Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A content: Uri gives null here, so putFile fails with a StorageException, while Firebase
        // Storage's putFile also reads content: Uris through the ContentResolver.
        return scheme == null || scheme.equals("file") ? new File(uri.getPath()) : null;
    }

    public UploadTask putFile(Uri file) {
        UploadTask task = new UploadTask();
        task.startCopy(localFile(file), storedFile());
        return task;
    }

    public FileDownloadTask getFile(Uri destination) {
        FileDownloadTask task = new FileDownloadTask();
        task.startCopy(storedFile(), localFile(destination));
        return task;
    }

    /** Completes at once with {@code Uri.fromFile(storedFile)}. */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        File file = storedFile();
        if (file.isFile()) {
            source.setResult(Uri.fromFile(file));
        } else {
            source.setException(new StorageException("Object does not exist: " + getPath()));
        }
        return source.getTask();
    }

    /** Completes at once. */
    public Task<Void> delete() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        File file = storedFile();
        if (!file.isFile()) {
            source.setException(new StorageException("Object does not exist: " + getPath()));
        } else if (!file.delete()) {
            source.setException(new StorageException("Could not delete: " + getPath()));
        } else {
            source.setResult(null);
        }
        return source.getTask();
    }
}
