// Compile-level stand-in for Firebase's app background state monitor
// (firebase-database is not served).
package platform;

public interface BackgroundMonitor {
    /** Told when the app goes to or comes back from the background. */
    interface Listener {
        void onBackgroundStateChanged(boolean inBackground);
    }
}
