/*
 * Defers one call. run passes callback, event and origin to zzB on the object that zzt returns
 * from the service's zza field, on whatever thread executes this runnable.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzaw;

public final class EventDispatchRunnable implements Runnable {
    public final zzaw event;
    public final String origin;
    public final zzcf callback;
    public final AppMeasurementDynamiteService service;

    public EventDispatchRunnable(AppMeasurementDynamiteService service, zzcf callback, zzaw event, String origin) {
        this.service = service;
        this.callback = callback;
        this.event = event;
        this.origin = origin;
    }

    public final void run() {
        this.service.zza.zzt().zzB(this.callback, this.event, this.origin);
    }
}
