/*
 * Checks that the About screen, once created, shows its app name, version and contact address. It
 * also checks that each of its eight cards has a white gradient background.
 */
package com.veldabex.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class AboutTest extends TestSupport {

    @Test
    public void aboutShowsItsTextsOnWhiteCards() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // visibleTexts gathers the text of shown views under the window's root, so hidden views do
        // not count.
        List<String> texts = visibleTexts(about.getWindow().getDecorView());
        assertTrue(texts.contains("Practice"));
        assertTrue(texts.contains("Version 1.0"));
        assertTrue(texts.contains("support@mail.example"));
        for (android.widget.LinearLayout card : new android.widget.LinearLayout[]{about.firstCard, about.secondCard, about.thirdCard,
                about.fourthCard, about.fifthCard, about.sixthCard, about.seventhCard, about.eighthCard}) {
            // The cast fails before the colour check if a card's background is not a
            // GradientDrawable.
            GradientDrawable background = (GradientDrawable) card.getBackground();
            assertEquals(Color.WHITE, background.getColor().getDefaultColor());
        }
    }
}
