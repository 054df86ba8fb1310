// Compile-level stand-in for Google Analytics for Firebase's internal zzkt service manager
// (play-services-measurement is not served).
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.util.Clock;

import java.util.Map;

public interface zzkt {
    void zzA();

    void zzB();

    zzai zzh(String appId);

    zzg zzd(zzq appInfo);

    void zzV(String appId, zzai consent);

    void zzQ(zzq appInfo);

    void zzF(zzaw event, String appId);

    void zzI(String key, int code, Throwable error, byte[] data, Map headers);

    zzag zzg();

    zzam zzi();

    zzlb zzv();

    zzeh zzay();

    zzfo zzaz();

    Clock zzav();
}
