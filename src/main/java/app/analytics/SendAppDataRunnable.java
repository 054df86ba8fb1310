/*
 * Sends an event with a request to the interface that zzjm.zzh returns. If the interface is null,
 * the data is logged as discarded and dropped. Otherwise zzD is called, followed by zzjm.zzp.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzdx;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.gms.measurement.internal.zzq;

import logging.DiscardWarningLogger;

public final class SendAppDataRunnable implements Runnable {
    public final zzaw event;
    public final boolean flag;
    public final zzq request;
    public final zzjm service;


    public SendAppDataRunnable(zzjm service, zzq request, boolean flag, zzaw event) {
        this.service = service;
        this.request = request;
        this.flag = flag;
        this.event = event;
    }


    public final void run() {
        zzjm currentService = this.service;
        zzdx serviceInterface = zzjm.zzh(currentService);
        if (serviceInterface == null) {
            DiscardWarningLogger.warn(currentService.zzt, "Discarding data. Failed to send event to service");
            return;
        }
        // The null check on request comes after the interface check, so a null request with no
        // interface is only logged.
        Preconditions.checkNotNull(this.request);
        // When flag is true, null is passed in place of the event.
        this.service.zzD(serviceInterface, this.flag ? null : this.event, this.request);
        zzjm.zzp(this.service);
    }
}
