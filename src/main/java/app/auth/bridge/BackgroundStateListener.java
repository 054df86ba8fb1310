/*
 * Interrupts the persistent connection when the app goes to the background and resumes it on
 * return. Both calls pass the same reason string, so the two literals must stay identical.
 */
package app.auth.bridge;

import connection.PersistentConnection;
import platform.BackgroundMonitor;

public final class BackgroundStateListener implements BackgroundMonitor.Listener {
    public final PersistentConnection connection;

    public BackgroundStateListener(final PersistentConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onBackgroundStateChanged(final boolean inBackground) {
        if(inBackground) {
            connection.interrupt("app_in_background");
        } else {
            connection.resume("app_in_background");
        }
    }
}
