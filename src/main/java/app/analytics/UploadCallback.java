/*
 * Single-method callback for an upload's result, keyed by the upload's key.
 */
package app.analytics;

import java.util.Map;

/**
 * Told the outcome of an upload: the response code, any error, the body and the headers.
 */
public interface UploadCallback {
    void onUpload(String key, int code, Throwable error, byte[] data, Map headers);
}
