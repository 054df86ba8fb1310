// Compile-level stand-in for Google Analytics for Firebase's queue warning log call
// (play-services-measurement is not served). It logs with android.util.Log.
package logging;

import android.util.Log;

import com.google.android.gms.measurement.internal.zzfr;

public final class QueueWarningLogger {
    private QueueWarningLogger() {
    }

    public static void warn(zzfr core, String message) {
        Log.w("FA", message);
    }
}
