/*
 * Runs one drag-and-drop spelling puzzle with three target slots: the user drags letter images
 * onto the slots, and each drop is judged by comparing the String tags of the letter and the slot.
 * onCreate loads the layout and a banner ad. It attaches one shared drag listener to the targets
 * and one shared touch listener to each letter the layout contains. The touch listener starts a
 * drag carrying the touched view. The drag listener reads that view back on drop, updates the
 * slot, plays a sound and raises one of two counters held by the activity.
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

public class SpellingFiveActivity extends AppCompatActivity {
    public TextView iScoreView, cScoreView;
    private AdView mAdView;

    /**
     * Running counts of matching and non-matching drops. They belong to this activity instance, so
     * recreating the activity starts both again at 0.
     */
    private int cscore = 0, iscore = 0;

    public ImageView leta, letb, letc, letd, lete, letf, letg, leth, leti, letj, letk, letl, letm, letn, leto, letp, letq, letr, lets, lett, letu, letv, letw, letx, lety, letz;
    //Target images
    public ImageView lettera, letterp, lettert;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_five);
        // The completion callback is empty, so the ad request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(this, initializationStatus -> {
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        //Target image views
        lettert = findViewById(R.id.lettert);
        lettera = findViewById(R.id.lettera);
        letterp = findViewById(R.id.letterp);
        //sets the drag listener for the target image views

        ChoiceDragListener dragListener = new ChoiceDragListener();
        lettert.setOnDragListener(dragListener);
        lettera.setOnDragListener(dragListener);
        letterp.setOnDragListener(dragListener);


        ChoiceTouchListener touchListener = new ChoiceTouchListener();
        int[] letterIds = new int[]{
                R.id.leta, R.id.letb, R.id.letc, R.id.letd, R.id.lete, R.id.letf, R.id.letg, R.id.leth, R.id.leti, R.id.letj,
                R.id.letk, R.id.letl, R.id.letm, R.id.letn, R.id.leto, R.id.letp, R.id.letq, R.id.letr, R.id.lets, R.id.lett,
                R.id.letu, R.id.letv, R.id.letw, R.id.letx, R.id.lety, R.id.letz
        };
        for (int letterId : letterIds) {
            View letterView = findViewById(letterId);
            // An id absent from this layout gives null and is skipped, so a layout without some of
            // the 26 letters does not fail here.
            if (letterView != null) {
                letterView.setOnTouchListener(touchListener);
            }
        }

    }
    public void next(View view){
        Intent nxt = new Intent(this, SpellingSixActivity.class);
        startActivity(nxt);
    }
    public void previous(View view){
        Intent prev = new Intent(this, SpellingFourActivity.class);
        startActivity(prev);
    }
    public void mainmenu(View view){
        Intent mmenu = new Intent(this, MainMenuActivity.class);
        startActivity(mmenu);
    }
    /**
     * recreate() rebuilds this activity, which puts both counters back to 0 and every slot back to
     * its image from the layout.
     */
    public void reset(View view){
        recreate();
    }
    private static class ChoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            // Only the first touch of a gesture starts a drag; later events of the same gesture
            // return false and are left to the view.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // performClick keeps click handling and accessibility services informed of the
                // touch.
                v.performClick();

                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                // The touched view itself is the local state, which is how the drop handler learns
                // which letter was dragged; the clip data is empty.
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
            // Returning true for every event, ACTION_DRAG_STARTED included, keeps the targets
            // registered to receive the later drop event for this drag.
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

                    // Both views must carry a String tag or none, since a tag of another type
                    // makes these casts throw.
                    String targetTag = (String) dropTarget.getTag();
                    String droppedTag = (String) draggedView.getTag();

                    // A null target tag never matches. Example: two matching drops then one
                    // mismatch show 2 correct and 1 incorrect; dropping onto an already filled
                    // slot counts again.
                    if (targetTag != null && targetTag.equals(droppedTag)) {
                        dropTarget.setImageDrawable(draggedView.getDrawable());
                        MediaPlayer mp = MediaPlayer.create(SpellingFiveActivity.this,R.raw.correct);
                        // Each drop creates its own player, which releases itself when its sound
                        // ends.
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        cscore++;
                        cScoreView.setText(String.valueOf(cscore));
                    } else {
                        MediaPlayer mp = MediaPlayer.create(SpellingFiveActivity.this,R.raw.incorrect);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        iscore++;
                        iScoreView.setText(String.valueOf(iscore));
                    }
                    // The dragged letter is left visible whatever the result, so it can be dragged
                    // again.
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
