// Compile-level stand-in for Google Analytics for Firebase's internal zzjm service client
// (play-services-measurement is not served). zzb holds the bound service interface, null while unbound; zzp does nothing here.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzcf;

public abstract class zzjm {
    public final zzfr zzt;
    public zzdx zzb;

    public zzjm(zzfr zzt) {
        this.zzt = zzt;
    }

    public static zzdx zzh(zzjm client) {
        return client.zzb;
    }

    public static void zzp(zzjm client) {
    }

    public abstract void zzD(zzdx service, Object data, zzq appInfo);

    public abstract void zzB(zzcf receiver, zzaw event, String origin);
}
