// Compile-level stand-in for Google Analytics for Firebase's internal zzag config
// (play-services-measurement is not served). Every flag read returns the flag's default.
package com.google.android.gms.measurement.internal;

public class zzag {
    public boolean zzs(String appId, zzdt<Boolean> flag) {
        return flag.zza(null);
    }

    public String zzo(String appId, zzdt<String> flag) {
        return flag.zza(null);
    }
}
