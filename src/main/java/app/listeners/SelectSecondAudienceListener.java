package app.listeners;

import android.view.View;

import com.veldabex.practice.UploadActivity;

public final class SelectSecondAudienceListener implements View.OnClickListener {
    public final UploadActivity activity;

    @Override
    public final void onClick(View view) {
        activity.checkBox1.setChecked(false);
        activity.checkBox2.setChecked(true);
    }

    public SelectSecondAudienceListener(UploadActivity activity) {
        this.activity = activity;
    }
}
