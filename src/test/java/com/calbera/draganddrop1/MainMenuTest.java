/*
 * Checks that the manifest's launcher is the main menu, that each of the menu's four buttons,
 * found by label, starts its own screen, and that the instructions screen leads back.
 */
package com.calbera.draganddrop1;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void launcherIsTheMainMenu() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calbera.draganddrop1");
        // A missing launcher leaves launch null, so this fails with a NullPointerException rather
        // than an assertion message.
        assertEquals(MainMenuActivity.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void eachButtonStartsItsScreen() {
        MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
        assertEquals(NameOneActivity.class, Screens.click(menu, R.string.name));
        assertEquals(IdenificationOneActivity.class, Screens.click(menu, R.string.identification));
        // The spelling button opens the vowels screen, which is the first screen of the spelling
        // chain.
        assertEquals(VowelsActivity.class, Screens.click(menu, R.string.spelling));
        assertEquals(InstructionsActivity.class, Screens.click(menu, R.string.instructions));
    }

    @Test
    public void instructionsLeadBackToTheMainMenu() {
        Activity instructions = Robolectric.setupActivity(InstructionsActivity.class);
        assertEquals(MainMenuActivity.class, Screens.click(instructions, R.string.mainmenu));
    }
}
