/*
 * Runs one spelling exercise in which six target slots receive dragged alphabet tiles, and a drop
 * counts as correct when slot and tile carry equal String tags. During onCreate, each alphabet
 * tile in the layout gets a shared touch listener that begins a drag with the tile view as local
 * state, and each slot gets a shared drag listener. On drop, the listener compares the tags. A
 * match copies the tile image into the slot, plays the correct sound and increments the correct
 * count, while a mismatch plays the other sound and increments the incorrect count. Navigation
 * methods start neighbouring exercises or the main menu, and reset recreates the screen from
 * scratch.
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

public class SpellingThreeActivity extends AppCompatActivity {

    public ImageView letteri, lettera, lettert, letterr, letters, letterh;
    /**
     * These tallies of right and wrong drops live in this instance only, so recreate() restarts
     * them at 0.
     */
    private int cscore=0, iscore=0;
    public TextView cScoreView, iScoreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_three);

        // Initialize the Mobile Ads SDK before loading ads
        MobileAds.initialize(this, initializationStatus -> {

        });

        // Find the AdView in the layout
        AdView adView = findViewById(R.id.adView);

        // Load an ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);



        // The drag listener updates these views on every drop, so both ids must be in the layout.
        iScoreView = findViewById(R.id.iscore);

        cScoreView = this.findViewById(R.id.cscore);





        // These six views are the drop slots; each one needs to exist in this layout before the
        // listeners are attached below.
        letteri = findViewById (R.id.letteri);
        lettera = findViewById (R.id.lettera);
        lettert = findViewById (R.id.lettert);
        letterr = findViewById (R.id.letterr);
        letters = findViewById (R.id.letters);
        letterh = findViewById (R.id.letterh);





        // One listener is shared by all six slots because it decides each case from the slot View
        // it is passed.
        ChoiceDragListener dL = new ChoiceDragListener();
        letteri.setOnDragListener(dL);
        lettera.setOnDragListener(dL);
        lettert.setOnDragListener(dL);
        letterr.setOnDragListener(dL);
        letters.setOnDragListener(dL);
        letterh.setOnDragListener(dL);

        ChoiceTouchListener cL = new ChoiceTouchListener();

        int[] letterIds = {
                R.id.leta, R.id.letb, R.id.letc, R.id.letd, R.id.lete,
                R.id.letf, R.id.letg, R.id.leth, R.id.leti, R.id.letj,
                R.id.letk, R.id.letl, R.id.letm, R.id.letn, R.id.leto,
                R.id.letp, R.id.letq, R.id.letr, R.id.lets, R.id.lett,
                R.id.letu, R.id.letv, R.id.letw, R.id.letx, R.id.lety, R.id.letz
        };

        // Alphabet ids absent from this layout come back null and are left without a listener.
        for (int id : letterIds) {
            View letter = findViewById(id);
            if (letter != null) {
                letter.setOnTouchListener(cL);
            }
        }


    }

    /**
     * This class is non-static so onDrag can reach the activity's counts, score views and sound
     * context.
     */
    private class ChoiceDragListener implements View.OnDragListener {

        public boolean onDrag(View v, DragEvent event) {

            // Only the drop event is acted on; all other drag events just return true.
            if (event.getAction() == DragEvent.ACTION_DROP) {
                // The local state is the tile passed by ChoiceTouchListener; the ImageView cast
                // assumes tiles are ImageViews.
                View view = (View) event.getLocalState();
                ImageView dropTarget = (ImageView) v;
                ImageView dropped = (ImageView) view;

                // The casts throw if either tag is set to a non-String object.
                String targetTag = (String) dropTarget.getTag();
                String droppedTag = (String) dropped.getTag();

                // A null slot tag is a miss, and equals returns false for a null tile tag, so both
                // go to the incorrect branch.
                if (targetTag != null && targetTag.equals(droppedTag)) {

                    dropTarget.setImageDrawable(dropped.getDrawable());
                    MediaPlayer mp = MediaPlayer.create(SpellingThreeActivity.this, R.raw.correct);
                    // Every drop owns a new player that releases itself when playback completes.
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    // For example, with cscore at 4, a correct drop makes it 5 and the view shows
                    // "5".
                    cscore++;
                    cScoreView.setText(String.valueOf(cscore));

                }
                else {
                    MediaPlayer mp = MediaPlayer.create(SpellingThreeActivity.this, R.raw.incorrect);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    iscore++;
                    iScoreView.setText(String.valueOf(iscore));
                }
                // Tiles remain visible after a drop, so a letter can be used for several slots.
                dropped.setVisibility(View.VISIBLE);
            }
            // Returning true for ACTION_DRAG_STARTED is what makes Android deliver the later
            // ACTION_DROP to this slot.
            return true;
        }
    }

    /**
     * This class is static because it needs only the view it is attached to.
     */
    private static class ChoiceTouchListener implements View.OnTouchListener {

        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                v.performClick(); // Report the touch as a click

                // The clip holds nothing useful, so the tile is identified by the local state
                // alone.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                // The tile itself is the local state read in onDrag, and flags 0 keep the drag
                // local to this app.
                v.startDragAndDrop(data, shadowBuilder, v, 0);

                // Consuming the down event starts the drag at once; move and up events return
                // false.
                return true;
            }
            return false;
        }
    }

    public void next(View view){
        // Opens the next exercise and keeps this one on the back stack.
        Intent intent = new Intent(this, SpellingFourActivity.class);
        startActivity(intent);
    }

    public void previous(View view){
        // Opens a new instance of the earlier exercise rather than finishing this screen.
        Intent intent = new Intent(this, SpellingTwoActivity.class);
        startActivity(intent);
    }

    public void mainmenu(View view){
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    public void reset(View view){
        // recreate() rebuilds the screen, which clears filled slots and sets both counts back to
        // 0.
        recreate();
    }

}
