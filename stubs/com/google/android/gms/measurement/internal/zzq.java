// Compile-level stand-in for Google Analytics for Firebase's internal zzq app-info parcel
// (play-services-measurement is not served).
package com.google.android.gms.measurement.internal;

public class zzq {
    public String zza;
    public String zzv;
}
