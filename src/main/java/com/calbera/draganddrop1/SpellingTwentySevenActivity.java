/*
 * Hosts a three-slot drag-and-drop spelling task where a tile counts as correct only when its
 * string tag equals the target slot's tag. onCreate inflates the layout, requests a banner ad,
 * finds the score views and the three slots, and gives the slots one shared drag listener. Every
 * letter tile that exists in the layout gets one shared touch listener. A touch starts a drag that
 * carries the tile. On drop, the slot either copies the tile's image, plays a success sound and
 * bumps the correct total, or plays an error sound and bumps the incorrect total.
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

public class SpellingTwentySevenActivity extends AppCompatActivity {
    public ImageView letterb;
    public ImageView letterl1;
    public ImageView letterl2;
    public TextView cScoreView;
    public TextView iScoreView;
    /**
     * Correct and incorrect drop counts, zero for each new instance and never lowered.
     */
    private int cscore = 0;
    private int iscore = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_twenty_seven);
        // The callback is empty, so the banner loads right away instead of waiting for
        // initialization.
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        letterb = findViewById(R.id.letterb);
        letterl1 = findViewById(R.id.letterl1);
        letterl2 = findViewById(R.id.letterl2);

        // All three slots use this one listener; the target is whichever view onDrag receives.
        ChoiceDragListener dragListener = new ChoiceDragListener();
        letterb.setOnDragListener(dragListener);
        letterl1.setOnDragListener(dragListener);
        letterl2.setOnDragListener(dragListener);

        // Twenty-six candidate tile ids. Any that this layout lacks come back null in the loop and
        // are skipped.
        int[] letterIds = {R.id.leta, R.id.letb, R.id.letc, R.id.letd, R.id.lete, R.id.letf,
                R.id.letg, R.id.leth, R.id.leti, R.id.letj, R.id.letk, R.id.letl,
                R.id.letm, R.id.letn, R.id.leto, R.id.letp, R.id.letq, R.id.letr,
                R.id.lets, R.id.lett, R.id.letu, R.id.letv, R.id.letw, R.id.letx,
                R.id.lety, R.id.letz};

        ChoiceTouchListener touchListener = new ChoiceTouchListener();
        for (int id : letterIds) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnTouchListener(touchListener);
            }

        }

    }
    /**
     * Inner rather than static, since it changes the activity's counters and score views.
     */
    private final class ChoiceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                // Every action falls through to return true. Returning true on ACTION_DRAG_STARTED
                // is required for Android to send this slot the drop.
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    // The tile that the touch listener supplied as local state. Both casts need
                    // the tile and the slot to be ImageViews.
                    View draggableItem = (View) event.getLocalState();
                    ImageView dropTarget = (ImageView) v;
                    ImageView dropped = (ImageView) draggableItem;

                    String targetTag = (String) dropTarget.getTag();
                    String droppedTag = (String) dropped.getTag();

                    // A slot without a tag never matches. With equal tags, cscore goes from 0 to 1
                    // and the slot takes the tile's image; otherwise iscore rises. The two slots
                    // tagged alike each accept any tile carrying that tag, and a filled slot
                    // scores again.
                    if (targetTag != null && targetTag.equals(droppedTag)) {
                        dropTarget.setImageDrawable(dropped.getDrawable());
                        // A new player per drop, released by its own completion listener once it
                        // finishes.
                        MediaPlayer correctPlayer = MediaPlayer.create(SpellingTwentySevenActivity.this, R.raw.correct);
                        correctPlayer.setOnCompletionListener(MediaPlayer::release);
                        correctPlayer.start();
                        cscore += 1;
                        cScoreView.setText(String.valueOf(cscore));
                    } else {
                        MediaPlayer incorrectPlayer = MediaPlayer.create(SpellingTwentySevenActivity.this, R.raw.incorrect);
                        incorrectPlayer.setOnCompletionListener(MediaPlayer::release);
                        incorrectPlayer.start();
                        iscore += 1;
                        iScoreView.setText(String.valueOf(iscore));
                    }
                    // The tile remains visible, so one letter can be placed more than once.
                    dropped.setVisibility(View.VISIBLE);
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                default:
                    break;
            }
            return true;
        }
    }
    /**
     * It needs no fields or activity access, so it is static and shared by every tile.
     */
    private static final class ChoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Because this listener consumes the touch, a click is reported so accessibility
                // services still see the action.
                v.performClick();
                //setup drag
                ClipData data = ClipData.newPlainText("", "");
                // The clip is empty since only the local state matters to the drop handler. Flag 0
                // keeps the drag inside this app.
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                //start dragging the item touched
                v.startDragAndDrop(data, shadowBuilder, v, 0);
                return true;
            } else {
                return false;
            }
        }
    }
        /**
         * Opens the next screen without finishing this one, so Back comes back here.
         */
        public void next(View v) {
        Intent intent = new Intent(this, SpellingTwentyEightActivity.class);
        startActivity(intent);
    }
    public void previous(View v) {
        Intent intent = new Intent(this, SpellingTwentySixActivity.class);
        startActivity(intent);
    }
    public void mainmenu(View v) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }
    /**
     * Recreation runs onCreate on a new instance, zeroing both counts and restoring the slot
     * images defined in the layout.
     */
    public void reset(View v) {
        recreate();
    }






}
