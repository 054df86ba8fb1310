// Compile-level stand-in for Google Analytics for Firebase's internal zzgj service binder
// (play-services-measurement is not served).
package com.google.android.gms.measurement.internal;

public abstract class zzgj {
    public final zzkt zza;

    public zzgj(zzkt zza) {
        this.zza = zza;
    }

    public static zzkt zzc(zzgj binder) {
        return binder.zza;
    }

    public abstract zzaw zzb(zzaw event, zzq appInfo);

    public abstract void zzv(zzaw event, zzq appInfo);
}
