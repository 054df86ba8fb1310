// Compile-level stand-in for Google Analytics for Firebase's internal zzdy app id holder
// (play-services-measurement is not served).
package com.google.android.gms.measurement.internal;

public interface zzdy {
    String zzl();
}
