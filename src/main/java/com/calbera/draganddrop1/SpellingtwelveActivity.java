/*
 * Runs a five-target drag-and-drop spelling exercise, where each target accepts only the tile
 * whose tag string equals its own. A touch-down on a tile starts a drag carrying the tile view as
 * local state. On drop, the drag listener compares tags, copies the tile's image into the target
 * on a match, plays a correct or incorrect sound and increments the counter shown on screen. The
 * counters exist only in this instance, so reset, which recreates the activity, starts them over
 * at zero. The next and previous methods go to the thirteenth and eleventh exercises.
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

public class SpellingtwelveActivity extends AppCompatActivity {
    //user score for correct answers
    private int cscore = 0;
    //user score for incorrect answers
    private int iscore = 0;
    /**
     * The five drop targets; the tag of each decides which tile it accepts.
     */
    public ImageView lettera, letterc, letteru, lettert, lettero;
    /**
     * Shows the running count of correct drops, and keeps the layout's text until the first one.
     */
    public TextView cScoreView;
    /**
     * Shows the running count of incorrect drops.
     */
    public TextView iScoreView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls, which search this layout.
        setContentView(R.layout.activity_spellingtwelve);
        // The empty callback means the ad request below goes out without waiting for
        // initialization.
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
        lettera = findViewById(R.id.lettera);
        letterc = findViewById(R.id.letterc);
        letteru = findViewById(R.id.letteru);
        lettert = findViewById(R.id.lettert);
        lettero = findViewById(R.id.lettero);
        // One listener instance for all five targets; onDrag is told which target fired.
        ChoiceDragListener dragListen = new ChoiceDragListener();
        lettera.setOnDragListener(dragListen);
        letterc.setOnDragListener(dragListen);
        letteru.setOnDragListener(dragListen);
        lettert.setOnDragListener(dragListen);
        lettero.setOnDragListener(dragListen);

        //get draggable image views and set touch listeners for all
        ChoiceTouchListener touchListen = new ChoiceTouchListener();
        // Ids of tiles a to z; any not found in this layout are skipped by the null check.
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


        for (int choiceId : choiceIds) {
            View draggableView = findViewById(choiceId);
            if (draggableView != null) {
                draggableView.setOnTouchListener(touchListen);
            }
        }
    }

    //load next exercise
    public void next(View view) {
        // Starts the next exercise without finishing this one, so Back comes back here.
        Intent intent = new Intent(this, SpellingThirteenActivity.class);
        startActivity(intent);

    }

    //previous exercise
    public void previous(View view) {
        Intent intent = new Intent(this, SpellingElevenActivity.class);
        startActivity(intent);

    }

    //show main menu
    public void mainmenu(View view) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    //reset the exercise
    public void reset(View view) {
        // Recreating the activity yields a new instance with both counts at 0 and the targets
        // restored from the layout.
        recreate();
    }

    /**
     * Static because it touches only the view it is given.
     */
    private static class ChoiceTouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Only touch-down starts a drag; the other actions return false and stay with the
            // view's default handling.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                //handle touch down
                view.performClick();
                // The clip data is empty; the tile is identified through the local state argument
                // instead.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                // The tile given as local state comes back from getLocalState in onDrag; flags of
                // 0 limit the drag to this app.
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
         * Inner so it can update cscore and iscore and hand the activity to MediaPlayer as
         * context.
         */
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                //react to dropped item
                case DragEvent.ACTION_DROP:
                    //handle dropped items
                    View view = (View) event.getLocalState();
                    // Holds because the listener is attached only to the five ImageView targets;
                    // the dropped tile is also cast to ImageView.
                    ImageView dropTarget = (ImageView) v;
                    ImageView dropped = (ImageView) view;
                    //compare drop target/ dropped items tag
                    String targetValue = (String) dropTarget.getTag();
                    String droppedValue = (String) dropped.getTag();
                    // Only identical tag strings count as correct; a target with a null tag always
                    // yields a miss.
                    if (targetValue != null && targetValue.equals(droppedValue)) {
                        //set the image in the drop target
                        dropTarget.setImageDrawable(dropped.getDrawable());
                        // A new player per drop, freed by its completion listener once the sound
                        // ends.
                        MediaPlayer correctPlayer = MediaPlayer.create(SpellingtwelveActivity.this, R.raw.correct);
                        correctPlayer.setOnCompletionListener(MediaPlayer::release);
                        correctPlayer.start();
                        //display correct
                        cscore++;
                        // Each matching drop adds one, even a repeat onto a target already filled,
                        // so three such drops show "3".
                        cScoreView.setText(String.valueOf(cscore));
                    } else {
                        //incorrect
                        MediaPlayer incorrectPlayer = MediaPlayer.create(SpellingtwelveActivity.this, R.raw.incorrect);
                        incorrectPlayer.setOnCompletionListener(MediaPlayer::release);
                        incorrectPlayer.start();
                        iscore++;
                        // Misses are counted separately, so one miss after three hits shows "1"
                        // here and "3" on the correct view.
                        iScoreView.setText(String.valueOf(iscore));
                    }
                    //make draggable visible again
                    dropped.setVisibility(View.VISIBLE);
                    break;

                // No work for these actions; they fall through to the return.
                case DragEvent.ACTION_DRAG_ENTERED:
                case DragEvent.ACTION_DRAG_ENDED:
                default:
                    break;
            }
            // Returning true for ACTION_DRAG_STARTED keeps the view eligible, which is required
            // for ACTION_DROP to be delivered to it.
            return true;
        }
    }
}
