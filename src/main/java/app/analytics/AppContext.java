/*
 * Declares the five accessors a DelayedTask reads from its environment; implementations supply
 * each one, and the names stay as they are.
 */
package app.analytics;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzeh;
import com.google.android.gms.measurement.internal.zzfo;

/**
 * What a DelayedTask needs from its surroundings: the context, clock, logger and worker scheduler.
 */
public interface AppContext {
    void zzaw();

    zzfo zzaz();

    Clock zzav();

    zzeh zzay();

    Context zzau();
}
