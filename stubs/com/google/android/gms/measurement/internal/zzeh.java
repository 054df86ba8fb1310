// Compile-level stand-in for Google Analytics for Firebase's internal zzeh logger
// (play-services-measurement is not served).
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzeh {
    private final zzef error = new zzef(Log.ERROR);
    private final zzef debug = new zzef(Log.DEBUG);
    private final zzef info = new zzef(Log.INFO);

    public zzef zzd() {
        return error;
    }

    public zzef zzj() {
        return debug;
    }

    public zzef zzl() {
        return info;
    }
}
