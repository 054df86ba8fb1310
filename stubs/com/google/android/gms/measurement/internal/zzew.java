// Compile-level stand-in for Google Analytics for Firebase's internal zzew preferences
// (play-services-measurement is not served).
package com.google.android.gms.measurement.internal;

public abstract class zzew {
    public zzes n;

    public abstract zzai b();

    public abstract boolean f(long time);
}
