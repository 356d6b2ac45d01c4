/*
 * Implements a drag-and-drop spelling round with four target images (lettera, letterc, letterh,
 * lettero) that accept tiles from an alphabet row. onCreate requests a banner ad, then registers
 * one shared drag listener on the targets and one shared touch listener on each alphabet tile
 * present in the layout. A touch-down on a tile starts a drag that carries the tile itself, and
 * the drop handler uses it to compare tags with the target. Agreement fills the target with the
 * tile's image and counts as correct; anything else counts as incorrect, and each outcome plays
 * its own sound. The two counts are per-instance fields, so reset clears them by recreating the
 * activity.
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

public class SpellingSeventeenActivity extends AppCompatActivity {

    public ImageView leta, letb, letc, letd, lete, letf, letg, leth, leti, letj, letk, letl, letm, letn, leto, letp, letq, letr, lets, lett, letu, letv, letw, letx, lety, letz;
    public ImageView lettera, letterc, letterh, lettero;
    public TextView iScoreView, cScoreView;

    /**
     * Correct drops so far; a target that is already filled still accepts drops, so this can go
     * above the number of targets.
     */
    private int cscore = 0;
    /**
     * Incorrect drops so far, including any drop onto an untagged target.
     */
    private int iscore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_seventeen);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Left empty, so the ad request below goes out without waiting for initialization.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        lettera = findViewById(R.id.lettera);
        letterc = findViewById(R.id.letterc);
        letterh = findViewById(R.id.letterh);
        lettero = findViewById(R.id.lettero);

        // All four targets share this one listener, and each drop tells it which target was hit
        // through its dropTarget argument.
        ChoiceDragListener choiceDragListener = new ChoiceDragListener();
        lettera.setOnDragListener(choiceDragListener);
        letterc.setOnDragListener(choiceDragListener);
        letterh.setOnDragListener(choiceDragListener);
        lettero.setOnDragListener(choiceDragListener);

        ChoiceTouchListener choiceTouchListener = new ChoiceTouchListener();

        int[] ids = {R.id.leta, R.id.letb, R.id.letc, R.id.letd, R.id.lete, R.id.letf, R.id.letg,
                R.id.leth, R.id.leti, R.id.letj, R.id.letk, R.id.letl, R.id.letm, R.id.letn, R.id.leto, R.id.letp, R.id.letq, R.id.letr,
                R.id.lets, R.id.lett, R.id.letu, R.id.letv, R.id.letw, R.id.letx, R.id.lety, R.id.letz};
        // Registers the touch listener on each alphabet tile this layout contains; ids with no
        // matching view return null and are skipped.
        for (int id : ids) {
            View view = findViewById(id);

            if (view != null) {
                view.setOnTouchListener(choiceTouchListener);
            }
        }
    }

    /**
     * The next exercise opens on top of this one, which is left running on the back stack.
     */
    public void next(View view) {
        Intent intent = new Intent(this, SpellingEighteenActivity.class);
        startActivity(intent);
    }

    public void previous(View view) {
        Intent intent = new Intent(this, SpellingSixteenActivity.class);
        startActivity(intent);
    }

    public void mainmenu(View view) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    /**
     * A rebuilt instance brings zeroed counters, empty targets, and freshly attached listeners.
     */
    public void reset(View view) {
        recreate();
    }

    /**
     * A static class because it only starts drags and needs no activity state.
     */
    private static class ChoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Triggers the view's click behaviour and its accessibility event for the press
                // that this listener consumes.
                view.performClick();

                ClipData data = ClipData.newPlainText("", "");

                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

                // The tile view is passed as local state so the drop handler can read its tag and
                // drawable; flags of 0 keep the drag local to this app.
                view.startDragAndDrop(data, shadowBuilder, view, 0);

                // Returning true claims the press so that the drag can proceed.
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Not static, because it writes the activity's counters and score views and passes the
     * activity to MediaPlayer.create.
     */
    private class ChoiceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View dropTarget, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DROP) {
                // This is the tile from startDragAndDrop, and both casts assume tiles and targets
                // are ImageViews.
                View draggedItem = (View) event.getLocalState();

                ImageView dropTargetImage = (ImageView) dropTarget;
                ImageView draggedImage = (ImageView) draggedItem;

                String targetTag = (String) dropTargetImage.getTag();

                String imageTag = (String) draggedImage.getTag();

                // Example: a tile tagged "h" dropped on letterh's target, if that target is also
                // tagged "h", raises cscore from 0 to 1; the same tile on an untagged target
                // raises iscore instead.
                if (targetTag != null && targetTag.equals(imageTag)) {
                    // The target receives a copy of the image while the tile stays in the row,
                    // free to be used again.
                    dropTargetImage.setImageDrawable(draggedImage.getDrawable());

                    MediaPlayer correctPlayer = MediaPlayer.create(SpellingSeventeenActivity.this, R.raw.correct);
                    // Each drop creates its own player, and the player is released when playback
                    // completes.
                    correctPlayer.setOnCompletionListener(MediaPlayer::release);
                    correctPlayer.start();

                    cscore++;
                    cScoreView.setText(String.valueOf(cscore));
                } else {
                    MediaPlayer incorrectPlayer = MediaPlayer.create(SpellingSeventeenActivity.this, R.raw.incorrect);
                    incorrectPlayer.setOnCompletionListener(MediaPlayer::release);
                    incorrectPlayer.start();

                    iscore++;
                    iScoreView.setText(String.valueOf(iscore));
                }

                // The tile is left visible after the drop, whichever branch ran.
                draggedItem.setVisibility(View.VISIBLE);
            }

            // Returning true for all events, drag start included, keeps each target receiving
            // events until the drop.
            return true;
        }
    }
}
