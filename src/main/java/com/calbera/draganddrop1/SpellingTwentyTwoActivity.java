/*
 * Implements a three-target drag-and-drop spelling exercise, where each target accepts the tile
 * whose tag string equals its own. A touch-down on any tile starts a drag that carries the tile
 * view as local state. On drop, the drag listener compares the two tags, copies the tile's image
 * into the target on a match, plays a correct or incorrect sound, and adds one to the matching
 * counter shown on screen. The counters belong to this instance and go back to zero when reset
 * recreates the activity. The next and previous methods open the twenty-third and twenty-first
 * exercises.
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

public class SpellingTwentyTwoActivity extends AppCompatActivity {
    //user score for correct answers

    private int cscore = 0;
    //user score for incorrect answers
    private int iscore = 0;
    //text to show current correct score total
    public TextView cScoreView;
    //text to show current incorrect score total
    public TextView iScoreView;
    /**
     * The three drop targets; each one's tag names the tile it accepts.
     */
    public ImageView lettero, letterd, letterr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the view lookups below, which search this layout.
        setContentView(R.layout.activity_spelling_twenty_two);
        // An empty callback, so loading the ad below does not wait for initialization.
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
        letterd = findViewById(R.id.letterd);
        letterr = findViewById(R.id.letterr);
        // One shared listener, because onDrag receives the specific target view that fired.
        ChoiceDragListener dragListen = new ChoiceDragListener();
        lettero.setOnDragListener(dragListen);
        letterd.setOnDragListener(dragListen);
        letterr.setOnDragListener(dragListen);

        //get draggable image views and set touch listeners for all
        ChoiceTouchListener touchListen = new ChoiceTouchListener();
        // The twenty-six tile ids; an id not found in this layout yields null and is passed over.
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
        // Pushes the next exercise without finishing this one; Back returns here.
        Intent intent = new Intent(this, SpellingTwentyThreeActivity.class);
        startActivity(intent);

    }

    //previous exercise
    public void previous(View view) {
        Intent intent = new Intent(this, SpellingTwentyOneActivity.class);
        startActivity(intent);

    }

    //show main menu
    public void mainmenu(View view) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    //reset the exercise
    public void reset(View view) {
        // Rebuilds the activity from scratch, clearing both counters and restoring the layout's
        // target images.
        recreate();
    }

    /**
     * Static, since it uses only the touched view.
     */
    private static class ChoiceTouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Only touch-down begins a drag; false for every other action leaves the event
            // unconsumed.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                //handle touch down
                view.performClick();
                // The clip carries no data; the tile view passed below is what the drop handler
                // reads.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                // The third argument becomes the drag's local state, recovered in onDrag; flags of
                // 0 keep the drag local to this app.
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
         * Non-static so it can update the activity's counters and pass the activity to
         * MediaPlayer.
         */
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                //react to dropped item
                case DragEvent.ACTION_DROP:
                    //handle dropped items
                    View view = (View) event.getLocalState();
                    // Safe to cast only while the listener is attached solely to ImageView
                    // targets; the tile is assumed to be an ImageView too.
                    ImageView dropTarget = (ImageView) v;
                    ImageView dropped = (ImageView) view;
                    //compare drop target/ dropped items tag
                    String targetValue = (String) dropTarget.getTag();
                    String droppedValue = (String) dropped.getTag();
                    // Matching tag strings count as correct; an untagged target or any other tile
                    // tag counts as incorrect.
                    if (targetValue != null && targetValue.equals(droppedValue)) {
                        //set the image in the drop target
                        dropTarget.setImageDrawable(dropped.getDrawable());
                        // One player per drop, released by the completion listener after the sound
                        // ends.
                        MediaPlayer correctPlayer = MediaPlayer.create(SpellingTwentyTwoActivity.this, R.raw.correct);
                        correctPlayer.setOnCompletionListener(MediaPlayer::release);
                        correctPlayer.start();
                        //display correct
                        cscore++;
                        // Each matching drop adds one, including repeats onto an already filled
                        // target, so two such drops show "2".
                        cScoreView.setText(String.valueOf(cscore));
                    } else {
                        //incorrect
                        MediaPlayer incorrectPlayer = MediaPlayer.create(SpellingTwentyTwoActivity.this, R.raw.incorrect);
                        incorrectPlayer.setOnCompletionListener(MediaPlayer::release);
                        incorrectPlayer.start();
                        iscore++;
                        // A miss adds one to the incorrect count only, so one miss after two hits
                        // shows "1" here and "2" on the correct view.
                        iScoreView.setText(String.valueOf(iscore));
                    }
                    //make draggable visible again
                    dropped.setVisibility(View.VISIBLE);
                    break;

                // These events need no work and fall through to return true.
                case DragEvent.ACTION_DRAG_ENTERED:
                case DragEvent.ACTION_DRAG_ENDED:
                default:
                    break;
            }
            // Returning true for ACTION_DRAG_STARTED is what makes the framework deliver the later
            // ACTION_DROP to this view.
            return true;
        }
    }
}
