/*
 * Supplies an app instance id from call(). The id comes from service.zzd(appInfo).z(). It is
 * returned only when analytics storage is granted both by the consent held in service for
 * appInfo.zza and by the consent decoded from appInfo.zzv.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzkt;
import com.google.android.gms.measurement.internal.zzq;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
    public final zzq appInfo;
    public final zzkt service;

    public AppInstanceIdCallable(zzkt service, zzq appInfo) {
        this.service = service;
        this.appInfo = appInfo;
    }

    public final Object call() throws Exception {
        String appInstanceId;
        zzai storedConsent = service.zzh(Preconditions.checkNotNull(this.appInfo.zza));
        zzah storage = zzah.ANALYTICS_STORAGE;
        // Both checks must pass. A denial on either side takes the else branch, which logs the
        // denial and returns null.
        if (storedConsent.zzi(storage) && zzai.zzb(this.appInfo.zzv).zzi(storage)) {
            appInstanceId = service.zzd(this.appInfo).z();
        } else {
            service.zzay().zzj().zza("Analytics storage consent denied. Returning null app instance id");
            appInstanceId = null;
        }
        return appInstanceId;
    }
}
