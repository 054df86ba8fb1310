package app.listeners;

import android.view.View;

import com.veldabex.practice.HomeActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    @Override
    public final void onClick(View view) {
        activity.drawerLayout.r();
    }

    public HomeClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
