/*
 * Stores the consent carried in a request, decoded from its zzv, for the package named by zza.
 * When zzk on the new consent returns true against the previously stored one, it also calls zzQ
 * with the request.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzgj;
import com.google.android.gms.measurement.internal.zzkt;
import com.google.android.gms.measurement.internal.zzq;

public final class ConsentUpdateRunnable implements Runnable {
    public final zzq request;
    public final zzgj service;

    public ConsentUpdateRunnable(zzgj service, zzq request) {
        this.service = service;
        this.request = request;
    }


    public final void run() {
        zzgj.zzc(service).zzA();
        zzkt manager = zzgj.zzc(service);
        zzq info = this.request;
        manager.zzaz().zzg();
        manager.zzB();
        // A null or empty package id throws here, before any consent is read or written.
        Preconditions.checkNotEmpty(info.zza);
        zzai newConsent = zzai.zzb(info.zzv);
        // The stored consent is read before zzV is called, so zzk compares against the value held
        // before this update.
        zzai storedConsent = manager.zzh(info.zza);
        manager.zzay().zzj().zzc("Setting consent, package, consent", info.zza, newConsent);
        manager.zzV(info.zza, newConsent);
        if (newConsent.zzk(storedConsent)) {
            manager.zzQ(info);
        }
    }
}
