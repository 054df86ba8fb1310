// Compile-level stand-in for Google Analytics for Firebase's AppMeasurementDynamiteService
// (play-services-measurement is not served).
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public zzfr zza;
}
