// Compile-level stand-in for Google Analytics for Firebase's internal zzhx event service
// (play-services-measurement is not served). The static hooks do nothing here.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public abstract class zzhx {
    public final zzfr zzt;

    public zzhx(zzfr zzt) {
        this.zzt = zzt;
    }

    public abstract void zzV(zzai consent);

    public abstract void zzL(long timestamp, boolean flag);

    public abstract void zzD(String origin, String name, Bundle params);

    public abstract void zzF(String origin, String name, Bundle params, String appId);

    public static void zzw(zzhx service, zzai consent, int index, long timestamp, boolean flag1, boolean flag2) {
    }

    public static void zzv(zzhx service, zzai consent, zzai previousConsent) {
    }
}
