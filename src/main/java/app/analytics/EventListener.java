package app.analytics;

import android.os.Bundle;

/**
 * Receives a named event with its parameters.
 */
public interface EventListener {
    void onEvent(String str, Bundle bundle);
}
