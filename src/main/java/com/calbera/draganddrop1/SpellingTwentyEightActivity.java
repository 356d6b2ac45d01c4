/*
 * Runs one spelling exercise with six drop slots, in which alphabet tiles are dragged in and a
 * drop is correct when the slot's String tag equals the tile's. onCreate attaches a shared drag
 * listener to the slots and a shared touch listener to each alphabet tile present in the layout.
 * Touching a tile starts a drag whose local state is the tile itself, which the slot's listener
 * then checks on drop. A correct drop puts the tile's drawable in the slot, plays the correct
 * sound and raises cscore; a wrong one plays the incorrect sound and raises iscore. The button
 * methods open adjacent exercises or the menu, and reset rebuilds the screen.
 */
package com.calbera.draganddrop1;

import android.content.ClipData;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class SpellingTwentyEightActivity extends AppCompatActivity {

    public ImageView lettero1, lettero2, letteru, lettere, lettern, letteri;
    /**
     * These counts are per instance, so recreating the activity resets both to 0.
     */
    private int cscore=0, iscore=0;
    public TextView cScoreView, iScoreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_twenty_eight);

        // Initialize the Mobile Ads SDK before loading ads
        MobileAds.initialize(this, initializationStatus -> {

        });

        // Find the AdView in the layout
        AdView adView = findViewById(R.id.adView);

        // Load an ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);

        // Every drop writes to one of these views, so both must exist in the layout.
        cScoreView = this.findViewById(R.id.cscore);


        // The two numbered fields are separate slots that take the same letter; their tags decide
        // which tile each accepts.
        lettero1 = findViewById (R.id.lettero1);
        lettero2 = findViewById (R.id.lettero2);
        letteru = findViewById (R.id.letteru);
        lettere = findViewById (R.id.lettere);
        lettern = findViewById (R.id.lettern);
        letteri = findViewById (R.id.letteri);


        // All six slots share one stateless listener, which identifies the slot by the View
        // argument.
        ChoiceDragListener dL = new ChoiceDragListener();
        lettero1.setOnDragListener(dL);
        lettero2.setOnDragListener(dL);
        letteru.setOnDragListener(dL);
        lettere.setOnDragListener(dL);
        lettern.setOnDragListener(dL);
        letteri.setOnDragListener(dL);

        ChoiceTouchListener cL = new ChoiceTouchListener();

        int[] letterIds = {
                R.id.leta, R.id.letb, R.id.letc, R.id.letd, R.id.lete,
                R.id.letf, R.id.letg, R.id.leth, R.id.leti, R.id.letj,
                R.id.letk, R.id.letl, R.id.letm, R.id.letn, R.id.leto,
                R.id.letp, R.id.letq, R.id.letr, R.id.lets, R.id.lett,
                R.id.letu, R.id.letv, R.id.letw, R.id.letx, R.id.lety, R.id.letz
        };

        // Ids this layout does not contain give null and are skipped, so only the tiles on screen
        // become draggable.
        for (int id : letterIds) {
            View letter = findViewById(id);
            if (letter != null) {
                letter.setOnTouchListener(cL);
            }
        }

    }

    /**
     * This class is an inner class because it updates the activity's counts and score views and
     * creates sounds from the activity.
     */
    private class ChoiceDragListener implements View.OnDragListener {
        public boolean onDrag(View v, DragEvent event) {
            // Only ACTION_DROP is handled; the rest of the drag events just return true.
            if (event.getAction() == DragEvent.ACTION_DROP) {
                // ChoiceTouchListener stored the dragged tile as local state, and the cast needs
                // it to be an ImageView.
                View view = (View) event.getLocalState();
                ImageView dropTarget = (ImageView) v;
                ImageView dropped = (ImageView) view;

                // Non-String tags would make these casts throw.
                String targetTag = (String) dropTarget.getTag();
                String droppedTag = (String) dropped.getTag();

                // A slot without a tag never matches, and a null tile tag fails equals, so both
                // are scored as wrong.
                if (targetTag != null && targetTag.equals(droppedTag)) {
                    dropTarget.setImageDrawable(dropped.getDrawable());

                    MediaPlayer mp = MediaPlayer.create(SpellingTwentyEightActivity.this, R.raw.correct);
                    // A new player is made for each drop and releases itself when its clip ends.
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    // For example, with two correct drops so far, this makes cscore 3 and the text
                    // "3".
                    cscore++;
                    cScoreView.setText(String.valueOf(cscore));

                } else {
                    MediaPlayer mp = MediaPlayer.create(SpellingTwentyEightActivity.this, R.raw.incorrect);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    iscore++;
                    iScoreView.setText(String.valueOf(iscore));
                }
                // The tile stays on screen after any drop, so it can be dragged to another slot.
                dropped.setVisibility(View.VISIBLE);
            }
            // Returning true for ACTION_DRAG_STARTED is required for Android to send ACTION_DROP
            // to this slot.
            return true;
        }
    }


    /**
     * This class is static because it depends only on the touched view.
     */
    private static class ChoiceTouchListener implements View.OnTouchListener {

        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                v.performClick(); // Report the touch as a click

                // The clip is deliberately empty; onDrag reads the tile from local state.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                // v becomes the local state that onDrag casts back, and flags 0 keep the drag
                // inside this app.
                v.startDragAndDrop(data, shadowBuilder, v, 0);

                // The down event is consumed to start dragging at once; other events return false.
                return true;
            }
            return false;
        }
    }

    public void next(View view){
        // Opens the next exercise, and this one stays on the back stack.
        Intent intent = new Intent(this, SpellingTwentyNineActivity.class);
        startActivity(intent);
    }

    public void previous(View view){
        // Starts a new instance of the earlier exercise instead of returning to an existing one.
        Intent intent = new Intent(this, SpellingTwentySevenActivity.class);
        startActivity(intent);
    }

    public void mainmenu(View view){
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    public void reset(View view){
        // recreate() discards the filled slots and both counts by building a new instance of this
        // activity.
        recreate();
    }

}
