/*
 * Failure callback for Play services tasks that ignores the exception.
 */
package app.listeners;

import com.google.android.gms.tasks.OnFailureListener;

public final class ChatFailureListener implements OnFailureListener {

    @Override
    public final void onFailure(Exception e) {
    }

}
