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
import org.robolectric.shadows.ShadowSoundPool;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NameTest {
    private static final List<Class<? extends Activity>> RING = Arrays.asList(NameOneActivity.class,
            NameTwoActivity.class, NameThreeActivity.class, NameFourActivity.class, NameFiveActivity.class,
            NameSixActivity.class, NameSevenActivity.class, NameEightActivity.class);

    @Test
    public void eachPictureSaysItsOwnName() throws Exception {
        for (Class<? extends Activity> screen : RING) {
            Activity activity = Robolectric.setupActivity(screen);
            ShadowSoundPool sounds = shadowOf((SoundPool) screen.getDeclaredField("mySounds").get(activity));
            List<View> pictures = Screens.views(activity, "cap");
            assertEquals(8, pictures.size());
            for (View picture : pictures) {
                // The picture capX says the clip X; NameFive's id spells its cn blackboard with "kk".
                String clip = activity.getResources().getResourceEntryName(picture.getId()).substring(3)
                        .replace("blackk", "black");
                sounds.clearPlayed();
                picture.performClick();
                assertTrue(clip, sounds.wasResourcePlayed(
                        activity.getResources().getIdentifier(clip, "raw", activity.getPackageName())));
            }
        }
    }

    @Test
    public void nextAndPreviousFollowTheRing() {
        for (int i = 0; i < RING.size(); i++) {
            Activity activity = Robolectric.setupActivity(RING.get(i));
            assertEquals(RING.get((i + 1) % RING.size()), Screens.click(activity, R.string.next));
            assertEquals(RING.get((i + RING.size() - 1) % RING.size()), Screens.click(activity, R.string.previous));
        }
    }
}
