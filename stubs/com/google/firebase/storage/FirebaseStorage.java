// Part of a small working replacement of Firebase Storage (the real library is not
// served by any registry). It keeps files in a local folder; written for this app.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.IOException;

/**
 * Entry point. Objects live as plain files under a root folder: the system property
 * {@code firebase.storage.dir} when set, else {@code <filesDir>/storage}.
 */
public class FirebaseStorage {
    private static FirebaseStorage instance;

    private final FirebaseApp app;

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
    }

    /** One instance per FirebaseApp; a new default app gets a new instance. */
    public static synchronized FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseStorage(app);
        }
        return instance;
    }

    /** The root folder, read on every use so the setting can change between tests. */
    File root() {
        String dir = System.getProperty("firebase.storage.dir");
        if (dir != null && !dir.isEmpty()) {
            return new File(dir);
        }
        return new File(app.getApplicationContext().getFilesDir(), "storage");
    }

    public StorageReference getReference(String path) {
        return new StorageReference(this, path);
    }

    /** Accepts the file: URLs handed out by getDownloadUrl (files under the root folder). */
    public StorageReference getReferenceFromUrl(String url) {
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri == null || !"file".equals(uri.getScheme()) || uri.getPath() == null) {
            throw new IllegalArgumentException("Not a storage URL: " + url);
        }
        String rootPath;
        String filePath;
        try {
            rootPath = root().getCanonicalPath() + File.separator;
            filePath = new File(uri.getPath()).getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Not a storage URL: " + url, e);
        }
        if (!filePath.startsWith(rootPath)) {
            throw new IllegalArgumentException("URL is outside the storage folder: " + url);
        }
        return getReference(filePath.substring(rootPath.length()).replace(File.separatorChar, '/'));
    }
}
