/*
 * Drives a seven-slot drag-and-drop spelling screen. A tile is judged correct when its string tag
 * equals the tag of the slot it lands on. onCreate sets the layout, loads a banner ad, and finds
 * the two score views and the seven slots. It then registers one drag listener on every slot and
 * one touch listener on every letter tile present. A touch begins a drag whose local state is the
 * touched tile. On drop, the slot either takes the tile's image with a success sound and a higher
 * correct count, or plays an error sound and raises the incorrect count. Navigation handlers open
 * the adjacent screens, the main menu, or restart this one.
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

public class SpellingTwentyNineActivity extends AppCompatActivity {
    public ImageView letterp;
    public ImageView lettere1;
    public ImageView letterc;
    public ImageView letterh;
    public ImageView letterr;
    public ImageView lettere2;
    public ImageView lettere3;
    public TextView cScoreView;
    public TextView iScoreView;
    /**
     * Running totals of right and wrong drops, both 0 on a new instance and only ever incremented.
     */
    private int cscore = 0;
    private int iscore = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_twenty_nine);
        // The initialization listener does nothing, so loading the banner proceeds at once.
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        letterp = findViewById(R.id.letterp);
        lettere1 = findViewById(R.id.lettere1);
        letterc = findViewById(R.id.letterc);
        letterh = findViewById(R.id.letterh);
        letterr = findViewById(R.id.letterr);
        lettere2 = findViewById(R.id.lettere2);
        lettere3 = findViewById(R.id.lettere3);

        // One listener instance is shared by the seven slots; the slot is identified by the view
        // passed in.
        ChoiceDragListener dragListener = new ChoiceDragListener();
        letterp.setOnDragListener(dragListener);
        lettere1.setOnDragListener(dragListener);
        letterc.setOnDragListener(dragListener);
        letterh.setOnDragListener(dragListener);
        letterr.setOnDragListener(dragListener);
        lettere2.setOnDragListener(dragListener);
        lettere3.setOnDragListener(dragListener);

        ChoiceTouchListener touchListener = new ChoiceTouchListener();

        // The full list of twenty-six tile ids is tried. Ids that this layout does not contain
        // come back null and are skipped, so only its own tiles are wired.
        int[] letterIds = {R.id.leta, R.id.letb, R.id.letc, R.id.letd, R.id.lete, R.id.letf,
                R.id.letg, R.id.leth, R.id.leti, R.id.letj, R.id.letk, R.id.letl,
                R.id.letm, R.id.letn, R.id.leto, R.id.letp, R.id.letq, R.id.letr,
                R.id.lets, R.id.lett, R.id.letu, R.id.letv, R.id.letw, R.id.letx,
                R.id.lety, R.id.letz};
        for (int id : letterIds) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnTouchListener(touchListener);
            }
        }
    }
    /**
     * Non-static because it updates the enclosing activity's counters and score views.
     */
    private final class ChoiceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                // Every action returns true at the end, ACTION_DRAG_STARTED included. A slot that
                // returns false to that start event gets no drop event from Android.
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    // The tile view given as local state by the touch listener. The casts need
                    // both tile and slot to be ImageViews.
                    View draggableItem = (View) event.getLocalState();
                    ImageView dropTarget = (ImageView) v;
                    ImageView dropped = (ImageView) draggableItem;

                    String targetTag = (String) dropTarget.getTag();
                    String droppedTag = (String) dropped.getTag();

                    // Slots whose tag is null never match. When slot and tile tags are equal
                    // strings, cscore rises from 0 to 1; otherwise iscore rises. Since the word
                    // repeats letters, slots sharing a tag each accept any tile with that tag. A
                    // filled slot scores again on a repeated match.
                    if (targetTag != null && targetTag.equals(droppedTag)) {
                       dropTarget.setImageDrawable(dropped.getDrawable());
                        // A fresh player is made per drop and releases itself once the clip has
                        // played.
                        MediaPlayer correctPlayer = MediaPlayer.create(SpellingTwentyNineActivity.this, R.raw.correct);
                        correctPlayer.setOnCompletionListener(MediaPlayer::release);
                        correctPlayer.start();
                        cscore += 1;
                        cScoreView.setText(String.valueOf(cscore));
                    } else {
                        MediaPlayer incorrectPlayer = MediaPlayer.create(SpellingTwentyNineActivity.this, R.raw.incorrect);
                        incorrectPlayer.setOnCompletionListener(MediaPlayer::release);
                        incorrectPlayer.start();
                        iscore += 1;
                        iScoreView.setText(String.valueOf(iscore));
                    }
                    // The tile remains visible in its place, so a letter can fill several slots.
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
     * It keeps no fields and uses nothing from the activity, so it is static and a single instance
     * covers all tiles.
     */
    private static final class ChoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The touch is consumed, so a click is reported to keep accessibility behaviour
                // intact.
                v.performClick();
                //setup drag
                ClipData data = ClipData.newPlainText("", "");
                // The empty clip is enough, because the drop handler reads only the local state.
                // Flag 0 keeps the drag inside this app.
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
         * Goes to the next screen. This activity is not finished, so Back returns here.
         */
        public void next(View v) {
        Intent intent = new Intent(this, SpellingThirtyActivity.class);
        startActivity(intent);
    }
    public void previous(View v) {
        Intent intent = new Intent(this, SpellingTwentyEightActivity.class);
        startActivity(intent);
    }
    public void mainmenu(View v) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }
    /**
     * Recreation runs onCreate on a new instance, so both counts return to zero and the slots show
     * their layout images again.
     */
    public void reset(View v) {
        recreate();
    }






}
