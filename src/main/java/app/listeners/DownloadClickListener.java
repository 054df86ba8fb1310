/*
 * Handles a tap on an image attachment in the chat message list by downloading that message's
 * photo from Firebase Storage into the device's Download folder. Each listener is bound to one
 * message position, its container and two progress bars. Its shared state lives on the owning
 * activity: the isDownloading flag, a reused animator, the current attachment path, and the
 * success, failure and progress listeners the download task reports to. While isDownloading is
 * set, further taps on any item only show a notice.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.veldabex.practice.ChatMixActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.util.Objects;

import toasts.ToastHelper;

public final class DownloadClickListener implements View.OnClickListener {
    public final FrameLayout container;
    public final ProgressBar progressTop;
    public final ProgressBar progressBottom;
    /**
     * Position in the activity's messages list whose "uploadphoto" URL is downloaded; fixed when
     * the listener is created.
     */
    public final int index;
    public final ChatMixActivity.MessageAdapter owner;

    public DownloadClickListener(ChatMixActivity.MessageAdapter owner, FrameLayout container, ProgressBar progressTop, ProgressBar progressBottom, int index) {
        this.owner = owner;
        this.container = container;
        this.progressTop = progressTop;
        this.progressBottom = progressBottom;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // A single empty state set makes the one colour apply in every view state. The ripple is
        // built with no content or mask drawable.
        ColorStateList upload = new ColorStateList(new int[][]{new int[0]}, new int[]{Color.parseColor("#FF4336")});
        this.container.setBackground(new RippleDrawable(upload, null, null));
        // isDownloading acts as a busy flag: a tap while it is set only shows a notice.
        if (this.owner.activity.isDownloading) {
            ToastHelper.notice(this.owner.activity, "Download in progress...", Toast.LENGTH_SHORT).show();
        }
        else {
            this.owner.activity.isDownloading = true;
            // The activity's one animator is retargeted on each download, fading this container
            // from transparent to opaque linearly over one second.
            this.owner.activity.animator.setTarget(this.container);
            this.owner.activity.animator.setPropertyName("alpha");
            this.owner.activity.animator.setFloatValues(0f, 1f);
            this.owner.activity.animator.setDuration(1000);
            this.owner.activity.animator.setInterpolator(new LinearInterpolator());
            this.owner.activity.animator.start();
            this.progressTop.setVisibility(View.VISIBLE);
            this.progressBottom.setVisibility(View.VISIBLE);
            // Both listeners are replaced on each download, so progress and completion are
            // reported to this item's bars.
            this.owner.activity.downloadProgressListener = new ProgressBarUpdater(this.progressBottom);
            this.owner.activity.downloadSuccessListener = new DownloadSuccessListener(this.owner, this.progressTop, this.progressBottom);
            Object photoUrl = this.owner.activity.messages.get(this.index).get("uploadphoto");
            Objects.requireNonNull(photoUrl);
            // The name is taken in two steps because the last URL segment, once decoded, can
            // itself be a path. For example, a URL path ending in chat%2Fpic.jpg gives
            // "chat/pic.jpg", then "pic.jpg".
            String fileName = new File(Uri.parse(Uri.parse(photoUrl.toString()).getLastPathSegment()).getLastPathSegment()).getName();
            // Attachments whose final name segment is the same map to the same local path.
            this.owner.activity.attachmentPath = "/storage/emulated/0/Download/".concat(fileName);
            // The storage object is located from the full URL again, not from the derived file
            // name.
            StorageReference reference = this.owner.activity.firebaseStorage.getReferenceFromUrl(Objects.requireNonNull(this.owner.activity.messages.get(this.index).get("uploadphoto")).toString());
            Uri fileUri = Uri.fromFile(new File(this.owner.activity.attachmentPath));
            FileDownloadTask task = reference.getFile(fileUri);
            task.addOnSuccessListener(Preconditions.checkNotNull(this.owner.activity.downloadSuccessListener));
            // checkNotNull throws here if the activity's failure listener has not been set. In
            // that case the flag stays set and the task has only its success listener.
            task.addOnFailureListener(Preconditions.checkNotNull(this.owner.activity.failureListener));
            task.addOnProgressListener(Preconditions.checkNotNull(this.owner.activity.downloadProgressListener));
        }
    }
}
