/*
 * Click handler that opens HomeActivity's navigation drawer from the start edge, which is the left
 * in left-to-right layouts.
 */
package app.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.veldabex.practice.HomeActivity;

public final class OpenDrawerListener implements View.OnClickListener {
    public final HomeActivity activity;

    @Override
    public final void onClick(View view) {
        activity._drawer.openDrawer(GravityCompat.START);
    }

    public OpenDrawerListener(HomeActivity activity) {
        this.activity = activity;
    }
}
