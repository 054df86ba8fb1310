/*
 * Click listener for one subject row that passes the row's data to the download screen through
 * shared preferences. It writes type, name, book and size from the owner's subjects entry at the
 * stored position, then starts DownloadActivity with the row's image as a shared element.
 */
package app.listeners;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.veldabex.practice.DownloadActivity;
import com.veldabex.practice.UploadActivity;

import prefs.PreferenceHelper;

public final class OpenDownloadListener implements View.OnClickListener {

    public final UploadActivity.SubjectAdapter adapter;
    public final int position;
    public final ImageView image;

    public OpenDownloadListener(UploadActivity.SubjectAdapter adapter, int position, ImageView image) {
        this.adapter = adapter;
        this.position = position;
        this.image = image;
    }

    @Override
    public final void onClick(View v) {
        // commit writes synchronously, so type is stored before the new screen starts.
        this.adapter.owner.transferPrefs.edit().putString("type", "teacher").commit();
        PreferenceHelper.putMapValue(this.adapter.owner.subjects.get(this.position), "name", this.adapter.owner.transferPrefs.edit(), "name");
        PreferenceHelper.putMapValue(this.adapter.owner.subjects.get(this.position), "book", this.adapter.owner.transferPrefs.edit(), "book");
        if (this.adapter.owner.subjects.get(this.position).containsKey("size")) {
            PreferenceHelper.putMapValue(this.adapter.owner.subjects.get(this.position), "size", this.adapter.owner.transferPrefs.edit(), "size");
        } else {
            // Removing size keeps a value left over from an earlier row from reaching the download
            // screen.
            this.adapter.owner.transferPrefs.edit().remove("size").commit();
        }
        this.adapter.owner.resultIntent.setClass(this.adapter.owner.getApplicationContext(), DownloadActivity.class);
        Intent intent = this.adapter.owner.resultIntent;

        this.image.setTransitionName("crn");
        // The image and the transition share the name "crn", set on the line above.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this.adapter.owner, this.image, "crn");
        this.adapter.owner.startActivity(intent, options.toBundle());
    }

}
