/*
 * Handles a short spelling exercise with just two target images, letterl and lettere, that accept
 * dragged alphabet tiles. After the banner ad is requested, both targets share one drag listener
 * and the alphabet tiles share one touch listener. Pressing a tile starts a drag that carries the
 * tile view along. On drop, the tile's tag is compared with the target's tag: a match copies the
 * tile's picture into the target, and either way a sound plays and the correct or incorrect tally
 * goes up by one. Both tallies belong to this activity instance, and reset starts them again at
 * zero by recreating it.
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

public class SpellingSevenActivity extends AppCompatActivity {

    public ImageView leta, letb, letc, letd, lete, letf, letg, leth, leti, letj, letk, letl, letm, letn, leto, letp, letq, letr, lets, lett, letu, letv, letw, letx, lety, letz;
    public ImageView letterl, lettere;
    public TextView iScoreView, cScoreView;

    /**
     * Tally of matched drops; with two targets it can still go above 2, because a filled target
     * keeps accepting drops.
     */
    private int cscore = 0;
    /**
     * Tally of mismatched drops, and it also counts drops onto a target with no tag.
     */
    private int iscore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_seven);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // An empty callback means nothing here is gated on the ads SDK being ready.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        letterl = findViewById(R.id.letterl);
        lettere = findViewById(R.id.lettere);

        // A single shared listener is enough, because each drop event delivers its own target
        // view.
        ChoiceDragListener choiceDragListener = new ChoiceDragListener();
        letterl.setOnDragListener(choiceDragListener);
        lettere.setOnDragListener(choiceDragListener);

        ChoiceTouchListener choiceTouchListener = new ChoiceTouchListener();

        // The full alphabet row; any id missing from this layout is passed over by the null check
        // in the loop.
        int[] ids = {R.id.leta, R.id.letb, R.id.letc, R.id.letd, R.id.lete, R.id.letf, R.id.letg,
                R.id.leth, R.id.leti, R.id.letj, R.id.letk, R.id.letl, R.id.letm, R.id.letn, R.id.leto, R.id.letp, R.id.letq, R.id.letr,
                R.id.lets, R.id.lett, R.id.letu, R.id.letv, R.id.letw, R.id.letx, R.id.lety, R.id.letz};
        for (int id : ids) {
            View view = findViewById(id);

            if (view != null) {
                view.setOnTouchListener(choiceTouchListener);
            }
        }
    }

    /**
     * Opens the eighth exercise while this one stays open beneath it, scores intact.
     */
    public void next(View view) {
        Intent intent = new Intent(this, SpellingEightActivity.class);
        startActivity(intent);
    }

    public void previous(View view) {
        Intent intent = new Intent(this, SpellingSixActivity.class);
        startActivity(intent);
    }

    public void mainmenu(View view) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    /**
     * recreate() replaces this instance, so cscore and iscore start again at 0 and onCreate runs
     * again.
     */
    public void reset(View view) {
        recreate();
    }

    /**
     * A static nested class because it never touches the activity's fields.
     */
    private static class ChoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Only ACTION_DOWN begins a drag; any other action returns false and is left to
            // default handling.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view.performClick();

                // The clip carries no data, because the tile travels as local state instead.
                ClipData data = ClipData.newPlainText("", "");

                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

                // Flags of 0 make a drag that stays within this application.
                view.startDragAndDrop(data, shadowBuilder, view, 0);

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Inner rather than static so that it can update the tallies and score views and use the
     * activity as a Context.
     */
    private class ChoiceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View dropTarget, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DROP) {
                // Retrieves the tile view given to startDragAndDrop; the casts below require both
                // views to be ImageViews.
                View draggedItem = (View) event.getLocalState();

                ImageView dropTargetImage = (ImageView) dropTarget;
                ImageView draggedImage = (ImageView) draggedItem;

                String targetTag = (String) dropTargetImage.getTag();

                String imageTag = (String) draggedImage.getTag();

                // Example: a tile tagged "e" on a target tagged "e" takes the correct branch, and
                // the same tile on a target tagged "l" takes the incorrect one.
                if (targetTag != null && targetTag.equals(imageTag)) {
                    // Copies the picture only; the tile is not removed from the row.
                    dropTargetImage.setImageDrawable(draggedImage.getDrawable());

                    MediaPlayer correctPlayer = MediaPlayer.create(SpellingSevenActivity.this, R.raw.correct);
                    // Releases the player when its sound ends, because a new player is made on
                    // every drop.
                    correctPlayer.setOnCompletionListener(MediaPlayer::release);
                    correctPlayer.start();

                    cscore++;
                    cScoreView.setText(String.valueOf(cscore));
                } else {
                    MediaPlayer incorrectPlayer = MediaPlayer.create(SpellingSevenActivity.this, R.raw.incorrect);
                    incorrectPlayer.setOnCompletionListener(MediaPlayer::release);
                    incorrectPlayer.start();

                    iscore++;
                    iScoreView.setText(String.valueOf(iscore));
                }

                // Keeps the dragged tile shown in its row after the drop.
                draggedItem.setVisibility(View.VISIBLE);
            }

            // Answering true to every event, the drag-start one included, is what lets the targets
            // go on to get the drop.
            return true;
        }
    }
}
