/*
 * Collects zzft entries and their timestamps into parallel lists for one batch, keeping a running
 * byte total. addEvent returns true while more entries may follow. It returns false once the batch
 * should close or when the entry was refused.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzft;
import com.google.android.gms.internal.measurement.zzgd;
import com.google.android.gms.measurement.internal.zzdu;
import com.google.android.gms.measurement.internal.zzkt;

import java.util.ArrayList;

public final class EventBatcher {
    public zzgd batch;
    public ArrayList timestamps;
    public ArrayList events;
    public long totalBytes;
    public final zzkt service;

    public EventBatcher(zzkt service) {
        this.service = service;
    }

    public final boolean addEvent(zzft eventEntry, long timestamp) {
        Preconditions.checkNotNull(eventEntry);
        if (events == null) {
            events = new ArrayList();
        }
        if (timestamps == null) {
            timestamps = new ArrayList();
        }
        // Only events from the same hour go into one batch
        if (events.isEmpty() || ((zzft) events.get(0)).zzd() / 1000 / 60 / 60 == eventEntry.zzd() / 1000 / 60 / 60) {
            long newTotal = totalBytes + eventEntry.zzbw();
            service.zzg();
            // The entry is refused, leaving every field unchanged, if the new total would reach
            // the zzh limit; a negative limit counts as 0.
            if (newTotal >= Math.max(0, zzdu.zzh.zza(null).intValue())) {
                return false;
            }
            totalBytes = newTotal;
            events.add(eventEntry);
            timestamps.add(Long.valueOf(timestamp));
            int size = events.size();
            service.zzg();
            // The zzi count limit is at least 1. With a limit of 1, the first entry is stored and
            // false is returned.
            if (size < Math.max(1, zzdu.zzi.zza(null).intValue())) {
                return true;
            }
            return false;
        }
        return false;
    }
}
