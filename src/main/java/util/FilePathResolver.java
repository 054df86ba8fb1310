/*
 * Resolves a picked file's URI to a local path. It prefers a path the URI or its provider already
 * gives, and otherwise copies the content into the app's cache directory.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked file's URI into a path on this device.
 */
public final class FilePathResolver {

    private FilePathResolver() {
    }

    /**
     * A file: URI gives its own path. A content: URI gives the provider's file path when it has
     * one, else a copy of the content in the cache folder under the provider's display name.
     * Returns null when the content can't be read.
     */
    public static String resolve(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The last path segment names the copy when the provider gives no display name.
        String name = uri.getLastPathSegment();
        // A null projection asks for every column. The cursor is closed when the block ends, and a
        // null cursor is skipped.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && cursor.getString(data) != null) {
                    return cursor.getString(data);
                }
                int displayName = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (displayName >= 0 && cursor.getString(displayName) != null) {
                    name = cursor.getString(displayName);
                }
            }
        }
        // getName keeps only the last part of the name, so a/b/c.pdf gives c.pdf and the copy
        // stays in the cache folder; a file already there with that name is overwritten.
        File copy = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | NullPointerException e) {
            return null;
        }
    }
}
