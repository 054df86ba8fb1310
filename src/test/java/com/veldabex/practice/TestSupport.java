/*
 * Base for the app's Robolectric tests: it runs them under the Robolectric runner, resets Firebase
 * after each test and offers shared helpers. Tests build activities, sign an account in with
 * signIn, read database paths with read, and drain started intents with nextStarted. idle and
 * waitFor move the main looper so that callbacks queued by the app run before the assertions.
 */
package com.veldabex.practice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up for the app's Robolectric tests: each test starts from a fresh FirebaseApp (so
 * the database, storage and sign-in stand-ins start empty), and helpers drive the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

    /**
     * Clearing after each test means the sign-ins and values one test writes are gone when the
     * next test builds its FirebaseApp.
     */
    @After
    public void clearFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    /** Runs what is queued on the main looper. */
    public static void idle() {
        // Only work already due runs here; delayed posts wait until looper time is moved on, as
        // LandingTest does with idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background work may be involved). */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after ten seconds of wall time. Each pass idles the looper, checks the
        // condition, then sleeps 10 ms so background threads can progress. The timeout is asserted
        // only after a failed check, so a condition met on the last pass still passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    public static void grantStorage() {
        // Granting both permissions to the application makes the app's permission check pass, so
        // no permission request is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** What the account chooser hands back for a Google account. */
    public static Intent chosenAccount(String uid, String email, String name, String photo) {
        try {
            // The idToken extra is JSON text with the keys sub, email, name and picture, which
            // signIn passes on as the Google ID token.
            String token = new JSONObject().put("sub", uid).put("email", email).put("name", name).put("picture", photo).toString();
            return new Intent().putExtra("idToken", token);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs the account in with the auth stand-in, as SignActivity does. */
    public static void signIn(String uid, String email, String name) {
        Intent account = chosenAccount(uid, email, name, "file:///photos/" + uid + ".png");
        // The access token is null. The task must already be successful when it returns, so this
        // helper needs sign-in to complete without any idling.
        Task<?> task = FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account.getStringExtra("idToken"), null));
        assertTrue(task.isSuccessful());
    }

    /** The value at a database path, read the way the app reads it. */
    public static HashMap<String, Object> read(String path) {
        AtomicReference<HashMap<String, Object>> value = new AtomicReference<>();
        // Returns null when the path holds nothing, or when the listener has not been called or
        // was cancelled. The idle before returning lets the listener run first.
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.set(snapshot.getValue(new GenericTypeIndicator<HashMap<String, Object>>() { }));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value.get();
    }

    public static Intent nextStarted(Activity activity) {
        // Takes the next started intent off Robolectric's queue, or gives null once the queue is
        // empty, so each started screen is seen only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts a user sees in a view tree, in order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE hides its whole
     * subtree, and empty texts are left out. Unlike StartApp's print, nothing is dropped for lying
     * off screen.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
