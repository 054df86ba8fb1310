/*
 * Exercises HomeActivity under Robolectric: its five tabs and view pager, the navigation drawer
 * and the screens it starts, back-press exit handling, and what a signed-in member sees. Each test
 * builds a fresh activity and idles the main looper. The drawer's slide is stepped by hand, frame
 * by frame, because nothing is drawn to drive its animation. Member data is written to the
 * Firebase database users path, and the tests read back what the activity copied into the
 * "transfer" preferences.
 */
package com.veldabex.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.google.android.gms.ads.AdView;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

public class HomeTest extends TestSupport {

    private static HomeActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // 100 ms of main-looper time lets startup listeners and the pager settle before
        // assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return home;
    }

    /** Runs the drawer's slide frame by frame (Robolectric draws nothing, so nothing else would). */
    private static void settle(HomeActivity home) {
        // 60 frames of 16 ms is just under a second, long enough for the drawer's scroller to
        // finish sliding. computeScroll advances it one step per frame, as a draw pass would.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            home._drawer.computeScroll();
        }
    }

    private static void assertLit(HomeActivity home, int tab) {
        ImageView[] icons = {home.tabIconOne, home.tabIconTwo, home.tabIconThree, home.tabIconFour, home.tabIconFive};
        for (int i = 0; i < icons.length; i++) {
            // Exactly one icon carries the lit tint and all others the dim one, and the pager must
            // show the same index.
            int tint = icons[i].getImageTintList().getDefaultColor();
            assertEquals("tab " + i, i == tab ? Color.parseColor("#0D47A1") : Color.parseColor("#D8DCE8"), tint);
        }
        assertEquals(tab, home.viewPager.getCurrentItem());
    }

    private static String opened(HomeActivity home, int id) {
        home._drawer.openDrawer(GravityCompat.START);
        home.findViewById(id).performClick();
        Intent started = nextStarted(home);
        // Explicit intents are identified by their class name. Implicit ones, like the rate item,
        // by action and data string.
        return started.getComponent() != null ? started.getComponent().getClassName() : started.getAction() + " " + started.getDataString();
    }

    @Test
    public void tabsPickPagesAndTheDrawerOpensEachScreen() {
        signIn("u1", "ann@mail.example", "Ann");
        HomeActivity home = open();
        assertEquals(5, home.viewPager.getAdapter().getCount());
        assertLit(home, 0);
        assertTrue(home.findViewById(R.id.adView) instanceof AdView);
        assertTrue(((android.widget.FrameLayout) home.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);

        int[] tabs = {R.id.linear3, R.id.linear4, R.id.linear6, R.id.linear7, R.id.linear9};
        // Clicks go in the order 2, 4, 1, 3, 0, so every click moves away from a different tab and
        // each one is checked to dim the previous icon.
        for (int tab : new int[]{2, 4, 1, 3, 0}) {
            home.findViewById(tabs[tab]).performClick();
            assertLit(home, tab);
        }
        // Changing the page through the pager, as a swipe would, must relight the icons too.
        home.viewPager.setCurrentItem(3);
        assertLit(home, 3);

        home.findViewById(R.id.linear10).performClick();
        settle(home);
        // linear10 opens the drawer, which counts as open only after settle has run the slide.
        assertTrue(home._drawer.isDrawerOpen(GravityCompat.START));

        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.veldabex.practice", opened(home, R.id.rate));
        assertEquals(PolicyActivity.class.getName(), opened(home, R.id.policy));
        assertEquals(AboutActivity.class.getName(), opened(home, R.id.about));
        assertEquals(UploadActivity.class.getName(), opened(home, R.id.uoload));
        home.chatTab.performClick();
        assertEquals(ChatMixActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        String text = ((TextView) policy.findViewById(R.id.textview1)).getText().toString();
        // The policy text must mention each kind of data the app keeps.
        for (String kept : new String[]{"account name", "email", "photo", "upload", "messages"}) {
            assertTrue(kept, text.contains(kept));
        }
    }

    @Test
    public void backTwiceExitsAndTheCountResetsAfterThreeSeconds() throws InterruptedException {
        HomeActivity home = open();
        home._drawer.openDrawer(GravityCompat.START, false);
        // Back with the drawer open only closes it and does not count toward exit.
        home.onBackPressed();
        settle(home);
        assertFalse(home._drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(0, home.exitCount);

        home.onBackPressed();
        // The first counted back only warns; the activity stays open.
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // The test waits the full three seconds, then waits for the counter to return to zero, so
        // the next press starts a new count.
        Thread.sleep(3000);
        waitFor(() -> home.exitCount == 0);

        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // Two presses within the window finish the activity.
        assertTrue(home.isFinishing());
    }

    @Test
    public void theHeaderAndTheMemberItemsFollowTheSignIn() {
        HomeActivity out = open();
        // Signed out, the chat tab, the upload item and both header texts are hidden.
        assertEquals(View.GONE, out.chatTab.getVisibility());
        assertEquals(View.GONE, out.findViewById(R.id.uoload).getVisibility());
        assertEquals(View.GONE, out._nav_view_textview2.getVisibility());
        assertEquals(View.GONE, out._nav_view_textview6.getVisibility());

        signIn("u1", "ann@mail.example", "Ann");
        HomeActivity in = open();
        assertEquals(View.VISIBLE, in.chatTab.getVisibility());
        assertEquals(View.VISIBLE, in.findViewById(R.id.uoload).getVisibility());
        // Signed in, the header shows the member's name and email.
        assertEquals("Ann", in._nav_view_textview2.getText().toString());
        assertEquals("ann@mail.example", in._nav_view_textview6.getText().toString());
    }

    @Test
    public void theUsersListenerKeepsOnlyTheSignedInUsersNameAndPhoto() {
        signIn("u1", "ann@mail.example", "Ann");
        HomeActivity home = open();
        SharedPreferences transfer = home.getSharedPreferences("transfer", Context.MODE_PRIVATE);
        HashMap<String, Object> other = new HashMap<>();
        other.put("name", "Ben");
        other.put("photo", "file:///photos/ben.png");
        FirebaseDatabase.getInstance().getReference("users/u2").setValue(other);
        idle();
        // A users record for another uid must not change the stored name.
        assertEquals("", transfer.getString("username", ""));

        HashMap<String, Object> own = new HashMap<>();
        own.put("name", "Ann");
        own.put("photo", "file:///photos/ann.png");
        FirebaseDatabase.getInstance().getReference("users/u1").setValue(own);
        idle();
        assertEquals("Ann", transfer.getString("username", ""));
        // The signed-in member's own record fills both name and photo.
        assertEquals("file:///photos/ann.png", transfer.getString("photo", ""));

        // Changing just the name child must update the stored name too.
        FirebaseDatabase.getInstance().getReference("users/u1/name").setValue("Ann B");
        idle();
        assertEquals("Ann B", transfer.getString("username", ""));
    }
}
