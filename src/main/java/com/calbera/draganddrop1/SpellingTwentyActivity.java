/*
 * Runs one spelling exercise with three target slots that accept dragged alphabet tiles, and each
 * drop is scored by whether the slot's tag equals the tile's tag. onCreate wires a shared drag
 * listener to the slots and a shared touch listener to every alphabet tile the layout contains.
 * The touch listener starts a drag carrying the tile view, and the drag listener reads that view
 * on drop. A match shows the tile's picture in the slot, plays the correct sound and increments
 * cscore; anything else plays the incorrect sound and increments iscore. Other handlers move to
 * neighbouring exercises or the menu, and reset recreates the activity.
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

public class SpellingTwentyActivity extends AppCompatActivity {

    public ImageView lettera, letterl, lettere;
    /**
     * Both counts begin at 0 in each new instance, and reset relies on this through recreate().
     */
    private int cscore=0, iscore=0;
    public TextView cScoreView, iScoreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_twenty);

        // Initialize the Mobile Ads SDK before loading ads
        MobileAds.initialize(this, initializationStatus -> {

        });

        // Find the AdView in the layout
        AdView adView = findViewById(R.id.adView);

        // Load an ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);

        // Each drop updates one of these two views, so the layout needs both.
        cScoreView = this.findViewById(R.id.cscore);



        // These three views are the drop slots; each must exist in this layout, or attaching its
        // listener below fails.
        lettera = findViewById (R.id.lettera);
        letterl = findViewById (R.id.letterl);
        lettere = findViewById (R.id.lettere);





        // A single listener covers all three slots because it acts only on the View it is handed.
        ChoiceDragListener dL = new ChoiceDragListener();
        lettera.setOnDragListener(dL);
        letterl.setOnDragListener(dL);
        lettere.setOnDragListener(dL);


        int[] letterIds = {
                R.id.leta, R.id.letb, R.id.letc, R.id.letd, R.id.lete,
                R.id.letf, R.id.letg, R.id.leth, R.id.leti, R.id.letj,
                R.id.letk, R.id.letl, R.id.letm, R.id.letn, R.id.leto,
                R.id.letp, R.id.letq, R.id.letr, R.id.lets, R.id.lett,
                R.id.letu, R.id.letv, R.id.letw, R.id.letx, R.id.lety, R.id.letz
        };

        ChoiceTouchListener cL = new ChoiceTouchListener();
        // Any alphabet tile not in this layout yields null and is skipped, so the full 26-id list
        // is safe to reuse.
        for (int id : letterIds) {
            View letter = findViewById(id);
            if (letter != null) {
                letter.setOnTouchListener(cL);
            }
        }


    }

    /**
     * This class is non-static so it can change the activity's counts and views and use the
     * activity when creating sounds.
     */
    private class ChoiceDragListener implements View.OnDragListener {

        public boolean onDrag(View v, DragEvent event) {

            // Drop is the only event that changes anything; other drag events just return true.
            if (event.getAction() == DragEvent.ACTION_DROP) {
                // This is the dragged tile supplied by ChoiceTouchListener, and the casts require
                // it to be an ImageView.
                View view = (View) event.getLocalState();
                ImageView dropTarget = (ImageView) v;
                ImageView dropped = (ImageView) view;

                // A tag that is not a String would make these casts throw.
                String targetTag = (String) dropTarget.getTag();
                String droppedTag = (String) dropped.getTag();

                // A null slot tag, a null tile tag or unequal text all count as a wrong drop.
                if (targetTag != null && targetTag.equals(droppedTag)) {

                    dropTarget.setImageDrawable(dropped.getDrawable());
                    MediaPlayer mp = MediaPlayer.create(SpellingTwentyActivity.this, R.raw.correct);
                    // Each player releases itself after its clip, and a new one is made per drop.
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    // For example, after one correct drop, cscore goes from 0 to 1 and the view
                    // reads "1".
                    cscore++;
                    cScoreView.setText(String.valueOf(cscore));

                }
                else {
                    MediaPlayer mp = MediaPlayer.create(SpellingTwentyActivity.this, R.raw.incorrect);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    iscore++;
                    iScoreView.setText(String.valueOf(iscore));
                }
                // Tiles are left visible on every outcome, so the same letter can be dragged
                // again.
                dropped.setVisibility(View.VISIBLE);
            }
            // Returning true for ACTION_DRAG_STARTED is what lets this slot receive ACTION_DROP
            // later.
            return true;
        }
    }

    /**
     * This class is static because it uses no activity state.
     */
    private static class ChoiceTouchListener implements View.OnTouchListener {

        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                v.performClick(); // Report the touch as a click

                // The clip is left empty, and the dragged tile travels as local state instead.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                // The tile is passed as local state for onDrag, and flags 0 keep the drag within
                // this app.
                v.startDragAndDrop(data, shadowBuilder, v, 0);

                // Claiming ACTION_DOWN begins the drag immediately; other actions are not
                // consumed.
                return true;
            }
            return false;
        }
    }

    public void next(View view){
        // Opens the next exercise, and this screen remains on the back stack.
        Intent intent = new Intent(this, SpellingTwentyOneActivity.class);
        startActivity(intent);
    }

    public void previous(View view){
        // Starts the earlier exercise as a new activity instead of finishing this one.
        Intent intent = new Intent(this, SpellingNineteenActivity.class);
        startActivity(intent);
    }

    public void mainmenu(View view){
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    public void reset(View view){
        // recreate() rebuilds the activity, so both counts return to 0 and slot images revert to
        // the layout's.
        recreate();
    }

}
