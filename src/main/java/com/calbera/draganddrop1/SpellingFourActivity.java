/*
 * Runs one drag-and-drop spelling puzzle with four target slots: the user drags letter images onto
 * the slots, and each drop is judged by comparing the String tags of the letter and the slot.
 * onCreate loads the layout and a banner ad, looks up all 26 letter views and the four targets,
 * and gives each its own touch or drag listener instance. On a drop the drag listener copies a
 * matching letter's image into the slot and plays a sound. It then raises one of the two counters
 * kept by the activity and shows it through its helper methods.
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

public class SpellingFourActivity extends AppCompatActivity {
    public TextView iScoreView, cScoreView;
    private AdView mAdView;

    /**
     * Counts of matching and non-matching drops for this activity instance; each starts at 0 when
     * the instance is created.
     */
    private int cscore = 0, iscore = 0;

    public ImageView leta, letb, letc, letd, lete, letf, letg, leth, leti, letj, letk, letl, letm, letn, leto, letp, letq, letr, lets, lett, letu, letv, letw, letx, lety, letz;
    //Target images
    public ImageView letterc, letters1, letters2, letterr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_four);
        // The completion callback does nothing, so loadAd below runs straight away without waiting
        // for initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);


        //Image views
        leta = findViewById(R.id.leta);
        letb = findViewById(R.id.letb);
        letc = findViewById(R.id.letc);
        letd = findViewById(R.id.letd);
        lete = findViewById(R.id.lete);
        letf = findViewById(R.id.letf);
        letg = findViewById(R.id.letg);
        leth = findViewById(R.id.leth);
        leti = findViewById(R.id.leti);
        letj = findViewById(R.id.letj);
        letk = findViewById(R.id.letk);
        letl = findViewById(R.id.letl);
        letm = findViewById(R.id.letm);
        letn = findViewById(R.id.letn);
        leto = findViewById(R.id.leto);
        letp = findViewById(R.id.letp);
        letq = findViewById(R.id.letq);
        letr = findViewById(R.id.letr);
        lets = findViewById(R.id.lets);
        lett = findViewById(R.id.lett);
        letu = findViewById(R.id.letu);
        letv = findViewById(R.id.letv);
        letw = findViewById(R.id.letw);
        letx = findViewById(R.id.letx);
        lety = findViewById(R.id.lety);
        letz = findViewById(R.id.letz);

        //Target image views
        letterc = findViewById(R.id.letterc);
        letters1 = findViewById(R.id.letters1);
        letters2 = findViewById(R.id.letters2);
        letterr = findViewById(R.id.letterr);


        //sets the touch listener for list of draggables
        leta.setOnTouchListener(new ChoiceTouchListener());
        letb.setOnTouchListener(new ChoiceTouchListener());
        letc.setOnTouchListener(new ChoiceTouchListener());
        letd.setOnTouchListener(new ChoiceTouchListener());
        lete.setOnTouchListener(new ChoiceTouchListener());
        letf.setOnTouchListener(new ChoiceTouchListener());
        letg.setOnTouchListener(new ChoiceTouchListener());
        leth.setOnTouchListener(new ChoiceTouchListener());
        leti.setOnTouchListener(new ChoiceTouchListener());
        letj.setOnTouchListener(new ChoiceTouchListener());
        letk.setOnTouchListener(new ChoiceTouchListener());
        letl.setOnTouchListener(new ChoiceTouchListener());
        letm.setOnTouchListener(new ChoiceTouchListener());
        letn.setOnTouchListener(new ChoiceTouchListener());
        leto.setOnTouchListener(new ChoiceTouchListener());
        letp.setOnTouchListener(new ChoiceTouchListener());
        letq.setOnTouchListener(new ChoiceTouchListener());
        letr.setOnTouchListener(new ChoiceTouchListener());
        lets.setOnTouchListener(new ChoiceTouchListener());
        lett.setOnTouchListener(new ChoiceTouchListener());
        letu.setOnTouchListener(new ChoiceTouchListener());
        letv.setOnTouchListener(new ChoiceTouchListener());
        letw.setOnTouchListener(new ChoiceTouchListener());
        letx.setOnTouchListener(new ChoiceTouchListener());
        lety.setOnTouchListener(new ChoiceTouchListener());
        letz.setOnTouchListener(new ChoiceTouchListener());

        //sets the drag listener for the target image views
        letterc.setOnDragListener(new ChoiceDragListener());
        letters1.setOnDragListener(new ChoiceDragListener());
        letters2.setOnDragListener(new ChoiceDragListener());
        letterr.setOnDragListener(new ChoiceDragListener());

    }

    public void next(View view) {
        Intent nxt = new Intent(this, SpellingFiveActivity.class);
        startActivity(nxt);
    }

    public void previous(View view) {
        Intent prev = new Intent(this, SpellingThreeActivity.class);
        startActivity(prev);
    }

    public void mainmenu(View view) {
        Intent mmenu = new Intent(this, MainMenuActivity.class);
        startActivity(mmenu);
    }

    /**
     * Launches this activity class again with an explicit intent rather than calling recreate() on
     * the current one.
     */
    public void reset(View view) {
        Intent reset = new Intent(this, SpellingFourActivity.class);
        startActivity(reset);
    }

    private final class ChoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Only the first touch of a gesture starts a drag; any other action returns false and
            // leaves the event to the view.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

                // The touched view is passed as local state so the drop handler can tell which
                // letter was dragged; the clip data is empty.
                view.startDrag(data, shadowBuilder, view, 0);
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
            // receiving the drop for the current drag.
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    break;

                case DragEvent.ACTION_DRAG_ENTERED:
                    break;

                case DragEvent.ACTION_DRAG_EXITED:
                    break;

                case DragEvent.ACTION_DROP:
                    // The local state is the letter view handed to startDrag by the touch
                    // listener.
                    View view = (View) event.getLocalState();
                    // The letter is made visible before the tag check and again on a mismatch, so
                    // it stays on screen whatever the result.
                    view.setVisibility(View.VISIBLE);
                    ImageView dropTarget = (ImageView) v;
                    ImageView draggedView = (ImageView) view;
                    // Both tags must be Strings or null; a tag of any other type makes these casts
                    // throw.
                    String targetTag = (String) dropTarget.getTag();
                    String droppedTag = (String) draggedView.getTag();
                    // A null slot tag never matches. Example: a letter and a slot with equal tags
                    // score 1 correct; a mismatch scores 1 incorrect instead. Dropping onto an
                    // already filled slot counts again.
                    if (targetTag != null && targetTag.equals(droppedTag)) {
                        dropTarget.setImageDrawable(draggedView.getDrawable());
                        MediaPlayer mp = MediaPlayer.create(SpellingFourActivity.this, R.raw.correct);
                        // Each drop creates a new player that releases itself once its sound has
                        // played.
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        cscore++;
                        // The counter is raised first, then the helper shows the new value on
                        // screen.
                        updateCorrectScore(cscore);
                    } else {
                        view.setVisibility(View.VISIBLE);
                        MediaPlayer mp = MediaPlayer.create(SpellingFourActivity.this, R.raw.incorrect);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        iscore++;
                        updateIncorrectScore(iscore);
                    }
                    break;

                case DragEvent.ACTION_DRAG_ENDED:
                default:
                    break;
            }
            return true;
        }

        /**
         * Converts the count to text by string concatenation, so a count of 3 is shown as "3"; the
         * correct-score helper below works the same way.
         */
        private void updateIncorrectScore(int newscore) {
            iScoreView.setText(newscore + "");
        }

        private void updateCorrectScore(int newscore) {
            cScoreView.setText(newscore + "");
        }
    }
}
