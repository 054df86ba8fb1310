/*
 * Page change listener that keeps the home tab icons in step with the pager. When a page is
 * selected, it marks the icon with the same index active and the other four inactive. This follows
 * the same pattern as SelectTab1Listener to SelectTab4Listener and mode 0 of
 * HomeTabOrPasswordToggleListener, so a swipe and a tap leave the icons the same. Scroll and
 * scroll-state events are ignored.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.veldabex.practice.HomeActivity;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final HomeActivity activity;

    public TabPageChangeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // Positions 0 to 4 map to tabIconOne to tabIconFive in order; any other position changes
        // no icon.
        if (position == 0) {
            HomeActivity.updateTabState(this.activity.tabIconOne, true);
            HomeActivity.updateTabState(this.activity.tabIconTwo, false);
            HomeActivity.updateTabState(this.activity.tabIconThree, false);
            HomeActivity.updateTabState(this.activity.tabIconFour, false);
            HomeActivity.updateTabState(this.activity.tabIconFive, false);
        }
        // These are separate if statements, but each position matches at most one of them.
        if (position == 1) {
            HomeActivity.updateTabState(this.activity.tabIconOne, false);
            HomeActivity.updateTabState(this.activity.tabIconTwo, true);
            HomeActivity.updateTabState(this.activity.tabIconThree, false);
            HomeActivity.updateTabState(this.activity.tabIconFour, false);
            HomeActivity.updateTabState(this.activity.tabIconFive, false);
        }
        if (position == 2) {
            HomeActivity.updateTabState(this.activity.tabIconOne, false);
            HomeActivity.updateTabState(this.activity.tabIconTwo, false);
            HomeActivity.updateTabState(this.activity.tabIconThree, true);
            HomeActivity.updateTabState(this.activity.tabIconFour, false);
            HomeActivity.updateTabState(this.activity.tabIconFive, false);
        }
        if (position == 3) {
            HomeActivity.updateTabState(this.activity.tabIconOne, false);
            HomeActivity.updateTabState(this.activity.tabIconTwo, false);
            HomeActivity.updateTabState(this.activity.tabIconThree, false);
            HomeActivity.updateTabState(this.activity.tabIconFour, true);
            HomeActivity.updateTabState(this.activity.tabIconFive, false);
        }
        if (position == 4) {
            HomeActivity.updateTabState(this.activity.tabIconOne, false);
            HomeActivity.updateTabState(this.activity.tabIconTwo, false);
            HomeActivity.updateTabState(this.activity.tabIconThree, false);
            HomeActivity.updateTabState(this.activity.tabIconFour, false);
            HomeActivity.updateTabState(this.activity.tabIconFive, true);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageScrollStateChanged(int state) {}

}
