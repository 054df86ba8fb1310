// Compile-level stand-in for Google Analytics for Firebase's internal zzdu flag table
// (play-services-measurement is not served).
package com.google.android.gms.measurement.internal;

public final class zzdu {
    public static final zzdt<Integer> zzh = new zzdt<>(65536);
    public static final zzdt<Integer> zzi = new zzdt<>(1000);
    public static final zzdt<String> zzK = new zzdt<>("");
    public static final zzdt<Boolean> zzam = new zzdt<>(true);
    public static final zzdt<Boolean> zzau = new zzdt<>(true);

    private zzdu() {
    }
}
