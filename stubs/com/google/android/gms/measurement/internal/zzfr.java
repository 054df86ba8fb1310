// Compile-level stand-in for Google Analytics for Firebase's internal zzfr core
// (play-services-measurement is not served).
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.util.Clock;

import app.analytics.SessionManager;

public interface zzfr {
    zzag zzf();

    SessionManager zzu();

    zzeh zzay();

    zzew zzm();

    Clock zzav();

    zzlb zzv();

    zzdy zzh();

    zzjm zzt();
}
