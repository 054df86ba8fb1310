package app.auth.bridge;

import connection.Connection;
import connection.PersistentConnection;
import platform.BackgroundMonitor;

public final class BackgroundStateListener implements BackgroundMonitor.Listener {
    public final Connection connection;

    public BackgroundStateListener(final PersistentConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onBackgroundStateChanged(final boolean inBackground) {
        // Both calls use the same reason key, so each resume pairs with the interrupt made when
        // the app went to the background.
        if(inBackground) {
            ((PersistentConnection) connection).interrupt("app_in_background");
        } else {
            ((PersistentConnection) connection).resume("app_in_background");
        }
    }
}
