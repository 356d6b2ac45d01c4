/*
 * Drives a two-target spelling exercise in which letter tiles are dragged onto drop images, and a
 * drop counts as correct when the tile's tag string equals the target's tag. The touch listener
 * begins a drag on touch-down and passes the tile view as local state. The drag listener uses that
 * view on drop to fill the target or record a miss, plays a matching sound and updates the
 * on-screen counters. The scores are plain fields of this instance, so they last only until reset
 * recreates the activity. The next and previous methods move to the twenty-fourth and
 * twenty-second exercises.
 */
package com.calbera.draganddrop1;

import android.annotation.SuppressLint;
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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SpellingTwentyThreeActivity extends AppCompatActivity {
    //user score for correct answers

    private int cscore = 0;
    //user score for incorrect answers
    private int iscore = 0;
    //text to show current correct score total
    public TextView cScoreView;
    //text to show current incorrect score total
    public TextView iScoreView;
    /**
     * The two drop targets; their tags decide which tile each accepts.
     */
    public ImageView lettero, letterk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the content view first is required, since every findViewById below searches this
        // layout.
        setContentView(R.layout.activity_spelling_twenty_three);
        // Initialization is started with an empty callback; the ad load below does not wait for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //get the text views
        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        //get drop target imageviews in the layout and set drag listener
        lettero = findViewById(R.id.lettero);
        letterk = findViewById(R.id.letterk);
        // A single listener covers both targets, because onDrag is handed the target view it fires
        // for.
        ChoiceDragListener dragListen = new ChoiceDragListener();
        lettero.setOnDragListener(dragListen);
        letterk.setOnDragListener(dragListen);

        //get draggable image views and set touch listeners for all
        ChoiceTouchListener touchListen = new ChoiceTouchListener();
        // Ids for tiles a to z; tiles missing from this layout are skipped by the null check
        // below.
        int[] choiceIds = new int[]{
                R.id.leta,
                R.id.letb,
                R.id.letc,
                R.id.letd,
                R.id.lete,
                R.id.letf,
                R.id.letg,
                R.id.leth,
                R.id.leti,
                R.id.letj,
                R.id.letk,
                R.id.letl,
                R.id.letm,
                R.id.letn,
                R.id.leto,
                R.id.letp,
                R.id.letq,
                R.id.letr,
                R.id.lets,
                R.id.lett,
                R.id.letu,
                R.id.letv,
                R.id.letw,
                R.id.letx,
                R.id.lety,
                R.id.letz
        };

        for (int i = 0; i < choiceIds.length; i++) {
            View draggableView = findViewById(choiceIds[i]);
            if (draggableView != null) {
                draggableView.setOnTouchListener(touchListen);
            }
        }}

    //load next exercise
    public void next(View view) {
        // Opens the following exercise while leaving this one on the back stack.
        Intent intent = new Intent(this, SpellingTwentyFourActivity.class);
        startActivity(intent);

    }

    //previous exercise
    public void previous(View view) {
        Intent intent = new Intent(this, SpellingTwentyTwoActivity.class);
        startActivity(intent);

    }

    //show main menu
    public void mainmenu(View view) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    //reset the exercise
    public void reset(View view) {
        // Recreating builds a fresh instance, so both counters return to 0 and the targets show
        // their layout images again.
        recreate();
    }

    /**
     * Needs no reference to the activity, so it is static.
     */
    private static class ChoiceTouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // A drag starts on the first touch-down; any other action returns false so the event
            // is not consumed.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                //handle touch down
                view.performClick();
                // The drag data is an empty plain-text clip; identification goes through the local
                // state instead.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                // The tile passed as the third argument is what getLocalState returns in onDrag;
                // flags of 0 mean a drag that stays within this app.
                view.startDragAndDrop(data, shadowBuilder, view, 0);
                return true;

            } else {
                return false;
            }

        }

    }

    //drag listener
    private class ChoiceDragListener implements View.OnDragListener {

        /**
         * Kept as an inner class so it can change cscore and iscore and use the activity as the
         * MediaPlayer context.
         */
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                //react to dropped item
                case DragEvent.ACTION_DROP:
                    //handle dropped items
                    View view = (View) event.getLocalState();
                    // Valid only because the listener is set on ImageView targets alone, and the
                    // dropped view is assumed to be an ImageView tile.
                    ImageView dropTarget = (ImageView) v;
                    ImageView dropped = (ImageView) view;
                    //compare drop target/ dropped items tag
                    String targetValue = (String) dropTarget.getTag();
                    String droppedValue = (String) dropped.getTag();
                    // The null check on the target tag makes an untagged target always count as a
                    // miss; a tile with a null tag can never match a tagged target.
                    if (targetValue != null && targetValue.equals(droppedValue)) {
                        //set the image in the drop target
                        dropTarget.setImageDrawable(dropped.getDrawable());
                        // A new player per drop, freed by the completion listener when playback
                        // ends.
                        MediaPlayer correctPlayer = MediaPlayer.create(SpellingTwentyThreeActivity.this, R.raw.correct);
                        correctPlayer.setOnCompletionListener(MediaPlayer::release);
                        correctPlayer.start();
                        //display correct
                        cscore++;
                        // Two correct drops show "2"; every matching drop counts, even onto a
                        // target already filled.
                        cScoreView.setText(String.valueOf(cscore));
                    } else {
                        //incorrect
                        MediaPlayer incorrectPlayer = MediaPlayer.create(SpellingTwentyThreeActivity.this, R.raw.incorrect);
                        incorrectPlayer.setOnCompletionListener(MediaPlayer::release);
                        incorrectPlayer.start();
                        iscore++;
                        // Each miss adds one, so three wrong drops show "3" regardless of the
                        // correct count.
                        iScoreView.setText(String.valueOf(iscore));
                    }
                    //make draggable visible again
                    dropped.setVisibility(View.VISIBLE);
                    break;

                // No handling needed for these actions; they fall through to return true.
                case DragEvent.ACTION_DRAG_ENTERED:
                case DragEvent.ACTION_DRAG_ENDED:
                default:
                    break;
            }
            // The true result on ACTION_DRAG_STARTED registers interest in the drag, which is what
            // makes this view receive ACTION_DROP.
            return true;
        }
    }
}
