/*
 * Builds toasts for three kinds of message without showing them, so callers chain show(). notice
 * and success let the caller pick the duration, while failure is always short.
 */
package toasts;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's three kinds of toast: a notice, a success and a failure.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static Toast notice(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    public static Toast failure(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
