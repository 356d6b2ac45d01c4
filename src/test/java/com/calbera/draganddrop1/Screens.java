package com.calbera.draganddrop1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: a player's presses and drops, and what the screen then shows and plays. */
final class Screens {
    private Screens() {
    }

    /** Presses the button with these words. */
    static void press(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        // The search matches any view whose text contains the words, ignoring case, and the first
        // match is clicked.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text),
                View.FIND_VIEWS_WITH_TEXT);
        assertFalse(activity.getString(text), found.isEmpty());
        found.get(0).performClick();
        // Running the main looper makes posted work and the started activity visible before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the button with these words and returns the screen that it starts. */
    static Class<?> click(Activity activity, int text) {
        press(activity, text);
        try {
            // Each call takes one started intent from the queue. If nothing was started, this
            // throws NullPointerException.
            return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The views whose id names begin with the prefix, in layout order. */
    static List<View> views(Activity activity, String prefix) {
        List<View> found = new ArrayList<>();
        // The search starts at the content view, so views outside the layout are skipped. The walk
        // is depth-first, parent before children.
        collect(activity.findViewById(android.R.id.content), prefix, found);
        return found;
    }

    private static void collect(View view, String prefix, List<View> found) {
        // Views without an id are skipped, because there is no entry name to read for NO_ID.
        if (view.getId() != View.NO_ID && view.getResources().getResourceEntryName(view.getId()).startsWith(prefix)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), prefix, found);
            }
        }
    }

    /**
     * Presses the item, which starts its drag, and drops it on the target. The host's part: the
     * drop carries the item as its local state, as Android hands on what startDrag was given.
     */
    static void drop(View item, View target) {
        // The touch must be handled, so the item needs a touch listener that starts the drag.
        assertTrue(item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        // Only ACTION_DROP is sent, with no STARTED or ENTERED before it, so the target must act
        // on the drop alone.
        target.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DROP, 0, 0, 0, 0, 0, item, null, null,
                null, null, false));
    }

    /** Lets the host play any clip, and keeps each player that the screens create. */
    static List<ShadowMediaPlayer> players() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every source gets a default media info, so any clip can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The listener is static, so each call replaces the one before it and only the newest list
        // fills.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    /** Checks that the last player created plays the clip, and is released once the clip ends. */
    static void assertPlaying(int clip, List<ShadowMediaPlayer> players) {
        // At least one player must exist; an empty list throws here.
        ShadowMediaPlayer last = players.get(players.size() - 1);
        assertEquals(clip, last.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, last.getState());
        // Advancing the clock by the clip's length lets completion run. END means the screen
        // released the player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(last.getMediaInfo().duration));
        assertEquals(ShadowMediaPlayer.State.END, last.getState());
    }

    /** Drops the item on its own target: the right count rises, the target shows the item's image. */
    static void assertRightDrop(Activity activity, ImageView item, ImageView target, int right,
            List<ShadowMediaPlayer> players) {
        drop(item, target);
        // The wrong count must still be 0, so only right drops may come before this on the screen.
        assertScores(activity, right, 0);
        // The target must hold the very same drawable object as the item.
        assertSame(item.getDrawable(), target.getDrawable());
        assertPlaying(R.raw.correct, players);
    }

    /** Drops the item on another target: the wrong count rises, the target keeps its image. */
    static void assertWrongDrop(Activity activity, ImageView item, ImageView target, List<ShadowMediaPlayer> players) {
        drop(item, target);
        // The counts must be exactly 0 and 1, so this needs a freshly set up screen.
        assertScores(activity, 0, 1);
        assertNotSame(item.getDrawable(), target.getDrawable());
        assertPlaying(R.raw.incorrect, players);
    }

    /** Checks the right and the wrong counts that the screen shows. */
    static void assertScores(Activity activity, int right, int wrong) {
        // cscore shows the right count and iscore the wrong count.
        assertEquals(String.valueOf(right), ((TextView) activity.findViewById(R.id.cscore)).getText().toString());
        assertEquals(String.valueOf(wrong), ((TextView) activity.findViewById(R.id.iscore)).getText().toString());
    }
}
