/*
 * Click listener that marks the fifth tab icon active, clears the other four and moves the home
 * pager to the fifth page.
 */
package app.listeners;

import android.view.View;

import com.veldabex.practice.HomeActivity;

public final class SelectTab4Listener implements View.OnClickListener {

    public final HomeActivity activity;

    public SelectTab4Listener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HomeActivity.updateTabState(this.activity.tabIconOne, false);
        HomeActivity.updateTabState(this.activity.tabIconTwo, false);
        HomeActivity.updateTabState(this.activity.tabIconThree, false);
        HomeActivity.updateTabState(this.activity.tabIconFour, false);
        HomeActivity.updateTabState(this.activity.tabIconFive, true);
        // Page indexes start at 0, so index 4 is the fifth tab, matching tabIconFive above.
        this.activity.viewPager.setCurrentItem(4);
    }

}
