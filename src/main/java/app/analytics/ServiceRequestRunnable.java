package app.analytics;

import com.google.android.gms.measurement.internal.zzgj;
import com.google.android.gms.measurement.internal.zzq;

/**
 * Calls zzA on the object zzgj.zzc returns, then passes the request to zzQ on it, in that order.
 */
public final class ServiceRequestRunnable implements Runnable {
    public final zzq request;
    public final zzgj service;

    public ServiceRequestRunnable(zzgj service, zzq request) {
        this.service = service;
        this.request = request;
    }

    public final void run() {
        zzgj.zzc(service).zzA();
        zzgj.zzc(service).zzQ(this.request);
    }
}
