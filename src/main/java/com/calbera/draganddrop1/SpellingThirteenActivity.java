/*
 * Runs a letter-matching screen with answer slots lettera and letterm and keeps separate counts of
 * right and wrong drops. onCreate loads the layout and an ad, looks up the two score labels, and
 * attaches the drag listener to the slots and the touch listener to any tiles the layout holds. A
 * touch on a tile starts a drag that carries that tile view. On the drop, the listener matches the
 * tile's tag against the slot's tag and updates the image, the sound and the right counter. The
 * buttons move between screens or rebuild this one.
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

public class SpellingThirteenActivity extends AppCompatActivity {

    public ImageView leta, letb, letc, letd, lete, letf, letg, leth, leti, letj, letk, letl, letm, letn, leto, letp, letq
            , letr, lets, lett, letu, letv, letw, letx, lety, letz, lettera, letterm;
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
        setContentView(R.layout.activity_spelling_thirteen);

        // The completion callback is empty, so loading the ad does not wait for setup to finish.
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

        lettera = findViewById(R.id.lettera);
        letterm = findViewById(R.id.letterm);

        ChoiceDragListener choiceDragListener = new ChoiceDragListener();


        // These two slots are the only views given the drag listener, so drops anywhere else are
        // not scored.
        lettera.setOnDragListener(choiceDragListener);
        letterm.setOnDragListener(choiceDragListener);


        ChoiceTouchListener choiceTouchListener = new ChoiceTouchListener();
        int myarray[] = {R.id.leta, R.id.letb, R.id.letc, R.id.letd,
                R.id.lete, R.id.letf, R.id.letg, R.id.leth, R.id.leti,
                R.id.letj, R.id.letk, R.id.letl, R.id.letm, R.id.letn,
                R.id.leto, R.id.letp, R.id.letq, R.id.letr, R.id.lets,
                R.id.lett, R.id.letu, R.id.letv, R.id.letw, R.id.letx,
                R.id.lety, R.id.letz };
        // Looks up each id in the layout and attaches the listener only when a view exists for it.
        for ( int i : myarray ) {
            View myView = findViewById(i);
            if (myView != null) {
                myView.setOnTouchListener(choiceTouchListener);
            }
        }


    }

    public void next(View view){


        Intent next = new Intent(SpellingThirteenActivity.this, SpellingFourteenActivity.class);
        startActivity(next);

    }

    public void previous(View view){


        Intent prev = new Intent(SpellingThirteenActivity.this, SpellingtwelveActivity.class);
        startActivity(prev);
    }

    public void mainmenu(View view){
        Intent main = new Intent(SpellingThirteenActivity.this, MainMenuActivity.class);
        startActivity(main);
    }
    public void reset(View view){
        // Rebuilding gives a fresh instance, so both counters return to zero.
        recreate();
    }


    private static class ChoiceTouchListener implements View.OnTouchListener {

        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Reports the press as a click so click handling and accessibility services still
                // see it.
                view.performClick();
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                // The tile view passed here as local state is the object the drop handler casts
                // back to an ImageView.
                view.startDragAndDrop(data, shadowBuilder, view, 0);
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * Inner because it changes the activity's counters and labels and passes the activity as the
     * context for MediaPlayer.
     */
    private class ChoiceDragListener implements View.OnDragListener {

        public boolean onDrag(View v, DragEvent event) {

            if (event.getAction() == DragEvent.ACTION_DROP) {

                View view = (View) event.getLocalState();

                ImageView dropTarget = (ImageView) v;
                ImageView dropped = (ImageView) view;

                // A slot without a tag has null here, and the match test then always fails.
                String dropTargetTag = (String) dropTarget.getTag();
                String droppedTag = (String) dropped.getTag();


                // a drop is correct when the letter's tag matches the target's tag
                if (dropTargetTag != null && dropTargetTag.equals(droppedTag)) {


                    dropTarget.setImageDrawable(dropped.getDrawable());
                    MediaPlayer mp = MediaPlayer.create(SpellingThirteenActivity.this, R.raw.correct);
                    // Releasing the player when its sound finishes frees it even when drops come
                    // quickly one after another.
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();

                    cscore++;
                    cScoreView.setText(String.valueOf(cscore));
                } else {
                    MediaPlayer mp = MediaPlayer.create(SpellingThirteenActivity.this, R.raw.incorrect);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();

                    iscore++;
                    iScoreView.setText(String.valueOf(iscore));

                }
                // The tile stays visible whatever the result, so it can be dropped again.
                dropped.setVisibility(View.VISIBLE);


            }

            // Returning true for every event, including the drag-started event, keeps this slot
            // receiving the drop.
            return true;
        }

    }



}
