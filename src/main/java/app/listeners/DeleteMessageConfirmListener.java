package app.listeners;

import android.content.DialogInterface;
import android.widget.BaseAdapter;

import com.veldabex.practice.ChatMixActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Pattern;

public final class DeleteMessageConfirmListener implements DialogInterface.OnClickListener {
    public final ChatMixActivity activity;
    public final int position;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChatMixActivity chatActivity = activity;
        int position = this.position;
        c8.g_2 messagesRef = chatActivity.messagesRef;
        Object key = chatActivity.messages.get(position).get("key");
        Objects.requireNonNull(key);
        c8.g_2 messageRef = messagesRef.d(key.toString());
        p8.n_2 existing = androidx.lifecycle.o0_2.f(messageRef.b, null);
        h8.n_2 path = messageRef.b;
        Pattern pattern = k8.n_2.a;
        p8.b_2 lastKey = path.n();
        if ((lastKey != null && lastKey.d.startsWith(".") ? 0 : 1) == 0) {
            throw new c8.d_2(android.support.v4.media.c_2.a("Invalid write location: ").append(path.toString()).toString());
        }
        h8.n_2 writePath = messageRef.b;
        new h8.w0_2(writePath).e(null);
        Object normalized = l8.a_2.e(null);
        k8.n_2.c(normalized);
        p8.n_2 existing1 = p8.o_2.b(normalized, existing);
        k8.f_2 completion = k8.m_2.h();
        messageRef.a.n(new c8.e_2(messageRef, existing1, completion));
        Task task = (Task) completion.a;
        if (chatActivity.messages.get(position).containsKey("uploadphoto")) {
            h9.d_2 storage = chatActivity.storageHelper;
            Object photoUrl = chatActivity.messages.get(position).get("uploadphoto");
            Objects.requireNonNull(photoUrl);
            h9.k_2 storageRef = storage.g(photoUrl.toString());
            TaskCompletionSource<Void> source = new TaskCompletionSource<>();
            LinkedBlockingQueue queue = h9.a0_2.a;
            h9.b_2 deleteTask = new h9.b_2(storageRef, source);
            h9.a0_2.b.execute(deleteTask);
            source.getTask().addOnSuccessListener(chatActivity.fileHelper).addOnFailureListener(chatActivity.attachmentHelper);
        }
        chatActivity.messages.remove(position);
        ((BaseAdapter) chatActivity.messageList.getAdapter()).notifyDataSetChanged();
        ja.a_2.c(chatActivity, "Deleted message!", 0).show();
    }

    public DeleteMessageConfirmListener(ChatMixActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
