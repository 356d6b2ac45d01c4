/*
 * Runs a letter-matching screen with two answer slots, lettera and letterp, scoring every tile
 * dropped on them. Tiles found by the ids leta to letz start a drag when touched, and the drag
 * carries the tile view as local state. The shared drag listener acts only on the drop event. It
 * compares the tile's tag with the slot's tag, shows the tile's image in the slot on a match, and
 * raises the matching or the non-matching counter with a sound. The buttons go to the neighbouring
 * screens or the main menu, or rebuild this screen.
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

public class SpellingTenActivity extends AppCompatActivity {

    public ImageView leta, letb, letc, letd, lete, letf, letg, leth, leti, letj, letk, letl, letm, letn, leto, letp, letq
            , letr, lets, lett, letu, letv, letw, letx, lety, letz, lettera, letterp;
    public TextView iScoreView;
    public TextView cScoreView;
    /**
     * Counts matched drops; it is updated only inside the drop handler.
     */
    private int cscore = 0;
    private int iscore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_ten);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull final InitializationStatus initializationStatus) {

            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The labels must be looked up before any drop, because every drop writes to one of them.
        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        lettera = findViewById(R.id.lettera);
        letterp = findViewById(R.id.letterp);

        ChoiceDragListener choiceDragListener = new ChoiceDragListener();


        // Only these two slots get the drag listener, so they are the only places a drop is
        // scored.
        lettera.setOnDragListener(choiceDragListener);
        letterp.setOnDragListener(choiceDragListener);


        ChoiceTouchListener choiceTouchListener = new ChoiceTouchListener();
        int myarray[] = {R.id.leta, R.id.letb, R.id.letc, R.id.letd,
                R.id.lete, R.id.letf, R.id.letg, R.id.leth, R.id.leti,
                R.id.letj, R.id.letk, R.id.letl, R.id.letm, R.id.letn,
                R.id.leto, R.id.letp, R.id.letq, R.id.letr, R.id.lets,
                R.id.lett, R.id.letu, R.id.letv, R.id.letw, R.id.letx,
                R.id.lety, R.id.letz };
        // Ids that are absent from this layout give null and get no listener, so the same id list
        // works for any set of tiles.
        for ( int i : myarray ) {
            View myView = findViewById(i);
            if (myView != null) {
                myView.setOnTouchListener(choiceTouchListener);
            }
        }


    }

    public void next(View view){


        Intent next = new Intent(SpellingTenActivity.this, SpellingElevenActivity.class);
        startActivity(next);

    }

    public void previous(View view){


        Intent prev = new Intent(SpellingTenActivity.this, SpellingNineActivity.class);
        startActivity(prev);
    }

    public void mainmenu(View view){
        Intent main = new Intent(SpellingTenActivity.this, MainMenuActivity.class);
        startActivity(main);
    }
    public void reset(View view){
        // A new instance starts both counters at zero and loads the layout again.
        recreate();
    }


    private static class ChoiceTouchListener implements View.OnTouchListener {

        public boolean onTouch(View view, MotionEvent event) {
            // Any action other than finger-down returns false, so only a fresh press starts a
            // drag.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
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

    private class ChoiceDragListener implements View.OnDragListener {

        public boolean onDrag(View v, DragEvent event) {

            // Every drag event except the drop falls through to the final return true.
            if (event.getAction() == DragEvent.ACTION_DROP) {

                View view = (View) event.getLocalState();

                ImageView dropTarget = (ImageView) v;
                ImageView dropped = (ImageView) view;

                // Tags are read as Strings. A slot with no tag can never match, so any drop on it
                // counts as wrong.
                String dropTargetTag = (String) dropTarget.getTag();
                String droppedTag = (String) dropped.getTag();


                // a drop is correct when the letter's tag matches the target's tag
                if (dropTargetTag != null && dropTargetTag.equals(droppedTag)) {


                    dropTarget.setImageDrawable(dropped.getDrawable());
                    MediaPlayer mp = MediaPlayer.create(SpellingTenActivity.this, R.raw.correct);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();

                    // Example: cscore 0 becomes 1 after the first matching drop, and the label
                    // shows "1".
                    cscore++;
                    cScoreView.setText(String.valueOf(cscore));
                } else {
                    MediaPlayer mp = MediaPlayer.create(SpellingTenActivity.this, R.raw.incorrect);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();

                    iscore++;
                    iScoreView.setText(String.valueOf(iscore));

                }
                // The tile is left visible in every case, so it can be dragged again.
                dropped.setVisibility(View.VISIBLE);


            }

            return true;
        }

    }



}
