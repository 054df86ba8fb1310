// Compile-level stand-in for Google Analytics for Firebase's internal zzfo worker scheduler
// (play-services-measurement is not served).
package com.google.android.gms.measurement.internal;

public interface zzfo {
    void zzg();

    void zzp(Runnable runnable);
}
