/*
 * Runs one drag-and-drop spelling screen where letter tiles are dragged onto four target slots,
 * and each drop is judged by comparing the string tags of the tile and the slot. onCreate must run
 * first: it inflates the layout, loads a banner ad, and wires one shared drag listener to the
 * slots and one shared touch listener to each tile it finds. A match copies the tile's image into
 * the slot, plays one sound and raises the correct count. A mismatch plays another sound and
 * raises the incorrect count. Both counts belong to this activity instance and are shown in two
 * text views.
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

public class SpellingTwentyFiveActivity extends AppCompatActivity {
    public ImageView lettere;
    public ImageView lettero1;
    public ImageView lettero2;
    public ImageView lettero3;
    public TextView cScoreView;
    public TextView iScoreView;
    /**
     * Counts of matching and mismatching drops. They only ever increase, and a new instance, for
     * example after reset, starts both again at 0.
     */
    private int cscore = 0;
    private int iscore = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_twenty_five);
        // The initialization callback is empty, so the ad request below is issued without waiting
        // for it.
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        lettero1 = findViewById(R.id.lettero1);
        lettere = findViewById(R.id.lettere);
        lettero2 = findViewById(R.id.lettero2);
        lettero3 = findViewById(R.id.lettero3);

        // One listener serves all four slots; it learns which slot was hit from the view passed to
        // onDrag.
        ChoiceDragListener dragListener = new ChoiceDragListener();
        lettero1.setOnDragListener(dragListener);
        lettere.setOnDragListener(dragListener);
        lettero2.setOnDragListener(dragListener);
        lettero3.setOnDragListener(dragListener);

        ChoiceTouchListener touchListener = new ChoiceTouchListener();

        // All twenty-six tile ids are tried. An id absent from this layout gives null and is
        // skipped, so only the tiles on this screen become draggable.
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
     * Not static, because a drop updates the activity's counters, score views and sound context.
     */
    private final class ChoiceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                // The method returns true for every action, including ACTION_DRAG_STARTED. Under
                // Android's drag rules, a view that returns false there receives no further events
                // for that drag, including the drop.
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    // The local state is the tile view that the touch listener passed to
                    // startDragAndDrop. Both casts require the tile and the slot to be ImageViews.
                    View draggableItem = (View) event.getLocalState();
                    ImageView dropTarget = (ImageView) v;
                    ImageView dropped = (ImageView) draggableItem;

                    String targetTag = (String) dropTarget.getTag();
                    String droppedTag = (String) dropped.getTag();

                    // A slot with no tag never matches. If slot and tile carry equal tag strings,
                    // cscore goes from 0 to 1; any other tile on that slot raises iscore instead.
                    // A slot that is already filled still scores again on another matching drop.
                    if (targetTag != null && targetTag.equals(droppedTag)) {
                       dropTarget.setImageDrawable(dropped.getDrawable());
                        MediaPlayer correctPlayer = MediaPlayer.create(SpellingTwentyFiveActivity.this, R.raw.correct);
                        // Each drop creates its own player, which releases itself when playback
                        // ends, so no reference needs to be kept.
                        correctPlayer.setOnCompletionListener(MediaPlayer::release);
                        correctPlayer.start();
                        cscore += 1;
                        cScoreView.setText(String.valueOf(cscore));
                    } else {
                        MediaPlayer incorrectPlayer = MediaPlayer.create(SpellingTwentyFiveActivity.this, R.raw.incorrect);
                        incorrectPlayer.setOnCompletionListener(MediaPlayer::release);
                        incorrectPlayer.start();
                        iscore += 1;
                        iScoreView.setText(String.valueOf(iscore));
                    }
                    // The tile stays visible in its row, so the same letter can be dragged again
                    // onto another slot.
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
     * It keeps no state and touches no activity member, so it is static and a single instance is
     * shared by every tile.
     */
    private static final class ChoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The touch is consumed here, so a click is reported to keep accessibility
                // services informed.
                v.performClick();
                //setup drag
                ClipData data = ClipData.newPlainText("", "");
                // The clip is empty because the drop handler reads only the local state. Flag 0
                // keeps the drag within this app.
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
         * Opens the following spelling screen. This activity is not finished, so Back returns to
         * it.
         */
        public void next(View v) {
        Intent intent = new Intent(this, SpellingTwentySixActivity.class);
        startActivity(intent);
    }
    public void previous(View v) {
        Intent intent = new Intent(this, SpellingTwentyFourActivity.class);
        startActivity(intent);
    }
    public void mainmenu(View v) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }
    /**
     * Recreating reruns onCreate on a fresh instance, which clears both counts and restores the
     * slot images as the layout defines them.
     */
    public void reset(View v) {
        recreate();
    }






}
