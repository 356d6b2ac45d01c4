/*
 * Runs one drag-and-drop spelling exercise in which the layout's letter tiles are dragged onto
 * three target images, and each drop is judged by comparing the string tags of the tile and the
 * target. ChoiceTouchListener starts a drag on touch-down and passes the tile view itself as the
 * drag's local state. ChoiceDragListener reads that view back on drop, copies its image into the
 * target on a match, plays a sound and raises one of the two counters. The counters live only in
 * this activity instance, so reset, which recreates the activity, starts them again from zero. The
 * navigation methods open the twenty-fifth, twenty-seventh or main-menu screen.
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

public class SpellingTwentySixActivity extends AppCompatActivity {
    //user score for correct answers

    private int cscore = 0;
    //user score for incorrect answers
    private int iscore = 0;
    //text to show current correct score total
    public TextView cScoreView;
    //text to show current incorrect score total
    public TextView iScoreView;
    /**
     * Drop targets; each one's tag names the tile it accepts, and a matching tile's image is
     * copied into it.
     */
    public ImageView lettere, letterc, letterl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or every lookup returns
        // null.
        setContentView(R.layout.activity_spelling_twenty_six);
        // The completion callback is empty, so the ad request below is sent without waiting for
        // initialization to finish.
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
        lettere = findViewById(R.id.lettere);
        letterc = findViewById(R.id.letterc);
        letterl = findViewById(R.id.letterl);
        // One listener instance serves all three targets; it tells them apart by the View that
        // onDrag receives.
        ChoiceDragListener dragListen = new ChoiceDragListener();
        lettere.setOnDragListener(dragListen);
        letterc.setOnDragListener(dragListen);
        letterl.setOnDragListener(dragListen);

        //get draggable image views and set touch listeners for all
        ChoiceTouchListener touchListen = new ChoiceTouchListener();
        // Resource ids for the twenty-six tiles; an id missing from this layout gives null and is
        // skipped by the check in the loop.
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
        // Starts the next exercise on top of this one without finishing it, so Back returns to
        // this screen.
        Intent intent = new Intent(this, SpellingTwentySevenActivity.class);
        startActivity(intent);

    }

    //previous exercise
    public void previous(View view) {
        Intent intent = new Intent(this, SpellingTwentyFiveActivity.class);
        startActivity(intent);

    }

    //show main menu
    public void mainmenu(View view) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    //reset the exercise
    public void reset(View view) {
        // Destroys and rebuilds the activity, so the new instance starts with cscore and iscore at
        // 0 and the targets as the layout defines them.
        recreate();
    }

    /**
     * Static because it works only on the view it is handed and never touches the activity's
     * scores.
     */
    private static class ChoiceTouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Only touch-down starts a drag; move and up events return false and go to the view's
            // default handling.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                //handle touch down
                view.performClick();
                // The clip carries no data, because the drop is judged only from the local state
                // passed below.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                // Passing the tile as local state lets onDrag recover the dragged view through
                // getLocalState. Flags of 0 keep the drag inside this app.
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
         * Inner rather than static because a drop updates the activity's score fields and needs
         * the activity as the MediaPlayer context.
         */
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                //react to dropped item
                case DragEvent.ACTION_DROP:
                    //handle dropped items
                    View view = (View) event.getLocalState();
                    // The cast relies on this listener being attached only to the three ImageView
                    // targets; the tile cast below likewise assumes ImageView tiles.
                    ImageView dropTarget = (ImageView) v;
                    ImageView dropped = (ImageView) view;
                    //compare drop target/ dropped items tag
                    String targetValue = (String) dropTarget.getTag();
                    String droppedValue = (String) dropped.getTag();
                    // Identical tag strings score; a different tile tag, or a target with no tag,
                    // counts as incorrect.
                    if (targetValue != null && targetValue.equals(droppedValue)) {
                        //set the image in the drop target
                        dropTarget.setImageDrawable(dropped.getDrawable());
                        // Each drop creates its own player, and the completion listener releases
                        // it once the sound ends, so quick successive drops each play in full.
                        MediaPlayer correctPlayer = MediaPlayer.create(SpellingTwentySixActivity.this, R.raw.correct);
                        correctPlayer.setOnCompletionListener(MediaPlayer::release);
                        correctPlayer.start();
                        //display correct
                        cscore++;
                        // For example, after two matching drops this view reads "2". Dropping a
                        // matching tile again on an already filled target counts again.
                        cScoreView.setText(String.valueOf(cscore));
                    } else {
                        //incorrect
                        MediaPlayer incorrectPlayer = MediaPlayer.create(SpellingTwentySixActivity.this, R.raw.incorrect);
                        incorrectPlayer.setOnCompletionListener(MediaPlayer::release);
                        incorrectPlayer.start();
                        iscore++;
                        // For example, one mismatched drop after those two leaves this view at "1"
                        // while the correct view stays at "2".
                        iScoreView.setText(String.valueOf(iscore));
                    }
                    //make draggable visible again
                    dropped.setVisibility(View.VISIBLE);
                    break;

                // Entering and ending events need no action, but they still reach the return
                // below.
                case DragEvent.ACTION_DRAG_ENTERED:
                case DragEvent.ACTION_DRAG_ENDED:
                default:
                    break;
            }
            // Returning true, in particular for ACTION_DRAG_STARTED, tells the framework this view
            // accepts the drag; without it ACTION_DROP would not be delivered here.
            return true;
        }
    }
}
