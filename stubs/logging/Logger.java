// Compile-level stand-in for WorkManager's Logger (androidx.work is not served).
// It logs with android.util.Log.
package logging;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
