/*
 * Runs one drag-and-drop spelling puzzle with two target slots: the user drags letter images onto
 * the slots, and each drop is judged by comparing the String tags of the letter and the slot.
 * onCreate loads the layout and a banner ad. It attaches one shared drag listener to both targets
 * and one shared touch listener to each letter the layout contains. The drag carries the touched
 * letter view. On drop, that view decides whether the slot takes its image, which sound plays and
 * which of the activity's two counters goes up.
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

public class SpellingNineActivity extends AppCompatActivity {
    public TextView iScoreView, cScoreView;

    /**
     * Counts of matching and non-matching drops for this instance; recreating the activity sets
     * both back to 0.
     */
    private int cscore = 0, iscore = 0;

    public ImageView leta, letb, letc, letd, lete, letf, letg, leth, leti, letj, letk, letl, letm, letn, leto, letp, letq, letr, lets, lett, letu, letv, letw, letx, lety, letz;
    //Target images
    public ImageView lettern, letteri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_nine);
        // With an empty completion callback, the ad below is requested without waiting for
        // initialization.
        MobileAds.initialize(this, initializationStatus -> {
        });
        // The ad view is only needed here, so it is kept in a local variable.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        //Target image views
        letteri = findViewById(R.id.letteri);
        lettern = findViewById(R.id.lettern);
        //sets the drag listener for the target image views

        ChoiceDragListener dragListener = new ChoiceDragListener();
        letteri.setOnDragListener(dragListener);
        lettern.setOnDragListener(dragListener);

        ChoiceTouchListener touchListener = new ChoiceTouchListener();
        int[] letterIds = new int[]{
                R.id.leta, R.id.letb, R.id.letc, R.id.letd, R.id.lete, R.id.letf, R.id.letg, R.id.leth, R.id.leti, R.id.letj,
                R.id.letk, R.id.letl, R.id.letm, R.id.letn, R.id.leto, R.id.letp, R.id.letq, R.id.letr, R.id.lets, R.id.lett,
                R.id.letu, R.id.letv, R.id.letw, R.id.letx, R.id.lety, R.id.letz
        };
        for (int letterId : letterIds) {
            View letterView = findViewById(letterId);
            // Ids missing from this layout give null and are skipped, so absent letters cause no
            // failure here.
            if (letterView != null) {
                letterView.setOnTouchListener(touchListener);
            }
        }

    }
    public void next(View view){
        Intent nxt = new Intent(this, SpellingTenActivity.class);
        startActivity(nxt);
    }
    public void previous(View view){
        Intent prev = new Intent(this, SpellingEightActivity.class);
        startActivity(prev);
    }
    public void mainmenu(View view){
        Intent mmenu = new Intent(this, MainMenuActivity.class);
        startActivity(mmenu);
    }
    /**
     * recreate() rebuilds the activity, putting both counters back to 0 and both slots back to
     * their layout images.
     */
    public void reset(View view){
        recreate();
    }
    private static class ChoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            // A drag starts only on the first touch of a gesture; other actions return false to
            // the view.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                v.performClick();

                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                // Passing the touched view as local state lets the drop handler know which letter
                // arrived; the clip data is empty.
                v.startDragAndDrop(data, shadowBuilder, v, 0);
                return true;
            } else {
                return false;
            }
        }
    }

    private class ChoiceDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Returning true for each event, ACTION_DRAG_STARTED included, keeps both slots
            // receiving the drop for the current drag.
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;

                case DragEvent.ACTION_DRAG_ENTERED:
                    break;

                case DragEvent.ACTION_DRAG_EXITED:
                    break;

                case DragEvent.ACTION_DROP:
                    View view = (View) event.getLocalState();
                    ImageView dropTarget = (ImageView) v;
                    ImageView draggedView = (ImageView) view;

                    // Each tag must be a String or null, since any other type makes these casts
                    // throw.
                    String targetTag = (String) dropTarget.getTag();
                    String droppedTag = (String) draggedView.getTag();

                    // A null slot tag never matches. Example: one matching drop and one mismatch
                    // show 1 correct and 1 incorrect; repeat drops on a filled slot are counted
                    // again.
                    if (targetTag != null && targetTag.equals(droppedTag)) {
                        dropTarget.setImageDrawable(draggedView.getDrawable());
                        MediaPlayer mp = MediaPlayer.create(SpellingNineActivity.this,R.raw.correct);
                        // Each drop's player releases itself once its sound finishes.
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        cscore++;
                        cScoreView.setText(String.valueOf(cscore));
                    } else {
                        MediaPlayer mp = MediaPlayer.create(SpellingNineActivity.this,R.raw.incorrect);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        iscore++;
                        iScoreView.setText(String.valueOf(iscore));
                    }
                    // The letter stays visible after either outcome and can be dragged again.
                    view.setVisibility(View.VISIBLE);
                    break;

                case DragEvent.ACTION_DRAG_ENDED:
                default:
                    break;
            }
            return true;
        }

    }
}
