/*
 * Pairs a name with the elapsedRealtime reading taken from the service clock at creation.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.zzkt;

public final class TimedEntry {
    public final String name;
    public long startTime;

    public TimedEntry(zzkt service, String name) {
        this.name = name;
        this.startTime = service.zzav().elapsedRealtime();
    }
}
