/*
 * Checks the spelling chain, the vowels screen followed by 32 word screens. Each letter slot
 * accepts the tile for its own letter, and a z tile on the first slot counts as wrong. Reset sets
 * both counts back to zero, and next and previous walk the chain. Slots and tiles are paired by
 * resource id names, found with Screens.views and getIdentifier, and each drop's sound is checked
 * through the players list.
 */
package com.calbera.draganddrop1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpellingTest {
    /** Vowels, then the 32 words, in the order that Next takes them. */
    private static final List<Class<? extends Activity>> CHAIN = List.of(VowelsActivity.class,
            SpellingOneActivity.class, SpellingTwoActivity.class, SpellingThreeActivity.class,
            SpellingFourActivity.class, SpellingFiveActivity.class, SpellingSixActivity.class,
            SpellingSevenActivity.class, SpellingEightActivity.class, SpellingNineActivity.class,
            SpellingTenActivity.class, SpellingElevenActivity.class, SpellingtwelveActivity.class,
            SpellingThirteenActivity.class, SpellingFourteenActivity.class, SpellingFifteenActivity.class,
            SpellingSixteenActivity.class, SpellingSeventeenActivity.class, SpellingEighteenActivity.class,
            SpellingNineteenActivity.class, SpellingTwentyActivity.class, SpellingTwentyOneActivity.class,
            SpellingTwentyTwoActivity.class, SpellingTwentyThreeActivity.class, SpellingTwentyFourActivity.class,
            SpellingTwentyFiveActivity.class, SpellingTwentySixActivity.class, SpellingTwentySevenActivity.class,
            SpellingTwentyEightActivity.class, SpellingTwentyNineActivity.class, SpellingThirtyActivity.class,
            SpellingThirtyOneActivity.class, SpellingThirtyTwoActivity.class);

    /**
     * JUnit makes a new instance for each test method, so each test gathers players into a new
     * list.
     */
    private final List<ShadowMediaPlayer> players = Screens.players();

    @Test
    public void everySlotOnEveryScreenTakesItsOwnLetter() {
        for (Class<? extends Activity> screen : CHAIN) {
            // Each screen is set up fresh, so both counts start at zero and right can follow the
            // shown count.
            Activity activity = Robolectric.setupActivity(screen);
            List<View> slots = Screens.views(activity, "letter");
            // A screen with no letter slots fails here, with the screen's class as the message,
            // instead of passing without any checks.
            assertFalse(screen.getName(), slots.isEmpty());
            int right = 0;
            for (View slot : slots) {
                // The slot letterX, or letterX1 where X repeats, takes the tile letX.
                String letter = activity.getResources().getResourceEntryName(slot.getId()).substring(6, 7);
                ImageView tile = activity.findViewById(
                        activity.getResources().getIdentifier("let" + letter, "id", activity.getPackageName()));
                // When a letter repeats, the same tile is dropped again on the next slot, and each
                // right drop must still raise the count by one.
                Screens.assertRightDrop(activity, tile, (ImageView) slot, ++right, players);
            }
        }
    }

    @Test
    public void aWrongLetterCountsWrongOnEveryScreen() {
        for (Class<? extends Activity> screen : CHAIN) {
            // A fresh activity for each screen, so the wrong drop must show 0 right and 1 wrong.
            Activity activity = Robolectric.setupActivity(screen);
            // No word here takes a z.
            Screens.assertWrongDrop(activity, activity.findViewById(R.id.letz),
                    (ImageView) Screens.views(activity, "letter").get(0), players);
        }
    }

    @Test
    public void resetClearsTheCounts() {
        ActivityController<SpellingOneActivity> controller = Robolectric.buildActivity(SpellingOneActivity.class).setup();
        View tile = controller.get().findViewById(R.id.leta);
        // The a tile on the r slot counts as wrong and on the a slot as right, giving 1 and 1
        // before reset.
        Screens.drop(tile, controller.get().letterr);
        Screens.drop(tile, controller.get().lettera);
        Screens.assertScores(controller.get(), 1, 1);
        // press rather than click, because reset is judged only by the counts it shows, not by any
        // screen it starts.
        Screens.press(controller.get(), R.string.reset);
        Screens.assertScores(controller.get(), 0, 0);
    }

    @Test
    public void nextAndPreviousRunFromVowelsThroughTheWordsAndRound() {
        for (int i = 0; i < CHAIN.size(); i++) {
            Activity activity = Robolectric.setupActivity(CHAIN.get(i));
            // Worked: at the last index, 32, next wraps to index 1, SpellingOne, not back to
            // vowels. At index 0, previous from vowels opens the main menu.
            assertEquals(CHAIN.get(i + 1 < CHAIN.size() ? i + 1 : 1), Screens.click(activity, R.string.next));
            assertEquals(i > 0 ? CHAIN.get(i - 1) : MainMenuActivity.class, Screens.click(activity, R.string.previous));
        }
    }

    @Test
    public void vowelsOpenTheSpellingInstructions() {
        Activity vowels = Robolectric.setupActivity(VowelsActivity.class);
        assertEquals(SpellingInstructionsActivity.class, Screens.click(vowels, R.string.instructions));
        // Setting up the instructions screen checks only that it can be created and shown without
        // throwing.
        Robolectric.setupActivity(SpellingInstructionsActivity.class);
    }
}
