/*
 * Runs a letter-matching screen where lettered tiles are dragged onto the answer slots lettere,
 * letterr and letteru, and each drop is scored as right or wrong. onCreate loads the layout and an
 * ad, then attaches one shared touch listener to every tile and one shared drag listener to the
 * slots. A touch starts a drag that carries the tile view itself. The drop handler reads that view
 * back and compares its tag with the slot's tag, then updates one of two counters and its label.
 * The buttons move to the neighbouring screens or the main menu, or rebuild this screen.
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

public class SpellingSixActivity extends AppCompatActivity {

    public ImageView leta, letb, letc, letd, lete, letf, letg, leth, leti, letj, letk, letl, letm, letn, leto, letp, letq
            , letr, lets, lett, letu, letv, letw, letx, lety, letz, lettere, letterr, letteru;
    public TextView iScoreView;
    public TextView cScoreView;
    /**
     * Counts drops whose tags matched. It belongs to this instance only, so it starts at zero each
     * time the activity is created.
     */
    private int cscore = 0;
    private int iscore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_six);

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

        letterr = findViewById(R.id.letterr);
        letteru = findViewById(R.id.letteru);
        lettere = findViewById(R.id.lettere);

        ChoiceDragListener choiceDragListener = new ChoiceDragListener();


        letterr.setOnDragListener(choiceDragListener);
        letteru.setOnDragListener(choiceDragListener);
        lettere.setOnDragListener(choiceDragListener);


        ChoiceTouchListener choiceTouchListener = new ChoiceTouchListener();
        // Lists the ids of every possible tile. A layout may hold only some of them; findViewById
        // returns null for the others, and the loop skips those.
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


        Intent next = new Intent(SpellingSixActivity.this, SpellingSevenActivity.class);
        startActivity(next);

    }

    public void previous(View view){


        Intent prev = new Intent(SpellingSixActivity.this, SpellingFiveActivity.class);
        startActivity(prev);
    }

    public void mainmenu(View view){
        Intent main = new Intent(SpellingSixActivity.this, MainMenuActivity.class);
        startActivity(main);
    }
    public void reset(View view){
        // recreate runs onCreate again on a new instance, so both counters start again at zero.
        recreate();
    }


    private static class ChoiceTouchListener implements View.OnTouchListener {

        public boolean onTouch(View view, MotionEvent event) {
            // Only the finger-down event starts a drag. Every later event in the same gesture
            // returns false and is left unhandled.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                view.performClick();
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                // The tile view is passed as local state, and onDrag reads it back with
                // getLocalState. The empty clip is never read.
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

                ImageView dropTarget = (ImageView) v;
                ImageView dropped = (ImageView) view;

                // A slot with no tag gives null here, so every drop on it counts as wrong.
                String dropTargetTag = (String) dropTarget.getTag();
                String droppedTag = (String) dropped.getTag();


                // a drop is correct when the letter's tag matches the target's tag
                if (dropTargetTag != null && dropTargetTag.equals(droppedTag)) {


                    dropTarget.setImageDrawable(dropped.getDrawable());
                    MediaPlayer mp = MediaPlayer.create(SpellingSixActivity.this, R.raw.correct);
                    // Each player releases itself when its sound ends, so repeated drops do not
                    // leave players open.
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();

                    cscore++;
                    cScoreView.setText(String.valueOf(cscore));
                } else {
                    MediaPlayer mp = MediaPlayer.create(SpellingSixActivity.this, R.raw.incorrect);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();

                    iscore++;
                    iScoreView.setText(String.valueOf(iscore));

                }
                // The tile stays visible after a right or a wrong drop, so the same letter can be
                // dragged again.
                dropped.setVisibility(View.VISIBLE);


            }

            // The listener returns true for every drag event, including the drag-started event,
            // which keeps this slot receiving later events such as the drop.
            return true;
        }

    }

}
