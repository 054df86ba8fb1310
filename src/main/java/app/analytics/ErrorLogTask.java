/*
 * Builds an "_err" event with origin "auto" for appId from params, stamped with the current time.
 * It uses owner.d cast to zzkt and hands the event to zzF together with appId.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.n4_2;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzkt;

public final class ErrorLogTask implements Runnable {
    public final Bundle params;
    public final String appId;
    public final n4_2 owner;

    public ErrorLogTask(n4_2 owner, String appId, Bundle params) {
        this.owner = owner;
        this.appId = appId;
        this.params = params;
    }

    public final void run() {
        // If zzz returns null, checkNotNull throws and zzF is not called.
        zzaw event = ((zzkt) this.owner.d).zzv().zzz(appId, "_err", params, "auto", ((zzkt) this.owner.d).zzav().currentTimeMillis(), false, true);
        ((zzkt) this.owner.d).zzF(Preconditions.checkNotNull(event), appId);
    }
}
