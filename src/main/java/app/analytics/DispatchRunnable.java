/*
 * Runs one of two jobs chosen by mode. For mode 0, the owner is a zzgj, first is a zzaw and second
 * is a zzq: first goes through zzb, and the result goes to zzv with second. For any other mode,
 * the owner is an IntentDispatcher that receives first and then second as intents.
 */
package app.analytics;

import android.content.Intent;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzgj;
import com.google.android.gms.measurement.internal.zzq;

import dispatch.IntentDispatcher;

public final class DispatchRunnable implements Runnable {
    public final Parcelable first;
    public final Parcelable second;
    public final Object owner;
    // 0: forward an event to the measurement service, otherwise: dispatch two intents
    public final int mode;

    public DispatchRunnable(final Object owner, final Parcelable first, final Parcelable second, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    public final void run() {
        switch (mode) {
            case 0:
                // These casts throw ClassCastException if the constructor received objects that do
                // not match the mode.
                zzgj service = (zzgj) owner;
                zzq appInfo = (zzq) second;
                final zzaw event = service.zzb((zzaw) first, appInfo);
                service.zzv(event, appInfo);
                return;
            default:
                final IntentDispatcher intentDispatcher = (IntentDispatcher) owner;
                intentDispatcher.dispatchIntent((Intent) this.first);
                intentDispatcher.dispatchFollowUpIntent((Intent) this.second);
        }
    }
}
