/*
 * Click listener that marks the fourth tab icon active, clears the other four and moves the home
 * pager to the fourth page.
 */
package app.listeners;

import android.view.View;

import com.veldabex.practice.HomeActivity;

public final class SelectTab3Listener implements View.OnClickListener {

    public final HomeActivity activity;

    public SelectTab3Listener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HomeActivity.updateTabState(this.activity.tabIconOne, false);
        HomeActivity.updateTabState(this.activity.tabIconTwo, false);
        HomeActivity.updateTabState(this.activity.tabIconThree, false);
        HomeActivity.updateTabState(this.activity.tabIconFour, true);
        HomeActivity.updateTabState(this.activity.tabIconFive, false);
        // Page indexes start at 0, so index 3 is the fourth tab, matching tabIconFour above.
        this.activity.viewPager.setCurrentItem(3);
    }

}
