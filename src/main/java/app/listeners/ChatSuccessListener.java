package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

public final class ChatSuccessListener implements OnSuccessListener {

    @Override
    public final void onSuccess(Object result) {
        // The result must be a download snapshot, otherwise the cast throws.
        FileDownloadTask.TaskSnapshot snapshot = (FileDownloadTask.TaskSnapshot) result;
        @SuppressWarnings("unused")
        long count = snapshot.getTotalByteCount();
    }

}
