/*
 * Drives a drag-and-drop spelling page with four target images, each of which accepts a dragged
 * alphabet tile and checks it by string tag equality. Setup in onCreate loads a banner ad, then
 * shares one drag listener across the targets and one touch listener across the 26 letter tiles. A
 * touch-down on a tile begins a system drag whose local state is the tile view. The drop handler
 * compares tags, fills the target with the tile's image when they agree, plays a correct or
 * incorrect sound, and updates the matching counter on screen. The counters are instance fields,
 * so they survive only as long as this activity object does.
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

public class SpellingOneActivity extends AppCompatActivity {

    public ImageView leta, letb, letc, letd, lete, letf, letg, leth, leti, letj, letk, letl, letm, letn, leto, letp, letq, letr, lets, lett, letu, letv, letw, letx, lety, letz;
    public ImageView letterr, lettera, lettery, lettern;
    public TextView iScoreView, cScoreView;

    /**
     * Number of drops that matched their target; it is shown in cScoreView.
     */
    private int cscore = 0;
    /**
     * Number of drops that did not match, shown in iScoreView; a target without a tag always adds
     * here.
     */
    private int iscore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_one);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty, so loading the ad below does not depend on
            // initialization having finished.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        letterr = findViewById(R.id.letterr);
        lettera = findViewById(R.id.lettera);
        lettery = findViewById(R.id.lettery);
        lettern = findViewById(R.id.lettern);

        // The same listener is shared by all four targets, so any change to its scoring applies to
        // each of them.
        ChoiceDragListener choiceDragListener = new ChoiceDragListener();
        letterr.setOnDragListener(choiceDragListener);
        lettera.setOnDragListener(choiceDragListener);
        lettery.setOnDragListener(choiceDragListener);
        lettern.setOnDragListener(choiceDragListener);

        ChoiceTouchListener choiceTouchListener = new ChoiceTouchListener();

        int[] ids = {R.id.leta, R.id.letb, R.id.letc, R.id.letd, R.id.lete, R.id.letf, R.id.letg,
                R.id.leth, R.id.leti, R.id.letj, R.id.letk, R.id.letl, R.id.letm, R.id.letn, R.id.leto, R.id.letp, R.id.letq, R.id.letr,
                R.id.lets, R.id.lett, R.id.letu, R.id.letv, R.id.letw, R.id.letx, R.id.lety, R.id.letz};
        // Each alphabet id that exists in this layout gets the shared touch listener, and ids with
        // no view are skipped by the null check.
        for (int id : ids) {
            View view = findViewById(id);

            if (view != null) {
                view.setOnTouchListener(choiceTouchListener);
            }
        }
    }

    public void next(View view) {
        Intent intent = new Intent(this, SpellingTwoActivity.class);
        startActivity(intent);
    }

    public void previous(View view) {
        // The page before the first spelling exercise is the vowels activity, not another spelling
        // page.
        Intent intent = new Intent(this, VowelsActivity.class);
        startActivity(intent);
    }

    public void mainmenu(View view) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    /**
     * Rebuilding the activity is the whole reset: the new instance starts with both scores at 0
     * and no target filled in.
     */
    public void reset(View view) {
        recreate();
    }

    /**
     * Needs nothing from the activity, so it is a static nested class.
     */
    private static class ChoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Reports the touch as a click so accessibility services see it, since this
                // listener handles the touch itself.
                view.performClick();

                ClipData data = ClipData.newPlainText("", "");

                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

                // Passing the view as local state lets onDrag recover exactly which tile was
                // dragged, with no need to read the empty clip data.
                view.startDragAndDrop(data, shadowBuilder, view, 0);

                // Consuming the down event is required for the drag to begin from this touch.
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Kept non-static because the drop handler writes cscore and iscore and refers to the
     * enclosing activity for MediaPlayer.create.
     */
    private class ChoiceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View dropTarget, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DROP) {
                // Holds the tile given to startDragAndDrop; the casts assume both tiles and
                // targets are ImageViews.
                View draggedItem = (View) event.getLocalState();

                ImageView dropTargetImage = (ImageView) dropTarget;
                ImageView draggedImage = (ImageView) draggedItem;

                String targetTag = (String) dropTargetImage.getTag();

                String imageTag = (String) draggedImage.getTag();

                // Checking targetTag for null first avoids calling equals on null; if imageTag is
                // null while the target has a tag, equals returns false and the drop counts as
                // incorrect.
                if (targetTag != null && targetTag.equals(imageTag)) {
                    // The target only takes the tile's drawable, so later drops on the same target
                    // are still judged and counted.
                    dropTargetImage.setImageDrawable(draggedImage.getDrawable());

                    MediaPlayer correctPlayer = MediaPlayer.create(SpellingOneActivity.this, R.raw.correct);
                    // Each player frees itself once playback completes, because a separate one is
                    // made for every drop.
                    correctPlayer.setOnCompletionListener(MediaPlayer::release);
                    correctPlayer.start();

                    cscore++;
                    cScoreView.setText(String.valueOf(cscore));
                } else {
                    MediaPlayer incorrectPlayer = MediaPlayer.create(SpellingOneActivity.this, R.raw.incorrect);
                    incorrectPlayer.setOnCompletionListener(MediaPlayer::release);
                    incorrectPlayer.start();

                    iscore++;
                    iScoreView.setText(String.valueOf(iscore));
                }

                // The tile remains visible in the alphabet row after every drop, matched or not.
                draggedItem.setVisibility(View.VISIBLE);
            }

            // Returning true for every event, including the drag-start event, keeps the targets
            // receiving events through to the drop.
            return true;
        }
    }
}
