/*
 * Runs one drag-and-drop spelling exercise in which alphabet tiles are dragged onto five target
 * images, and each drop is judged by comparing the view tags of the tile and the target. onCreate
 * loads a banner ad, gives every target one shared drag listener, and gives every alphabet tile
 * one shared touch listener. Pressing a tile starts a drag that carries the tile itself as local
 * state, and the drag listener reads it back on drop. On a match the tile's picture is copied into
 * the target. Each drop plays a sound and increments either the correct or the incorrect counter,
 * which stay as they are until reset rebuilds the activity.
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SpellingNineteenActivity extends AppCompatActivity {

    public ImageView leta, letb, letc, letd, lete, letf, letg, leth, leti, letj, letk, letl, letm, letn, leto, letp, letq, letr, lets, lett, letu, letv, letw, letx, lety, letz;
    public ImageView letterl, letterc, letterk, lettero, lettera;
    public TextView iScoreView, cScoreView;

    /**
     * Counts drops whose tag matched the target's tag and is shown in cScoreView; it returns to 0
     * only when a new instance is built, as reset does.
     */
    private int cscore = 0;
    /**
     * Counts every other drop, including drops onto a target that has no tag at all.
     */
    private int iscore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_nineteen);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Nothing waits for initialization to finish, because the ad request below is issued
            // straight away.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        letterl = findViewById(R.id.letterl);
        letterc = findViewById(R.id.letterc);
        letterk = findViewById(R.id.letterk);
        lettero = findViewById(R.id.lettero);
        lettera = findViewById(R.id.lettera);

        // One listener instance serves all five targets and tells them apart only through the
        // dropTarget argument it receives.
        ChoiceDragListener choiceDragListener = new ChoiceDragListener();
        letterl.setOnDragListener(choiceDragListener);
        letterc.setOnDragListener(choiceDragListener);
        letterk.setOnDragListener(choiceDragListener);
        lettero.setOnDragListener(choiceDragListener);
        lettera.setOnDragListener(choiceDragListener);

        ChoiceTouchListener choiceTouchListener = new ChoiceTouchListener();

        int[] ids = {R.id.leta, R.id.letb, R.id.letc, R.id.letd, R.id.lete, R.id.letf, R.id.letg,
                R.id.leth, R.id.leti, R.id.letj, R.id.letk, R.id.letl, R.id.letm, R.id.letn, R.id.leto, R.id.letp, R.id.letq, R.id.letr,
                R.id.lets, R.id.lett, R.id.letu, R.id.letv, R.id.letw, R.id.letx, R.id.lety, R.id.letz};
        for (int id : ids) {
            View view = findViewById(id);

            // findViewById returns null for an id that is not in this layout, so this check lets
            // the layout leave out any alphabet tile without a crash.
            if (view != null) {
                view.setOnTouchListener(choiceTouchListener);
            }
        }
    }

    /**
     * Starts the next exercise without finishing this one, so this activity stays on the back
     * stack beneath it.
     */
    public void next(View view) {
        Intent intent = new Intent(this, SpellingTwentyActivity.class);
        startActivity(intent);
    }

    public void previous(View view) {
        Intent intent = new Intent(this, SpellingEighteenActivity.class);
        startActivity(intent);
    }

    public void mainmenu(View view) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    /**
     * recreate() builds a fresh instance, so the field initializers set both counters back to 0
     * and onCreate wires every view again.
     */
    public void reset(View view) {
        recreate();
    }

    /**
     * Static because it uses no activity state; it only turns a press into a drag.
     */
    private static class ChoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Only the initial press starts a drag; returning false for moves and lifts lets those
            // events pass on unhandled.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // performClick keeps click handling and accessibility events in step, even though
                // this listener consumes the touch itself.
                view.performClick();

                ClipData data = ClipData.newPlainText("", "");

                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

                // The tile is passed as local state, which is how onDrag finds the dragged view;
                // flags of 0 keep the drag inside this app.
                view.startDragAndDrop(data, shadowBuilder, view, 0);

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * An inner class, not static, because it changes the activity's counters and score views and
     * uses the activity as the Context for playing sounds.
     */
    private class ChoiceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View dropTarget, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DROP) {
                View draggedItem = (View) event.getLocalState();

                ImageView dropTargetImage = (ImageView) dropTarget;
                ImageView draggedImage = (ImageView) draggedItem;

                String targetTag = (String) dropTargetImage.getTag();

                String imageTag = (String) draggedImage.getTag();

                // Example: a tile tagged "a" dropped on a target tagged "a" scores as correct,
                // while a null target tag, or a tile tag that differs, scores as incorrect.
                if (targetTag != null && targetTag.equals(imageTag)) {
                    // Only the picture is copied and the tile stays in the row, so the same letter
                    // can be dropped and scored again.
                    dropTargetImage.setImageDrawable(draggedImage.getDrawable());

                    MediaPlayer correctPlayer = MediaPlayer.create(SpellingNineteenActivity.this, R.raw.correct);
                    // A new player is created for each drop, and releasing it when the sound ends
                    // frees it.
                    correctPlayer.setOnCompletionListener(MediaPlayer::release);
                    correctPlayer.start();

                    cscore++;
                    cScoreView.setText(String.valueOf(cscore));
                } else {
                    MediaPlayer incorrectPlayer = MediaPlayer.create(SpellingNineteenActivity.this, R.raw.incorrect);
                    incorrectPlayer.setOnCompletionListener(MediaPlayer::release);
                    incorrectPlayer.start();

                    iscore++;
                    iScoreView.setText(String.valueOf(iscore));
                }

                draggedItem.setVisibility(View.VISIBLE);
            }

            // Returning true for every event, ACTION_DRAG_STARTED included, is what keeps each
            // target eligible to receive the later ACTION_DROP.
            return true;
        }
    }
}
