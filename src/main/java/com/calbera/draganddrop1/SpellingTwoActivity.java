/*
 * Provides a two-target drag-and-drop spelling exercise, where a tile dropped on a target is
 * judged by comparing their tag strings. The touch listener starts a drag on touch-down with the
 * tile view as local state. The drag listener takes that view on drop, fills the target with the
 * tile's image on a match, plays a sound and updates the correct or incorrect counter text. The
 * scores are private fields of this instance, so reset, by recreating the activity, zeroes them.
 * The navigation methods lead to the first exercise, the third exercise or the main menu.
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

public class SpellingTwoActivity extends AppCompatActivity {
    //user score for correct answers
    private int cscore = 0;
    //user score for incorrect answers
    private int iscore = 0;
    //text to show current correct score total
    private TextView cScoreView;
    //text to show current incorrect score total
    private TextView iScoreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before the lookups that follow.
        setContentView(R.layout.activity_spelling_two);
        // Initialization is started with an empty callback, so the ad request is not held back
        // until it completes.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView mAdView = findViewById(R.id.adView);
        // The lint suppression only silences a warning about the builder; the request itself is a
        // plain default one.
        @SuppressLint("VisibleForTests") AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //get the text views
        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);
        // The targets are held as locals, since after their listener is set nothing else in the
        // class needs them.
        ImageView letteri, lettera;
        //get drop target imageviews in the layout and set drag listener
        letteri = findViewById(R.id.letteri);
        lettera = findViewById(R.id.lettera);
        // A single drag listener handles both targets, since onDrag receives the view it fires
        // for.
        ChoiceDragListener dragListen = new ChoiceDragListener();
        letteri.setOnDragListener(dragListen);
        lettera.setOnDragListener(dragListen);


        //get draggable image views and set touch listeners for all
        ChoiceTouchListener touchListen = new ChoiceTouchListener();
        // Ids for all twenty-six tiles; ids missing from this layout are dropped by the null check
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


        for (int choiceId : choiceIds) {
            View draggableView = findViewById(choiceId);
            if (draggableView != null) {
                draggableView.setOnTouchListener(touchListen);
            }
        }
    }

    //load next exercise
    public void next(View view) {
        // Opens the next exercise over this one, which stays on the back stack.
        Intent intent = new Intent(this, SpellingThreeActivity.class);
        startActivity(intent);
    }

    //previous exercise
    public void previous(View view) {
        Intent intent = new Intent(this, SpellingOneActivity.class);
        startActivity(intent);

    }

    //show main menu
    public void mainmenu(View view) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    //reset the exercise
    public void reset(View view) {
        // A fresh instance replaces this one, so both scores start again at 0 and the targets show
        // their layout images.
        recreate();
    }

    /**
     * Static because it only acts on the touched view.
     */
    private static class ChoiceTouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Drags start on touch-down alone; other actions return false and are not consumed.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                //handle touch down
                view.performClick();
                // The clip is empty; what matters for the drop is the local state given below.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                // The tile passed as local state is what onDrag gets back from getLocalState;
                // flags of 0 keep the drag inside this app.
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
         * Must be inner so it can change the score fields and use the activity as the MediaPlayer
         * context.
         */
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                //react to dropped item
                case DragEvent.ACTION_DROP:
                    //handle dropped items
                    View view = (View) event.getLocalState();
                    // This cast depends on the listener being attached only to ImageView targets,
                    // and the tile cast on tiles being ImageViews.
                    ImageView dropTarget = (ImageView) v;
                    ImageView dropped = (ImageView) view;
                    //compare drop target/ dropped items tag
                    String targetValue = (String) dropTarget.getTag();
                    String droppedValue = (String) dropped.getTag();
                    // Equal tags score, and a target whose tag is null never scores. For example,
                    // a tile whose tag differs from the target's by any character counts as
                    // incorrect.
                    if (targetValue != null && targetValue.equals(droppedValue)) {
                        //set the image in the drop target
                        dropTarget.setImageDrawable(dropped.getDrawable());
                        // Each drop gets its own player, which the completion listener releases
                        // after playback.
                        MediaPlayer correctPlayer = MediaPlayer.create(SpellingTwoActivity.this, R.raw.correct);
                        correctPlayer.setOnCompletionListener(MediaPlayer::release);
                        correctPlayer.start();
                        //display correct
                        cscore++;
                        // Two matching drops show "2"; a matching tile dropped again on a filled
                        // target adds another point.
                        cScoreView.setText(String.valueOf(cscore));
                    } else {
                        //incorrect
                        MediaPlayer incorrectPlayer = MediaPlayer.create(SpellingTwoActivity.this, R.raw.incorrect);
                        incorrectPlayer.setOnCompletionListener(MediaPlayer::release);
                        incorrectPlayer.start();
                        iscore++;
                        // Each mismatch adds one, so after two hits and one miss this view shows
                        // "1".
                        iScoreView.setText(String.valueOf(iscore));
                    }
                    //make draggable visible again
                    dropped.setVisibility(View.VISIBLE);
                    break;

                // Nothing to do for these actions; they reach return true.
                case DragEvent.ACTION_DRAG_ENTERED:
                case DragEvent.ACTION_DRAG_ENDED:
                default:
                    break;
            }
            // Answering true, above all for ACTION_DRAG_STARTED, keeps this view registered for
            // the drag so that ACTION_DROP arrives here.
            return true;
        }
    }
}
