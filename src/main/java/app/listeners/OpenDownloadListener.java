package app.listeners;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.veldabex.practice.DownloadActivity;
import com.veldabex.practice.UploadActivity;

import prefs.PreferenceHelper;

public final class OpenDownloadListener implements View.OnClickListener {

    public final UploadActivity.SubjectAdapter holder;
    public final int position;
    public final ImageView image;

    public OpenDownloadListener(UploadActivity.SubjectAdapter holder, int position, ImageView image) {
        this.holder = holder;
        this.position = position;
        this.image = image;
    }

    @Override
    public final void onClick(View v) {
        // commit writes synchronously, so each value is stored before DownloadActivity starts.
        SharedPreferences.Editor editor1 = this.holder.owner.transferPrefs.edit();
        editor1.putString("type", "teacher").commit();
        SharedPreferences.Editor editor2 = this.holder.owner.transferPrefs.edit();
        PreferenceHelper.putMapValue(this.holder.owner.subjects.get(this.position), "name", editor2, "name");
        SharedPreferences.Editor editor3 = this.holder.owner.transferPrefs.edit();
        PreferenceHelper.putMapValue(this.holder.owner.subjects.get(this.position), "book", editor3, "book");
        // size is removed when the entry has none, so an earlier item's size never carries over.
        if (this.holder.owner.subjects.get(this.position).containsKey("size")) {
            SharedPreferences.Editor editor4 = this.holder.owner.transferPrefs.edit();
            PreferenceHelper.putMapValue(this.holder.owner.subjects.get(this.position), "size", editor4, "size");
        } else {
            this.holder.owner.transferPrefs.edit().remove("size").commit();
        }
        // Reuses the owner's shared intent, so its existing extras go along to the download
        // screen.
        this.holder.owner.resultIntent.setClass(this.holder.owner.getApplicationContext(), DownloadActivity.class);
        Intent intent = this.holder.owner.resultIntent;

        // The same name is passed to makeSceneTransitionAnimation below, and the target view must
        // use it too for the shared transition.
        this.image.setTransitionName("crn");
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this.holder.owner, this.image, "crn");
        this.holder.owner.startActivity(intent, options.toBundle());
    }

}
