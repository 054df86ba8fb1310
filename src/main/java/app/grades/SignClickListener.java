package app.grades;

import android.view.View;

import com.veldabex.practice.SignActivity;

/**
 * Reuses the fragment's firstIntent, and setClass replaces any earlier target before each launch.
 */
public final class SignClickListener implements View.OnClickListener {
    public final LandingFragment activity;

    public SignClickListener(final LandingFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.firstIntent.setClass(activity.getContext(), SignActivity.class);
        activity.startActivity(activity.firstIntent);
    }
}
