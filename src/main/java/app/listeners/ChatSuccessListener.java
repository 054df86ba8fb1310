/*
 * Success callback for Play services tasks that ignores the result.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ChatSuccessListener implements OnSuccessListener {

    @Override
    public final void onSuccess(Object result) {
    }

}
