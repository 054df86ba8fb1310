package app.analytics;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzhx;

public final class ErrorEventListener implements EventListener {
    public final zzhx service;

    public ErrorEventListener(zzhx service) {
        this.service = service;
    }

    @Override
    public final void onEvent(String appId, Bundle params) {
        // A non-empty appId is passed as an extra argument to zzF. A null or empty appId takes zzD,
        // which gets no such argument.
        if (!TextUtils.isEmpty(appId)) {
            service.zzF("auto", "_err", params, appId);
        } else {
            service.zzD("auto", "_err", params);
        }
    }
}
