// Compile-level stand-in for Google Analytics for Firebase's internal zzlb utilities
// (play-services-measurement is not served).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzcf;

public interface zzlb {
    void zzU(zzcf receiver, long value);

    void zzS(zzcf receiver, byte[] data);

    zzaw zzz(String appId, String name, Bundle params, String origin, long timestamp, boolean flag1, boolean flag2);
}
