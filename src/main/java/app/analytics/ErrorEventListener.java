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
    public final void onEvent(String str, Bundle bundle) {
        // A non-empty str is passed as an extra argument to zzF. A null or empty str takes zzD,
        // which gets no such argument.
        if (!TextUtils.isEmpty(str)) {
            service.zzF("auto", "_err", bundle, str);
        } else {
            service.zzD("auto", "_err", bundle);
        }
    }
}
