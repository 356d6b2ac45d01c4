/*
 * Presents a three-slot spelling exercise where letter tiles are dragged onto target images and
 * scored by tag equality. onCreate inflates the layout, requests a banner ad, fetches the score
 * views and slots, then attaches a shared drag listener to the slots and a shared touch listener
 * to the tiles. A touch on a tile starts a drag that carries the tile view itself. The slot's drop
 * handler compares tags, updates one of two counters, plays feedback audio and refreshes the
 * matching score text. Four button handlers move to neighbouring screens, the menu, or a fresh
 * copy of this one.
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

public class SpellingTwentyFourActivity extends AppCompatActivity {
    public ImageView lettera;
    public ImageView letterp;
    public ImageView lettere;
    public TextView cScoreView;
    public TextView iScoreView;
    /**
     * Correct and incorrect drop totals. They start at zero for each activity instance and never
     * decrease.
     */
    private int cscore = 0;
    private int iscore = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_twenty_four);
        // An empty completion callback means the banner request goes out without waiting for
        // initialization to finish.
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        lettera = findViewById(R.id.lettera);
        letterp = findViewById(R.id.letterp);
        lettere = findViewById(R.id.lettere);

        // All three slots share this one listener; which slot received the drop comes from the
        // view argument.
        ChoiceDragListener dragListener = new ChoiceDragListener();
        lettera.setOnDragListener(dragListener);
        letterp.setOnDragListener(dragListener);
        lettere.setOnDragListener(dragListener);

        ChoiceTouchListener touchListener = new ChoiceTouchListener();

        int[] letterIds = {R.id.leta, R.id.letb, R.id.letc, R.id.letd, R.id.lete, R.id.letf,
                R.id.letg, R.id.leth, R.id.leti, R.id.letj, R.id.letk, R.id.letl,
                R.id.letm, R.id.letn, R.id.leto, R.id.letp, R.id.letq, R.id.letr,
                R.id.lets, R.id.lett, R.id.letu, R.id.letv, R.id.letw, R.id.letx,
                R.id.lety, R.id.letz};
        // Each of the twenty-six ids is looked up. Ids this layout lacks give null and are passed
        // over, so only the visible tiles get the touch listener.
        for (int id : letterIds) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnTouchListener(touchListener);
            }
        }
    }
    /**
     * An inner class, because it writes the activity's score fields and views.
     */
    private final class ChoiceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                // Returning true below for every action, ACTION_DRAG_STARTED included, keeps the
                // slot registered for the rest of the drag. Without that, Android would not
                // deliver the drop.
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    // Holds the tile given as local state when the drag began. Both casts assume
                    // tile and slot are ImageViews.
                    View draggableItem = (View) event.getLocalState();
                    ImageView dropTarget = (ImageView) v;
                    ImageView dropped = (ImageView) draggableItem;

                    String targetTag = (String) dropTarget.getTag();
                    String droppedTag = (String) dropped.getTag();

                    // A null slot tag always counts as wrong. Example: a tile whose tag equals the
                    // slot's raises cscore from 0 to 1; an unequal or null tile tag raises iscore.
                    // Repeating a correct drop on a filled slot scores again.
                    if (targetTag != null && targetTag.equals(droppedTag)) {
                       dropTarget.setImageDrawable(dropped.getDrawable());
                        // A new player per drop, freed by its own completion listener.
                        MediaPlayer correctPlayer = MediaPlayer.create(SpellingTwentyFourActivity.this, R.raw.correct);
                        correctPlayer.setOnCompletionListener(MediaPlayer::release);
                        correctPlayer.start();
                        cscore += 1;
                        cScoreView.setText(String.valueOf(cscore));
                    } else {
                        MediaPlayer incorrectPlayer = MediaPlayer.create(SpellingTwentyFourActivity.this, R.raw.incorrect);
                        incorrectPlayer.setOnCompletionListener(MediaPlayer::release);
                        incorrectPlayer.start();
                        iscore += 1;
                        iScoreView.setText(String.valueOf(iscore));
                    }
                    // The tile is left visible where it was, so it can be reused.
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
     * Stateless and independent of the activity, so it is static and shared by all tiles.
     */
    private static final class ChoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Reporting a click lets accessibility tools see an action on a touch this
                // listener consumes.
                v.performClick();
                //setup drag
                ClipData data = ClipData.newPlainText("", "");
                // The clip holds no data; the drop handler works only from the local state. Flag 0
                // limits the drag to this app.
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
         * Moves forward to the next screen, leaving this one on the back stack.
         */
        public void next(View v) {
        Intent intent = new Intent(this, SpellingTwentyFiveActivity.class);
        startActivity(intent);
    }
    public void previous(View v) {
        Intent intent = new Intent(this, SpellingTwentyThreeActivity.class);
        startActivity(intent);
    }
    public void mainmenu(View v) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }
    /**
     * recreate builds a new instance whose onCreate starts both counters at zero and shows the
     * slots as the layout defines them.
     */
    public void reset(View v) {
        recreate();
    }






}
