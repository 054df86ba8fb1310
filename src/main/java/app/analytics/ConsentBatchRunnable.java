/*
 * Applies a consent value to a zzhx service as one queued step. It passes the consent to zzV, then
 * forwards it with index, timestamp and flag to the static zzhx.zzw. Only when the zzam flag is on
 * does it call zzhx.zzv with the new and the previous consent.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.zzpd;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzdu;
import com.google.android.gms.measurement.internal.zzhx;

public final class ConsentBatchRunnable implements Runnable {
    public final int index;
    public final boolean flag;
    public final long timestamp;
    public final zzai consent;
    public final zzai previousConsent;
    public final zzhx service;

    public ConsentBatchRunnable(zzhx service, zzai consent, int index, long timestamp, boolean flag, zzai previousConsent) {
        this.service = service;
        this.consent = consent;
        this.index = index;
        this.timestamp = timestamp;
        this.flag = flag;
        this.previousConsent = previousConsent;
    }

    public final void run() {
        this.service.zzV(this.consent);
        // The fifth argument is fixed to false here, whereas ConsentEventRunnable passes true in
        // the same position.
        zzhx.zzw(this.service, this.consent, this.index, this.timestamp, false, this.flag);
        zzpd.zzc();
        if (this.service.zzt.zzf().zzs(null, zzdu.zzam)) {
            zzhx.zzv(this.service, this.consent, this.previousConsent);
        }
    }
}
