/*
 * Works on the zzkt reached through zzgj.zzc in a fixed order. It calls zzA, then zzg on zzaz,
 * then zzB, then checks that the request's zza is non-empty, and finally calls zzd with the
 * request.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzgj;
import com.google.android.gms.measurement.internal.zzkt;
import com.google.android.gms.measurement.internal.zzq;

public final class ServiceCommitRunnable implements Runnable {
    public final zzq request;
    public final zzgj service;

    public ServiceCommitRunnable(zzgj service, zzq request) {
        this.service = service;
        this.request = request;
    }

    public final void run() {
        zzgj.zzc(service).zzA();
        zzkt manager = zzgj.zzc(service);
        zzq info = this.request;
        manager.zzaz().zzg();
        manager.zzB();
        // A null or empty zza throws here, so zzd is skipped.
        Preconditions.checkNotEmpty(info.zza);
        manager.zzd(info);
    }
}
