package app.listeners;

import android.view.View;

import com.veldabex.practice.UploadActivity;

public final class SelectFirstAudienceListener implements View.OnClickListener {
    public final UploadActivity activity;

    @Override
    public final void onClick(View view) {
        activity.checkBox1.setChecked(true);
        activity.checkBox2.setChecked(false);
    }

    public SelectFirstAudienceListener(UploadActivity activity) {
        this.activity = activity;
    }
}
