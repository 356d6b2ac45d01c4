/*
 * Checks the eight name screens, which link next and previous in a ring. Tapping each of a
 * screen's eight cap pictures plays the raw clip named after the picture's id. A stopped screen
 * must have released its SoundPool, and it must play again once restarted. The pool is read by
 * reflection from each activity's mySounds field. DeviceSoundPool records the release and plays
 * nothing afterwards, so a screen that kept using a released pool fails the return check.
 */
package com.calbera.draganddrop1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NameTest.DeviceSoundPool.class)
public class NameTest {
    /**
     * Order matters: next from index i must open i+1 and previous must open i-1, wrapping at both
     * ends.
     */
    private static final List<Class<? extends Activity>> RING = Arrays.asList(NameOneActivity.class,
            NameTwoActivity.class, NameThreeActivity.class, NameFourActivity.class, NameFiveActivity.class,
            NameSixActivity.class, NameSevenActivity.class, NameEightActivity.class);

    /** The host's SoundPool, which, as a device's does, plays nothing once it is released. */
    @Implements(SoundPool.class)
    public static class DeviceSoundPool extends ShadowSoundPool {
        /**
         * Set once the pool's native release runs, and never cleared, so it marks the pool as dead
         * for good.
         */
        boolean released;

        @Implementation
        protected void native_release() {
            released = true;
        }

        @Implementation
        @Override
        protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int player) {
            // A device SoundPool returns stream id 0 when play fails. Once released, this skips
            // the shadow's own play handling, so the clip is never recorded as played.
            return released ? 0 : super._play(soundId, left, right, priority, loop, rate, player);
        }
    }

    private static SoundPool sounds(Activity activity) throws Exception {
        // getDeclaredField looks only on the activity's own class, not its superclasses. get fails
        // with IllegalAccessException if the field is private to that class.
        return (SoundPool) activity.getClass().getDeclaredField("mySounds").get(activity);
    }

    /** Taps the picture capX and checks that it says the clip X. */
    private static void assertSays(Activity activity, View picture) throws Exception {
        // NameFive's id spells its cn blackboard with "kk".
        String clip = activity.getResources().getResourceEntryName(picture.getId()).substring(3)
                .replace("blackk", "black");
        // Clearing first means a clip played earlier, such as another picture's, cannot satisfy
        // the check below.
        ShadowSoundPool sounds = shadowOf(sounds(activity));
        sounds.clearPlayed();
        picture.performClick();
        // The clip name is the assertion message, so a failure names the sound that did not play.
        assertTrue(clip, sounds.wasResourcePlayed(
                activity.getResources().getIdentifier(clip, "raw", activity.getPackageName())));
    }

    @Test
    public void eachPictureSaysItsOwnName() throws Exception {
        for (Class<? extends Activity> screen : RING) {
            Activity activity = Robolectric.setupActivity(screen);
            List<View> pictures = Screens.views(activity, "cap");
            // Every name screen must have exactly eight views whose id name starts with cap.
            assertEquals(8, pictures.size());
            for (View picture : pictures) {
                assertSays(activity, picture);
            }
        }
    }

    @Test
    public void aScreenLeftFreesItsSoundsAndSpeaksAgainOnReturn() throws Exception {
        for (Class<? extends Activity> screen : RING) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            // The pool is kept from before the screen is left, because the release check below
            // must be made on this object, not on any pool the activity makes later.
            SoundPool left = sounds(controller.get());
            Screens.click(controller.get(), R.string.next);
            // Pause then stop is what a screen goes through when another screen opens over it, and
            // the pool must be released by the end of it.
            controller.pause().stop();
            assertTrue(screen.getName(), Shadow.<DeviceSoundPool>extract(left).released);
            // With DeviceSoundPool, the screen can only play again through a pool that has not
            // been released.
            controller.restart().resume();
            assertSays(controller.get(), Screens.views(controller.get(), "cap").get(0));
        }
    }

    @Test
    public void nextAndPreviousFollowTheRing() {
        for (int i = 0; i < RING.size(); i++) {
            Activity activity = Robolectric.setupActivity(RING.get(i));
            // Worked: at i = 7, (7+1)%8 = 0 gives NameOne; at i = 0, previous is (0+8-1)%8 = 7,
            // NameEight. Adding the size before subtracting keeps the remainder from going
            // negative.
            assertEquals(RING.get((i + 1) % RING.size()), Screens.click(activity, R.string.next));
            assertEquals(RING.get((i + RING.size() - 1) % RING.size()), Screens.click(activity, R.string.previous));
        }
    }
}
