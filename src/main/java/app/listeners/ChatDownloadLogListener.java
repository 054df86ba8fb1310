package app.listeners;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.OnProgressListener;
import com.veldabex.practice.ChatMixActivity;

public final class ChatDownloadLogListener implements OnProgressListener<FileDownloadTask.TaskSnapshot> {
    @Override
    public final void onProgress(FileDownloadTask.TaskSnapshot snapshot) {
        FileDownloadTask.TaskSnapshot task = (FileDownloadTask.TaskSnapshot) snapshot;
        int defaultValue = ChatMixActivity.DEFAULT_VALUE;
        long transferred = task.getBytesTransferred();
        long total = task.getTotalByteCount();
    }
}
