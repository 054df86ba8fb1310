/*
 * Robolectric checks of Google sign-in. Each test reaches SignActivity the way a user does, from
 * Home's button, answers the account chooser with a crafted result, and checks the shared
 * preferences, the users records in the database, the toast and the next screen. A new account
 * gets a record and the profile flag, and a known one keeps its record. A cancelled or broken
 * answer leaves the user on the sign-in screen with nothing written.
 */
package com.veldabex.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class SignInTest extends TestSupport {

    /**
     * Building SignActivity from the intent Home actually started keeps any extras Home adds. The
     * class check fails early if the button leads elsewhere.
     */
    private SignActivity openFromLanding() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.findViewById(R.id.google).performClick();
        Intent sign = nextStarted(home);
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        return Robolectric.buildActivity(SignActivity.class, sign).setup().get();
    }

    /** Taps the Google button and answers the account chooser. */
    private static void choose(SignActivity sign, int resultCode, Intent account) {
        sign.googleButton.performClick();
        // The icon is hidden as soon as the button is tapped, before any answer comes back; the
        // cancel and failure tests check that it returns.
        assertEquals(View.GONE, sign.googleIcon.getVisibility());
        ShadowActivity.IntentForResult chooser = shadowOf(sign).getNextStartedActivityForResult();
        assertEquals(101, chooser.requestCode);
        // receiveResult hands the answer to the activity's result callback under request code 101,
        // and the idle runs the sign-in work that callback queues on the main looper.
        shadowOf(sign).receiveResult(chooser.intent, resultCode, account);
        idle();
    }

    @Test
    public void aNewUserSignsInGetsARecordAndHome() {
        SignActivity sign = openFromLanding();
        choose(sign, Activity.RESULT_OK, chosenAccount("u1", "ann@mail.example", "Ann", "file:///photos/ann.png"));

        SharedPreferences transfer = sign.getSharedPreferences("transfer", Context.MODE_PRIVATE);
        assertEquals("Ann", transfer.getString("username", ""));
        assertEquals("file:///photos/ann.png", transfer.getString("photo", ""));
        HashMap<String, Object> user = read("users/u1");
        assertEquals("u1", user.get("uid"));
        assertEquals("Ann", user.get("name"));
        assertEquals("file:///photos/ann.png", user.get("photo"));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()), user.get("date"));
        // The profile flag is written only for a first sign-in; the returning-user test expects it
        // to be empty.
        assertEquals("true", sign.getSharedPreferences("profile", Context.MODE_PRIVATE).getString("new", ""));
        assertEquals("Login success", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), nextStarted(sign).getComponent().getClassName());
        assertTrue(sign.isFinishing());
    }

    @Test
    public void aReturningUserIsNotWrittenAgain() {
        // Signing in here and writing a record under users/u2 beforehand makes the account known,
        // so the app should find that record and leave it alone.
        signIn("u2", "ben@mail.example", "Ben");
        HashMap<String, Object> earlier = new HashMap<>();
        earlier.put("name", "Ben from before");
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference("users/u2").setValue(earlier);

        SignActivity sign = openFromLanding();
        choose(sign, Activity.RESULT_OK, chosenAccount("u2", "ben@mail.example", "Ben", "file:///photos/ben.png"));

        // The record still equals the earlier map even though the chosen account has another
        // photo, while the transfer preferences still take the new name.
        assertEquals(earlier, read("users/u2"));
        assertEquals("Ben", sign.getSharedPreferences("transfer", Context.MODE_PRIVATE).getString("username", ""));
        assertEquals("", sign.getSharedPreferences("profile", Context.MODE_PRIVATE).getString("new", ""));
        assertEquals(HomeActivity.class.getName(), nextStarted(sign).getComponent().getClassName());
    }

    @Test
    public void cancellingTheChooserShowsTheGoogleIconAgain() {
        SignActivity sign = openFromLanding();
        choose(sign, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, sign.googleIcon.getVisibility());
        assertNoScreenOpened(sign);
        // read gives null because nothing at all exists under users.
        assertNull(read("users"));
    }

    /**
     * Drains every started intent. An intent with a component would open a screen of the app and
     * fails the test, while implicit intents with no component are allowed.
     */
    private static void assertNoScreenOpened(Activity activity) {
        for (Intent started = nextStarted(activity); started != null; started = nextStarted(activity)) {
            assertNull(started.getComponent());
        }
    }

    @Test
    public void aFailedSignInSaysSoAndOffersTheButtonAgain() {
        SignActivity sign = openFromLanding();
        // An answer with no idToken extra counts as no account chosen. The second tap shows the
        // button still works after a failure, and a token unlike the ones chosenAccount builds is
        // reported as a failed login with the loading bar hidden.
        choose(sign, Activity.RESULT_OK, new Intent());
        assertTrue(ShadowToast.getTextOfLatestToast().toString().contains("No account was chosen"));

        choose(sign, Activity.RESULT_OK, new Intent().putExtra("idToken", "not a token"));
        assertEquals("Login failed, please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, sign.loadingBar.getVisibility());
        assertEquals(View.VISIBLE, sign.googleIcon.getVisibility());
        assertNoScreenOpened(sign);
        assertNull(read("users"));
    }
}
