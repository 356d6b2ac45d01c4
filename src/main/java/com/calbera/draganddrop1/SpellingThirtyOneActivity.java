/*
 * Runs one spelling exercise in which the player drags alphabet tiles onto five target slots, and
 * each drop is judged by comparing the slot's tag with the tile's tag. onCreate gives every
 * alphabet tile found in the layout one shared ChoiceTouchListener, and gives each slot one shared
 * ChoiceDragListener. The touch listener starts a drag that carries the tile view itself, and the
 * drag listener reads that view back when the tile is dropped. A match copies the tile's picture
 * into the slot, plays the correct sound and raises cscore; any other drop plays the incorrect
 * sound and raises iscore. The button handlers open neighbouring exercises or the menu, and reset
 * rebuilds the screen with both counts at zero.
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

public class SpellingThirtyOneActivity extends AppCompatActivity {

    public ImageView letterp, letterc, letterl, lettera, lettere;
    /**
     * These counts belong to this activity instance only, so the recreate() in reset starts both
     * of them again at 0.
     */
    private int cscore=0, iscore=0;
    public TextView cScoreView, iScoreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_thirty_one);

        // Initialize the Mobile Ads SDK before loading ads
        MobileAds.initialize(this, initializationStatus -> {

        });

        // Find the AdView in the layout
        AdView adView = findViewById(R.id.adView);

        // Load an ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);



        iScoreView = findViewById(R.id.iscore);

        // Both score views are written on every drop, so the layout must contain both ids.
        cScoreView = this.findViewById(R.id.cscore);





        // These are the drop slots; each must exist in the layout, or the setOnDragListener calls
        // below fail on null.
        letterp = findViewById (R.id.letterp);
        letterc = findViewById (R.id.letterc);
        letterl = findViewById (R.id.letterl);
        lettera = findViewById (R.id.lettera);
        lettere = findViewById (R.id.lettere);





        // One listener instance serves every slot because it keeps no per-slot state and works
        // only from the view passed to onDrag.
        ChoiceDragListener dL = new ChoiceDragListener();
        letterp.setOnDragListener(dL);
        letterc.setOnDragListener(dL);
        letterl.setOnDragListener(dL);
        lettera.setOnDragListener(dL);
        lettere.setOnDragListener(dL);

        ChoiceTouchListener cL = new ChoiceTouchListener();

        int[] letterIds = {
                R.id.leta, R.id.letb, R.id.letc, R.id.letd, R.id.lete,
                R.id.letf, R.id.letg, R.id.leth, R.id.leti, R.id.letj,
                R.id.letk, R.id.letl, R.id.letm, R.id.letn, R.id.leto,
                R.id.letp, R.id.letq, R.id.letr, R.id.lets, R.id.lett,
                R.id.letu, R.id.letv, R.id.letw, R.id.letx, R.id.lety, R.id.letz
        };

        // An id missing from this layout returns null and is skipped, so the same 26-entry list
        // works whatever tiles this screen shows.
        for (int id : letterIds) {
            View letter = findViewById(id);
            if (letter != null) {
                letter.setOnTouchListener(cL);
            }
        }


    }

    /**
     * This class is non-static so it can update the activity's counts and score views and use the
     * activity as the MediaPlayer context.
     */
    private class ChoiceDragListener implements View.OnDragListener {

        public boolean onDrag(View v, DragEvent event) {

            // Only the drop is acted on; every other drag event falls through to return true.
            if (event.getAction() == DragEvent.ACTION_DROP) {
                // The local state is the tile view that ChoiceTouchListener passed to
                // startDragAndDrop, and the cast assumes that tile is an ImageView.
                View view = (View) event.getLocalState();
                ImageView dropTarget = (ImageView) v;
                ImageView dropped = (ImageView) view;

                // Both tags must be Strings, or these casts throw.
                String targetTag = (String) dropTarget.getTag();
                String droppedTag = (String) dropped.getTag();

                // A slot with a null tag always counts as a miss, and a null tile tag fails
                // equals, so both cases take the incorrect branch.
                if (targetTag != null && targetTag.equals(droppedTag)) {

                    dropTarget.setImageDrawable(dropped.getDrawable());
                    MediaPlayer mp = MediaPlayer.create(SpellingThirtyOneActivity.this, R.raw.correct);
                    // Each drop builds its own player and releases it when the clip ends, so rapid
                    // drops can play overlapping sounds.
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    // For example, after two matches and one miss, cscore is 2 and the view shows
                    // "2", while iscore is 1.
                    cscore++;
                    cScoreView.setText(String.valueOf(cscore));

                }
                else {
                    MediaPlayer mp = MediaPlayer.create(SpellingThirtyOneActivity.this, R.raw.incorrect);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    iscore++;
                    iScoreView.setText(String.valueOf(iscore));
                }
                // The tile stays visible after every drop, so the same letter can be dragged
                // again.
                dropped.setVisibility(View.VISIBLE);
            }
            // Returning true, including for ACTION_DRAG_STARTED, tells Android that this slot
            // accepts the drag; without it, the later ACTION_DROP would not arrive here.
            return true;
        }
    }

    /**
     * This class is static because it needs nothing but the touched view.
     */
    private static class ChoiceTouchListener implements View.OnTouchListener {

        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                v.performClick(); // Report the touch as a click

                // The clip is empty; the drop is judged only from the local state passed below.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                // Passing v as local state is how onDrag identifies the tile, and flags 0 keep the
                // drag inside this app.
                v.startDragAndDrop(data, shadowBuilder, v, 0);

                // Consuming ACTION_DOWN starts the drag at first touch; every other action returns
                // false and is not handled.
                return true;
            }
            return false;
        }
    }

    public void next(View view){
        // Opens the following exercise, and this screen stays beneath it on the back stack.
        Intent intent = new Intent(this, SpellingThirtyTwoActivity.class);
        startActivity(intent);
    }

    public void previous(View view){
        // Starts a new instance of the earlier exercise instead of finishing this one.
        Intent intent = new Intent(this, SpellingThirtyActivity.class);
        startActivity(intent);
    }

    public void mainmenu(View view){
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    public void reset(View view){
        // recreate() rebuilds the activity, which empties the filled slots and resets both counts
        // to 0.
        recreate();
    }

}
