/*
 * Applies a consent value to a zzhx service, like ConsentBatchRunnable. Between zzV and zzhx.zzw
 * it also calls zzL with timestamp and false. It passes duration rather than timestamp to zzw,
 * with the fifth argument set to true. The zzhx.zzv call with the previous consent runs only when
 * the zzam flag is on.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzpd;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzdu;
import com.google.android.gms.measurement.internal.zzhx;

public final class ConsentEventRunnable implements Runnable {
    public final long duration;
    public final boolean flag;
    public final long timestamp;
    public final zzai consent;
    public final zzai previousConsent;
    public final int index;
    public final zzhx service;


    public ConsentEventRunnable(zzhx service, zzai consent, long timestamp, int index, long duration, boolean flag, zzai previousConsent) {
        this.service = service;
        this.consent = consent;
        this.timestamp = timestamp;
        this.index = index;
        this.duration = duration;
        this.flag = flag;
        this.previousConsent = previousConsent;
    }


    public final void run() {
        this.service.zzV(this.consent);
        this.service.zzL(this.timestamp, false);
        // Argument order differs from the constructor: index is passed before duration here.
        zzhx.zzw(this.service, this.consent, this.index, this.duration, true, this.flag);
        zzpd.zzc();
        if (this.service.zzt.zzf().zzs(null, zzdu.zzam)) {
            zzhx.zzv(this.service, this.consent, this.previousConsent);
        }
    }
}
