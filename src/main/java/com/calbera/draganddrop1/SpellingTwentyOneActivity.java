/*
 * Implements a spelling screen where tiles are dragged onto three target slots and checked by tag
 * equality. onCreate inflates the layout, asks for a banner ad, looks up the score views and
 * slots, and attaches a shared drag listener to the slots. It then attaches a shared touch
 * listener to each letter tile the layout contains. Touching a tile starts a drag that carries
 * that tile view. A drop compares tags, then either fills the slot with the tile's image and
 * raises the correct count, or raises the incorrect count; each outcome plays its own sound.
 * Buttons go forward, back, to the menu, or restart.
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

public class SpellingTwentyOneActivity extends AppCompatActivity {
    public ImageView lettere;
    public ImageView letters;
    public ImageView letterk;
    public TextView cScoreView;
    public TextView iScoreView;
    /**
     * Totals of correct and incorrect drops for this instance. Each starts at 0 and is only
     * incremented.
     */
    private int cscore = 0;
    private int iscore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_twenty_one);
        // Initialization reports back through an empty callback; the ad request does not wait for
        // it.
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        lettere = findViewById(R.id.lettere);
        letters = findViewById(R.id.letters);
        letterk = findViewById(R.id.letterk);

        // The three slots share one listener and are told apart through onDrag's view argument.
        ChoiceDragListener dragListener = new ChoiceDragListener();
        lettere.setOnDragListener(dragListener);
        letters.setOnDragListener(dragListener);
        letterk.setOnDragListener(dragListener);

        // Ids for all twenty-six tiles. The loop below looks each one up and skips ids missing
        // from this layout.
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
     * An inner class, because drop handling writes the activity's counters and text views.
     */
    private final class ChoiceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                // The return value is true for every action. Accepting ACTION_DRAG_STARTED is what
                // lets Android deliver the later drop to this slot.
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    // The tile that the touch listener passed as local state. Both casts require
                    // the tile and the slot to be ImageViews.
                    View draggableItem = (View) event.getLocalState();
                    ImageView dropTarget = (ImageView) v;
                    ImageView dropped = (ImageView) draggableItem;

                    String targetTag = (String) dropTarget.getTag();
                    String droppedTag = (String) dropped.getTag();

                    // A null slot tag is always wrong. If the tile's tag equals the slot's, cscore
                    // goes from 0 to 1 and the slot shows the tile; otherwise iscore goes up.
                    // Dropping the right tile on an already filled slot counts again.
                    if (targetTag != null && targetTag.equals(droppedTag)) {
                        dropTarget.setImageDrawable(dropped.getDrawable());
                        // Each drop creates a new player, which releases itself when playback
                        // completes.
                        MediaPlayer correctPlayer = MediaPlayer.create(SpellingTwentyOneActivity.this, R.raw.correct);
                        correctPlayer.setOnCompletionListener(MediaPlayer::release);
                        correctPlayer.start();
                        cscore += 1;
                        cScoreView.setText(String.valueOf(cscore));
                    } else {
                        MediaPlayer incorrectPlayer = MediaPlayer.create(SpellingTwentyOneActivity.this, R.raw.incorrect);
                        incorrectPlayer.setOnCompletionListener(MediaPlayer::release);
                        incorrectPlayer.start();
                        iscore += 1;
                        iScoreView.setText(String.valueOf(iscore));
                    }
                    // The tile stays visible in place and can be dragged again.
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
     * With no state and no use of the activity, it is static and one instance is shared by all
     * tiles.
     */
    private static final class ChoiceTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A click is reported because the touch is consumed, which keeps accessibility
                // services informed.
                v.performClick();
                //setup drag
                ClipData data = ClipData.newPlainText("", "");
                // No data travels in the clip; the handler relies on the local state. Flag 0 keeps
                // the drag within this app.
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
         * Starts the next screen; this activity remains on the back stack underneath it.
         */
        public void next(View v) {
        Intent intent = new Intent(this, SpellingTwentyTwoActivity.class);
        startActivity(intent);
    }
    public void previous(View v) {
        Intent intent = new Intent(this, SpellingTwentyActivity.class);
        startActivity(intent);
    }
    public void mainmenu(View v) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }
    /**
     * recreate makes a new instance whose onCreate resets both counts to zero and reloads the
     * slots from the layout.
     */
    public void reset(View v) {
        recreate();
    }






}
