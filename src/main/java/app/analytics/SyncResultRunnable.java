/*
 * Sets a shared AtomicReference to zzo's result for zzh().zzl() and the zzK flag, then wakes a
 * thread waiting on that reference.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.zzdu;
import com.google.android.gms.measurement.internal.zzhx;

import java.util.concurrent.atomic.AtomicReference;

public final class SyncResultRunnable implements Runnable {
    public final AtomicReference result;
    public final zzhx service;

    public SyncResultRunnable(zzhx service, AtomicReference result) {
        this.service = service;
        this.result = result;
    }

    public final void run() {
        synchronized (this.result) {
            try {
                this.result.set(this.service.zzt.zzf().zzo(this.service.zzt.zzh().zzl(), zzdu.zzK));
            } finally {
                // notify runs in finally while the lock is held, so a waiter wakes even if zzo
                // throws and the value is left unchanged.
                this.result.notify();
            }
        }
    }
}
