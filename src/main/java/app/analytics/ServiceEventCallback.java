package app.analytics;

import com.google.android.gms.measurement.internal.zzkt;

import java.util.Map;

/**
 * Adapts UploadCallback to the service: onUpload forwards key, code, error, data and headers
 * unchanged to zzI.
 */
public final class ServiceEventCallback implements UploadCallback {
    public final zzkt service;

    public ServiceEventCallback(zzkt service) {
        this.service = service;
    }

    @Override
    public final void onUpload(String key, int code, Throwable error, byte[] data, Map headers) {
        service.zzI(key, code, error, data, headers);
    }
}
