// Compile-level stand-in for Google Analytics for Firebase's internal zzft event message
// (play-services-measurement is not served).
package com.google.android.gms.internal.measurement;

public interface zzft {
    long zzd();

    int zzbw();
}
