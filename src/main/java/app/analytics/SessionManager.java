/*
 * Wraps the zzfr instance it is built with and exposes it read-only as zzt.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.zzfr;

/**
 * Session component of the measurement service. SessionOrTokenTask reads everything through zzt.
 */
public class SessionManager {
    public final zzfr zzt;

    public SessionManager(zzfr zzt) {
        this.zzt = zzt;
    }
}
