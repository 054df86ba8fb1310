// Compile-level stand-in for the intent dispatcher the measurement receiver hands intents to
// (play-services-measurement is not served).
package dispatch;

import android.content.Intent;

public interface IntentDispatcher {
    void dispatchIntent(Intent intent);

    void dispatchFollowUpIntent(Intent intent);
}
