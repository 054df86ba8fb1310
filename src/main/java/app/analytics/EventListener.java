/*
 * Single-method callback taking an app id and its event parameters.
 */
package app.analytics;

import android.os.Bundle;

/**
 * Receives an error event's parameters and the app id they belong to, if there is one.
 */
public interface EventListener {
    void onEvent(String appId, Bundle params);
}
