/*
 * Runs a letter-matching screen with three answer slots, letterr, letterb and lettere, and scores
 * each tile dropped on them. One touch listener, shared by every tile the layout holds, starts a
 * drag that carries the tile view. One drag listener, shared by the slots, handles only the drop
 * event. It compares the two tags and either copies the tile's image into the slot and raises
 * cscore, or raises iscore, playing a sound and refreshing the matching label each time. The
 * buttons move to the neighbouring screens or the main menu, or rebuild this screen.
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

public class SpellingThirtyActivity extends AppCompatActivity {

    public ImageView leta, letb, letc, letd, lete, letf, letg, leth, leti, letj, letk, letl, letm, letn, leto, letp, letq
            , letr, lets, lett, letu, letv, letw, letx, lety, letz, letterr, letterb, lettere;
    public TextView iScoreView;
    public TextView cScoreView;
    /**
     * Counts drops whose tags matched. It is an instance field, so each new activity starts it at
     * zero.
     */
    private int cscore = 0;
    private int iscore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_thirty);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull final InitializationStatus initializationStatus) {

            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The labels must exist before the first drop, because the drop handler writes to them.
        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        letterr = findViewById(R.id.letterr);
        letterb = findViewById(R.id.letterb);
        lettere = findViewById(R.id.lettere);

        ChoiceDragListener choiceDragListener = new ChoiceDragListener();


        // Only these three slots accept scored drops. A tile released anywhere else changes
        // nothing.
        letterr.setOnDragListener(choiceDragListener);
        letterb.setOnDragListener(choiceDragListener);
        lettere.setOnDragListener(choiceDragListener);


        ChoiceTouchListener choiceTouchListener = new ChoiceTouchListener();
        // Contains every possible tile id; the loop below skips any id that this layout lacks.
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


        Intent next = new Intent(SpellingThirtyActivity.this, SpellingThirtyOneActivity.class);
        startActivity(next);

    }

    public void previous(View view){


        Intent prev = new Intent(SpellingThirtyActivity.this, SpellingTwentyNineActivity.class);
        startActivity(prev);
    }

    public void mainmenu(View view){
        Intent main = new Intent(SpellingThirtyActivity.this, MainMenuActivity.class);
        startActivity(main);
    }
    public void reset(View view){
        recreate();
    }


    /**
     * Static because it needs no activity state, so one instance serves all tiles.
     */
    private static class ChoiceTouchListener implements View.OnTouchListener {

        public boolean onTouch(View view, MotionEvent event) {
            // Only finger-down starts a drag; every other event returns false.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                view.performClick();
                // The clip holds no content that this code reads. The drop handler identifies the
                // tile through the local state instead.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                view.startDragAndDrop(data, shadowBuilder, view, 0);
                return true;
            } else {
                return false;
            }
        }

    }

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


                    // Copies the tile's picture into the slot; the tile stays where it is.
                    dropTarget.setImageDrawable(dropped.getDrawable());
                    MediaPlayer mp = MediaPlayer.create(SpellingThirtyActivity.this, R.raw.correct);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();

                    cscore++;
                    cScoreView.setText(String.valueOf(cscore));
                } else {
                    MediaPlayer mp = MediaPlayer.create(SpellingThirtyActivity.this, R.raw.incorrect);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();

                    // Example: with iscore at 1, a mismatched drop makes it 2, and iScoreView
                    // shows "2".
                    iscore++;
                    iScoreView.setText(String.valueOf(iscore));

                }
                // The tile is kept visible after every drop, so it can be used again.
                dropped.setVisibility(View.VISIBLE);


            }

            // Returning true for the drag-started event is what lets this slot receive the later
            // drop.
            return true;
        }

    }



}
