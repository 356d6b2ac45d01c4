/*
 * Runs one spelling exercise with five target slots, in which alphabet tiles are dragged in and
 * each drop is scored by tag equality. onCreate attaches a shared touch listener to each alphabet
 * tile the layout contains and a shared drag listener to each slot. Touching a tile starts a drag
 * that carries the tile view as local state, and the slot's listener compares tags when the drop
 * lands. A match paints the tile's drawable into the slot, plays the correct sound and increments
 * cscore; a mismatch plays the incorrect sound and increments iscore. Navigation handlers start
 * other exercises or the menu, and reset recreates the activity to clear everything.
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

public class SpellingThirtyTwoActivity extends AppCompatActivity {

    public ImageView letterg1, letterh1, letteri, letterg2, letterh2;
    /**
     * Both counts start at 0 on every new instance, which is how reset clears them.
     */
    private int cscore=0, iscore=0;
    public TextView cScoreView, iScoreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_thirty_two);

        // Initialize the Mobile Ads SDK before loading ads
        MobileAds.initialize(this, initializationStatus -> {

        });

        // Find the AdView in the layout
        AdView adView = findViewById(R.id.adView);

        // Load an ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);



        iScoreView = findViewById(R.id.iscore);

        // onDrag writes one of these two views on every drop, so both must be present in the
        // layout.
        cScoreView = this.findViewById(R.id.cscore);





        // These are the slots that accept drops; a missing id leaves a field null and the listener
        // wiring below would fail.
        letterg1 = findViewById (R.id.letterg1);
        letterh1 = findViewById (R.id.letterh1);
        letteri = findViewById (R.id.letteri);
        letterg2 = findViewById (R.id.letterg2);
        letterh2 = findViewById (R.id.letterh2);





        // A single stateless listener is shared, since onDrag takes the target slot from its View
        // argument.
        ChoiceDragListener dL = new ChoiceDragListener();
        letterg1.setOnDragListener(dL);
        letterh1.setOnDragListener(dL);
        letteri.setOnDragListener(dL);
        letterg2.setOnDragListener(dL);
        letterh2.setOnDragListener(dL);

        ChoiceTouchListener cL = new ChoiceTouchListener();

        int[] letterIds = {
                R.id.leta, R.id.letb, R.id.letc, R.id.letd, R.id.lete,
                R.id.letf, R.id.letg, R.id.leth, R.id.leti, R.id.letj,
                R.id.letk, R.id.letl, R.id.letm, R.id.letn, R.id.leto,
                R.id.letp, R.id.letq, R.id.letr, R.id.lets, R.id.lett,
                R.id.letu, R.id.letv, R.id.letw, R.id.letx, R.id.lety, R.id.letz
        };

        // findViewById returns null for alphabet ids this layout lacks, and those ids are skipped.
        for (int id : letterIds) {
            View letter = findViewById(id);
            if (letter != null) {
                letter.setOnTouchListener(cL);
            }
        }


    }

    /**
     * This class is an inner class because it updates the activity's counters and views and needs
     * the activity to create sounds.
     */
    private class ChoiceDragListener implements View.OnDragListener {

        public boolean onDrag(View v, DragEvent event) {

            // Drag-start, enter, exit and end events do nothing here but still return true.
            if (event.getAction() == DragEvent.ACTION_DROP) {
                // This is the dragged tile, handed over by ChoiceTouchListener; casting it to
                // ImageView requires every tile to be one.
                View view = (View) event.getLocalState();
                ImageView dropTarget = (ImageView) v;
                ImageView dropped = (ImageView) view;

                // A tag that is not a String makes these casts throw.
                String targetTag = (String) dropTarget.getTag();
                String droppedTag = (String) dropped.getTag();

                // A null slot tag or any unequal tile tag, including null, counts as wrong.
                if (targetTag != null && targetTag.equals(droppedTag)) {

                    // The slot now shows the same drawable the tile uses.
                    dropTarget.setImageDrawable(dropped.getDrawable());
                    MediaPlayer mp = MediaPlayer.create(SpellingThirtyTwoActivity.this, R.raw.correct);
                    // The player frees itself once its clip finishes, and every drop creates a new
                    // one.
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    // Starting from 0, the third correct drop makes cscore 3 and sets the text to
                    // "3".
                    cscore++;
                    cScoreView.setText(String.valueOf(cscore));

                }
                else {
                    MediaPlayer mp = MediaPlayer.create(SpellingThirtyTwoActivity.this, R.raw.incorrect);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    iscore++;
                    iScoreView.setText(String.valueOf(iscore));
                }
                // The source tile is never hidden, so it can be used again for another slot.
                dropped.setVisibility(View.VISIBLE);
            }
            // Android delivers ACTION_DROP only to views that returned true for
            // ACTION_DRAG_STARTED, so returning true for every event is required.
            return true;
        }
    }

    /**
     * This class is static because it uses nothing from the activity.
     */
    private static class ChoiceTouchListener implements View.OnTouchListener {

        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                v.performClick(); // Report the touch as a click

                // The clip carries no text; onDrag relies on the local state only.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                // Handing v over as local state lets the drop find the tile, and flags 0 limit the
                // drag to this app.
                v.startDragAndDrop(data, shadowBuilder, v, 0);

                // Returning true on ACTION_DOWN claims the touch and begins dragging immediately;
                // other actions return false.
                return true;
            }
            return false;
        }
    }

    public void next(View view){
        // This is the last step of the sequence, so it wraps around to the first exercise.
        Intent intent = new Intent(this, SpellingOneActivity.class);
        startActivity(intent);
    }

    public void previous(View view){
        // Starts a fresh copy of the earlier exercise on top of this one instead of going back.
        Intent intent = new Intent(this, SpellingThirtyOneActivity.class);
        startActivity(intent);
    }

    public void mainmenu(View view){
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    public void reset(View view){
        // Rebuilding the activity drops the copied drawables and returns both counts to 0.
        recreate();
    }

}
