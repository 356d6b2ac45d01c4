/*
 * Checks both identification screens. Each public drag field dropped on its matching dropplace
 * field raises the right count and puts the word's image on the picture. A word on another picture
 * raises the wrong count. Reset starts the same screen again, and next and previous each open the
 * other screen. Field pairs are found by reflection, and each drop's sound is checked through the
 * players list that Screens.players fills.
 */
package com.calbera.draganddrop1;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IdentificationTest {
    /**
     * JUnit builds a new instance for each test method, so each test collects its players into a
     * new list.
     */
    private final List<ShadowMediaPlayer> players = Screens.players();

    @Test
    public void everyWordMatchesItsOwnPicture() throws Exception {
        for (Class<? extends Activity> screen : List.of(IdenificationOneActivity.class, IdentifactionTwoActivity.class)) {
            Activity activity = Robolectric.setupActivity(screen);
            // After each drop, assertRightDrop expects the shown right count to equal this running
            // total and the wrong count to stay at 0.
            int right = 0;
            // The activity pairs each word field dragX with its picture field dropplaceX.
            for (Field word : screen.getFields()) {
                // substring(4) strips the four characters of drag, so the partner is dropplace
                // plus the rest of the name. getField sees only public fields and throws
                // NoSuchFieldException if that partner is missing.
                if (word.getName().startsWith("drag")) {
                    ImageView card = (ImageView) word.get(activity);
                    ImageView picture = (ImageView) screen.getField("dropplace" + word.getName().substring(4)).get(activity);
                    Screens.assertRightDrop(activity, card, picture, ++right, players);
                }
            }
            // getFields gives no set order, but the count does not depend on order: each screen
            // must expose exactly 16 public drag fields, and each must have matched.
            assertEquals(16, right);
        }
    }

    @Test
    public void aWordOnAnotherPictureCountsWrong() {
        IdenificationOneActivity one = Robolectric.setupActivity(IdenificationOneActivity.class);
        // A freshly set up screen starts both counts at zero, so a single wrong drop must show 0
        // right and 1 wrong.
        Screens.assertWrongDrop(one, one.dragcrayon, one.dropplacepaint, players);
        IdentifactionTwoActivity two = Robolectric.setupActivity(IdentifactionTwoActivity.class);
        Screens.assertWrongDrop(two, two.dragbook, two.dropplacechair, players);
    }

    @Test
    public void resetStartsTheScreenAfresh() {
        IdentifactionTwoActivity activity = Robolectric.setupActivity(IdentifactionTwoActivity.class);
        // The drop changes the screen's state first, so reset is pressed on a screen in play. Only
        // the class it starts is checked.
        Screens.drop(activity.dragbook, activity.dropplacechair);
        assertEquals(IdentifactionTwoActivity.class, Screens.click(activity, R.string.reset));
    }

    @Test
    public void nextAndPreviousOpenTheOtherScreen() {
        Activity one = Robolectric.setupActivity(IdenificationOneActivity.class);
        // There are only two screens, so next and previous both lead to the other one.
        assertEquals(IdentifactionTwoActivity.class, Screens.click(one, R.string.next));
        assertEquals(IdentifactionTwoActivity.class, Screens.click(one, R.string.previous));
        Activity two = Robolectric.setupActivity(IdentifactionTwoActivity.class);
        assertEquals(IdenificationOneActivity.class, Screens.click(two, R.string.next));
        assertEquals(IdenificationOneActivity.class, Screens.click(two, R.string.previous));
    }
}
