package app.analytics;

import com.google.android.gms.measurement.internal.zzgj;

import java.util.concurrent.Callable;

/**
 * Calls zzA on the object zzgj.zzc returns. It then returns the result of w on that object's zzi,
 * with the three strings in constructor order.
 */
public final class ServiceReadCallable implements Callable {
    public final String first;
    public final String second;
    public final String third;
    public final zzgj service;

    public ServiceReadCallable(zzgj service, String first, String second, String third) {
        this.service = service;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final Object call() throws Exception {
        zzgj.zzc(service).zzA();
        return zzgj.zzc(service).zzi().w(first, second, third);
    }
}
