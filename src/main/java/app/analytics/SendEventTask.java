/*
 * Asks the interface from zzjm.zzh to turn an event and a name into bytes through zzu. The bytes,
 * or null, are then passed to the receiver through zzS.
 */
package app.analytics;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzdx;
import com.google.android.gms.measurement.internal.zzjm;

public final class SendEventTask implements Runnable {
    public final zzaw event;
    public final String name;
    public final zzcf receiver;
    public final zzjm eventService;

    public SendEventTask(zzjm eventService, zzaw event, String name, zzcf receiver) {
        this.eventService = eventService;
        this.event = event;
        this.name = name;
        this.receiver = receiver;
    }

    public final void run() {
        byte[] data = null;
        try {
            zzjm currentService = eventService;
            zzdx serviceInterface = zzjm.zzh(currentService);
            // A missing interface and a RemoteException are both only logged, and data stays null
            // in either case.
            if (serviceInterface == null) {
                currentService.zzt.zzay().zzd().zza("Discarding data. Failed to send event to service to bundle");
            } else {
                data = serviceInterface.zzu(event, name);
                // zzp runs only after zzu returns without throwing.
                zzjm.zzp(eventService);
            }
        } catch (RemoteException e) {
            eventService.zzt.zzay().zzd().zzb("Failed to send event to the service to bundle", e);
        } finally {
            // The receiver is always answered, with null data on failure
            eventService.zzt.zzv().zzS(receiver, data);
        }
    }
}
