/*
 * Static helper that writes one map entry into shared preferences as a string.
 */
package prefs;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Objects;

/**
 * Copies one value of a database record into the shared preferences.
 */
public final class PreferenceHelper {

    private PreferenceHelper() {
    }

    /**
     * Stores map.get(key) as text under prefKey and commits at once. A missing value throws, as
     * the callers check containsKey first.
     */
    public static void putMapValue(Map<String, Object> map, String key, SharedPreferences.Editor editor, String prefKey) {
        // commit writes synchronously and its boolean result is dropped; a value such as the
        // integer 9 is stored as the text 9.
        editor.putString(prefKey, Objects.requireNonNull(map.get(key)).toString()).commit();
    }
}
