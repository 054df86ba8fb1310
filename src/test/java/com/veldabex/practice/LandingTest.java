/*
 * Robolectric checks of the Home screen. Each test builds a fresh HomeActivity through open, then
 * drives the image slider's timer, the contact animation or the sign-in button, and inspects what
 * it shows or the intents it starts. The sign-in test signs in and then opens a second activity
 * rather than rechecking the first, because Home settles the button's visibility when it is built.
 */
package com.veldabex.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.glide.slider.library.SliderLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

public class LandingTest extends TestSupport {

    /**
     * Runs the activity through its whole start-up, then idles the main looper so that work Home
     * posted during start-up has run before any assertion.
     */
    private static HomeActivity open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    /**
     * A slide's bundle carries its index as text and, under extraShit, a string naming its image
     * one past that index, so position "1" must mention advert2.jpg. The slider's visible texts
     * must then be exactly the one caption.
     */
    private static void assertSlide(SliderLayout slider, String position, String caption) {
        Bundle extras = slider.getCurrentSlider().getBundle();
        assertEquals(position, extras.getString("position"));
        assertTrue(extras.getString("extraShit").contains("advert" + (Integer.parseInt(position) + 1) + ".jpg"));
        List<String> shown = visibleTexts(slider);
        assertEquals(List.of(caption), shown);
    }

    @Test
    public void theSliderShowsBothAdvertsInTurn() {
        HomeActivity home = open();
        SliderLayout slider = (SliderLayout) ((LinearLayout) home.findViewById(R.id.rawad)).getChildAt(0);
        assertSlide(slider, "0", "Affordable Online learning");
        // Seven seconds of looper time let the slider move on once. The third check shows it wraps
        // from the second advert back to the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertSlide(slider, "1", "Affordable Online learning, contact us today.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertSlide(slider, "0", "Affordable Online learning");
    }

    @Test
    public void theContactAnimationOpensWhatsApp() {
        HomeActivity home = open();
        home.findViewById(R.id.lottie1).performClick();
        Intent chat = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("http://wa.me/+15555550100", chat.getDataString());
    }

    @Test
    public void theSignInButtonShowsOnlyWhenSignedOut() {
        HomeActivity out = open();
        assertEquals(View.VISIBLE, out.findViewById(R.id.google).getVisibility());
        assertEquals(View.VISIBLE, out.findViewById(R.id.textview18).getVisibility());
        out.findViewById(R.id.google).performClick();
        assertEquals(SignActivity.class.getName(), nextStarted(out).getComponent().getClassName());

        signIn("u1", "ann@mail.example", "Ann");
        HomeActivity in = open();
        assertEquals(View.GONE, in.findViewById(R.id.google).getVisibility());
        assertEquals(View.GONE, in.findViewById(R.id.textview18).getVisibility());
    }
}
