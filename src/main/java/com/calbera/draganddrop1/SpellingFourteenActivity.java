/*
 * Runs one drag-and-drop spelling puzzle with four target slots: the user drags letter images onto
 * the slots, and each drop is judged by comparing the String tags of the letter and the slot.
 * onCreate loads the layout and a banner ad. It attaches one shared drag listener to the four
 * targets and one shared touch listener to each letter found in the layout. A touch starts a drag
 * that carries the letter view. On drop the drag listener uses that view to fill a matching slot,
 * play a sound and raise one of the activity's two counters.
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

public class SpellingFourteenActivity extends AppCompatActivity {
    public TextView iScoreView, cScoreView;
    private AdView mAdView;

    /**
     * Counts of matching and non-matching drops; they reset to 0 whenever this activity is
     * recreated.
     */
    private int cscore = 0, iscore = 0;

    public ImageView leta, letb, letc, letd, lete, letf, letg, leth, leti, letj, letk, letl, letm, letn, leto, letp, letq, letr, lets, lett, letu, letv, letw, letx, lety, letz;
    //Target images
    public ImageView letterr, letterj, letterc, lettero;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_fourteen);
        // The empty callback means the ad request below does not wait for initialization to
        // complete.
        MobileAds.initialize(this, initializationStatus -> {
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        //Target image views
        letterr = findViewById(R.id.letterr);
        letterj = findViewById(R.id.letterj);
        letterc = findViewById(R.id.letterc);
        lettero = findViewById(R.id.lettero);

        //sets the drag listener for the target image views

        ChoiceDragListener dragListener = new ChoiceDragListener();
        letterr.setOnDragListener(dragListener);
        letterj.setOnDragListener(dragListener);
        letterc.setOnDragListener(dragListener);
        lettero.setOnDragListener(dragListener);


        ChoiceTouchListener touchListener = new ChoiceTouchListener();
        int[] letterIds = new int[]{
                R.id.leta, R.id.letb, R.id.letc, R.id.letd, R.id.lete, R.id.letf, R.id.letg, R.id.leth, R.id.leti, R.id.letj,
                R.id.letk, R.id.letl, R.id.letm, R.id.letn, R.id.leto, R.id.letp, R.id.letq, R.id.letr, R.id.lets, R.id.lett,
                R.id.letu, R.id.letv, R.id.letw, R.id.letx, R.id.lety, R.id.letz
        };
        for (int letterId : letterIds) {
            View letterView = findViewById(letterId);
            // Letter ids that this layout lacks give null and are skipped rather than throwing.
            if (letterView != null) {
                letterView.setOnTouchListener(touchListener);
            }
        }

    }
    public void next(View view){
        Intent nxt = new Intent(this, SpellingFifteenActivity.class);
        startActivity(nxt);
    }
    public void previous(View view){
        Intent prev = new Intent(this, SpellingThirteenActivity.class);
        startActivity(prev);
    }
    public void mainmenu(View view){
        Intent mmenu = new Intent(this, MainMenuActivity.class);
        startActivity(mmenu);
    }
    /**
     * recreate() rebuilds the activity, restoring both counters to 0 and each slot to its image
     * from the layout.
     */
    public void reset(View view){
        recreate();
    }
    private class ChoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            // Only the first touch starts a drag; other actions of the gesture return false.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // performClick reports the touch as a click to click handlers and accessibility
                // services.
                v.performClick();

                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                // The touched view is the local state, which the drop handler reads back to
                // identify the dragged letter; the clip data is empty.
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
            // Returning true for each event, ACTION_DRAG_STARTED included, keeps the slot
            // receiving the drop event for this drag.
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

                    // Tags must be Strings or null, or these casts throw.
                    String targetTag = (String) dropTarget.getTag();
                    String droppedTag = (String) draggedView.getTag();

                    // A null slot tag never matches. Example: three matching drops and two
                    // mismatches show 3 correct and 2 incorrect; a repeat drop on a filled slot
                    // counts again.
                    if (targetTag != null && targetTag.equals(droppedTag)) {
                        dropTarget.setImageDrawable(draggedView.getDrawable());
                        MediaPlayer mp = MediaPlayer.create(SpellingFourteenActivity.this,R.raw.correct);
                        // The player releases itself when its sound completes, so each drop's
                        // player is freed without further code.
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        cscore++;
                        cScoreView.setText(String.valueOf(cscore));
                    } else {
                        MediaPlayer mp = MediaPlayer.create(SpellingFourteenActivity.this,R.raw.incorrect);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        iscore++;
                        iScoreView.setText(String.valueOf(iscore));
                    }
                    // The letter is left visible after either outcome, so it can be dragged again.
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
