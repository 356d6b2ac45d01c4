package com.calbera.draganddrop1;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Test helpers: find a screen's views as a player sees them, and press its buttons. */
final class Screens {
    private Screens() {
    }

    /** Presses the button with these words and returns the screen that it starts. */
    static Class<?> click(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text),
                View.FIND_VIEWS_WITH_TEXT);
        assertFalse(activity.getString(text), found.isEmpty());
        found.get(0).performClick();
        try {
            return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The views whose id names begin with the prefix, in layout order. */
    static List<View> views(Activity activity, String prefix) {
        List<View> found = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), prefix, found);
        return found;
    }

    private static void collect(View view, String prefix, List<View> found) {
        if (view.getId() != View.NO_ID && view.getResources().getResourceEntryName(view.getId()).startsWith(prefix)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), prefix, found);
            }
        }
    }
}
