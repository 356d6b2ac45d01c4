/*
 * Runs a letter-matching screen with four answer slots, letteru, letterc, letterh and lettero, and
 * scores each tile dropped on them. Any tiles from leta to letz that the layout holds share one
 * touch listener, and each touch starts a drag that carries the tile view. The shared drag
 * listener compares the dragged tile's tag with the slot's tag. A match copies the tile's image
 * into the slot and raises cscore; a mismatch raises iscore. Each drop also plays a sound and
 * refreshes the matching label, and the buttons move between screens or rebuild this one.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SpellingSixteenActivity extends AppCompatActivity {

    public ImageView leta, letb, letc, letd, lete, letf, letg, leth, leti, letj, letk, letl, letm, letn, leto, letp, letq
            , letr, lets, lett, letu, letv, letw, letx, lety, letz, letterc, letterh, lettero, letteru;
    public TextView iScoreView;
    public TextView cScoreView;
    private int cscore = 0;
    /**
     * Counts drops onto a slot whose tag was missing or differed from the tile's tag.
     */
    private int iscore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_sixteen);

        // The completion callback is empty, so the ad request below goes out without waiting for
        // setup to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull final InitializationStatus initializationStatus) {

            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        letteru = findViewById(R.id.letteru);
        letterc = findViewById(R.id.letterc);
        letterh = findViewById(R.id.letterh);
        lettero = findViewById(R.id.lettero);

        ChoiceDragListener choiceDragListener = new ChoiceDragListener();


        // Only these four slots react to drops. A tile released anywhere else changes neither
        // score.
        letteru.setOnDragListener(choiceDragListener);
        letterc.setOnDragListener(choiceDragListener);
        letterh.setOnDragListener(choiceDragListener);
        lettero.setOnDragListener(choiceDragListener);


        ChoiceTouchListener choiceTouchListener = new ChoiceTouchListener();
                int myarray[] = {R.id.leta, R.id.letb, R.id.letc, R.id.letd,
                R.id.lete, R.id.letf, R.id.letg, R.id.leth, R.id.leti,
                R.id.letj, R.id.letk, R.id.letl, R.id.letm, R.id.letn,
                R.id.leto, R.id.letp, R.id.letq, R.id.letr, R.id.lets,
                R.id.lett, R.id.letu, R.id.letv, R.id.letw, R.id.letx,
                R.id.lety, R.id.letz };
        for ( int i : myarray ) {
            View myView = findViewById(i);
            if (myView != null) {
                myView.setOnTouchListener(choiceTouchListener);
            }
        }


    }

    public void next(View view){


        Intent next = new Intent(SpellingSixteenActivity.this, SpellingSeventeenActivity.class);
        startActivity(next);

    }

    public void previous(View view){


        Intent prev = new Intent(SpellingSixteenActivity.this, SpellingFifteenActivity.class);
        startActivity(prev);
    }

    public void mainmenu(View view){
        Intent main = new Intent(SpellingSixteenActivity.this, MainMenuActivity.class);
        startActivity(main);
    }
    public void reset(View view){
        recreate();
    }


    /**
     * Static because it uses nothing from the activity, so one instance serves every tile.
     */
    private static class ChoiceTouchListener implements View.OnTouchListener {

        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Reports the touch as a click so click handling and accessibility services still
                // see the tap.
                view.performClick();
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                view.startDragAndDrop(data, shadowBuilder, view, 0);
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * Inner rather than static because it writes the activity's counters and labels and uses the
     * activity as the context for sounds.
     */
    private class ChoiceDragListener implements View.OnDragListener {

        public boolean onDrag(View v, DragEvent event) {

            if (event.getAction() == DragEvent.ACTION_DROP) {

                View view = (View) event.getLocalState();

                // Both casts require the slot and the dragged view to be ImageViews.
                ImageView dropTarget = (ImageView) v;
                ImageView dropped = (ImageView) view;

                String dropTargetTag = (String) dropTarget.getTag();
                String droppedTag = (String) dropped.getTag();


                // a drop is correct when the letter's tag matches the target's tag
                if (dropTargetTag != null && dropTargetTag.equals(droppedTag)) {


                    // Copies the tile's picture into the slot and leaves the tile itself in place.
                    dropTarget.setImageDrawable(dropped.getDrawable());
                    MediaPlayer mp = MediaPlayer.create(SpellingSixteenActivity.this, R.raw.correct);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();

                    // Example: with cscore at 2, a matching drop makes it 3, and cScoreView shows
                    // "3".
                    cscore++;
                    cScoreView.setText(String.valueOf(cscore));
                } else {
                    MediaPlayer mp = MediaPlayer.create(SpellingSixteenActivity.this, R.raw.incorrect);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();

                    iscore++;
                    iScoreView.setText(String.valueOf(iscore));

                }
                dropped.setVisibility(View.VISIBLE);


            }

            // Returning true for the drag-started event is what lets this slot receive the drop
            // later.
            return true;
        }

    }

}
