/*
 * Runs one drag-and-drop spelling screen where twenty-six alphabet tiles can be dragged onto four
 * slot images. onCreate inflates the layout and starts a banner ad load. It then attaches one
 * shared drop listener to the slots and one shared touch listener to each tile it finds. A touch
 * starts a drag that carries the tile view as local state, and on drop the listener compares the
 * tile's tag with the slot's tag. A match fills the slot and counts as correct, anything else
 * counts as incorrect, and a sound plays either way.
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

public class SpellingEightActivity extends AppCompatActivity {
    /**
     * Slots that receive drops; each must be an ImageView whose tag is a String or null, because
     * the drop code casts both.
     */
    public ImageView lettero, letterm, lettera, letters;
    /**
     * Draggable alphabet tiles; a tile absent from the layout stays null and is skipped when
     * listeners are attached.
     */
    public ImageView leta, letb, letc, letd, lete, letf, letg, leth, leti, letj, letk, letl, letm, letn, leto, letp, letq, letr, lets, lett, letu, letv, letw, letx, lety, letz;
    public TextView cScoreView, iScoreView;
    /**
     * Counts of correct and incorrect drops, mirrored into cScoreView and iScoreView; nothing
     * saves them, so each new instance starts again at zero.
     */
    private int cscore = 0;
    private int iscore = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, otherwise every lookup below
        // returns null.
        setContentView(R.layout.activity_spelling_eight);

        // The completion callback is empty, so the ad request below goes out without waiting for
        // initialization to finish.
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdView adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        lettero = findViewById(R.id.lettero);
        letterm = findViewById(R.id.letterm);
        lettera = findViewById(R.id.lettera);
        letters = findViewById(R.id.letters);


        // One listener instance serves all four slots; it tells them apart only through the view
        // handed to onDrag.
        SpellingEightActivity.ChoiceDragListener choiceDragListener = new SpellingEightActivity.ChoiceDragListener();

        lettero.setOnDragListener(choiceDragListener);
        letterm.setOnDragListener(choiceDragListener);
        lettera.setOnDragListener(choiceDragListener);
        letters.setOnDragListener(choiceDragListener);


        SpellingEightActivity.ChoiceTouchListener choiceTouchListener = new SpellingEightActivity.ChoiceTouchListener();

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


        // Collects the tiles so one loop can give each the same stateless touch listener.
        ImageView[] allImageViews = new ImageView[]{leta, letb, letc, letd, lete, letf, letg, leth, leti, letj, letk, letl, letm, letn, leto, letp, letq, letr, lets, lett, letu, letv, letw, letx, lety, letz};
        for (ImageView imageView : allImageViews) {
            if (imageView != null) imageView.setOnTouchListener(choiceTouchListener);
        }

    }

    /**
     * Takes a View so it can act as a layout onClick handler; the new screen is started without
     * finishing this one, so this one stays on the back stack.
     */
    public void next(View v) {
        Intent nextAct = new Intent(this, SpellingNineActivity.class);
        startActivity(nextAct);
    }

    public void previous(View v) {
        Intent nextAct = new Intent(this, SpellingSevenActivity.class);
        startActivity(nextAct);
    }

    public void mainmenu(View v) {
        Intent nextAct = new Intent(this, MainMenuActivity.class);
        startActivity(nextAct);
    }

    /**
     * Recreating reruns onCreate on a fresh instance, so the layout is reinflated and both scores
     * and any filled slots return to their starting state.
     */
    public void reset(View v) {
        this.recreate();
    }

    /**
     * Static because it touches no activity state; it only starts a drag on the view it is
     * attached to.
     */
    private static final class ChoiceTouchListener implements View.OnTouchListener {
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Reports the touch as a click so click listeners and accessibility services still
                // see it.
                view.performClick();
                // The clip is empty because the drop code reads the dragged view from the local
                // state, not from the clip.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                // The tile itself is the local state so the drop handler can recover it; flags 0
                // keep the drag inside this app's windows.
                view.startDragAndDrop(data, shadowBuilder, view, 0);

                // Consuming ACTION_DOWN claims the gesture; every other action returns false and
                // is left unhandled here.
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Inner, not static, because a drop updates the activity's scores and score views and uses the
     * activity as the MediaPlayer context.
     */
    private class ChoiceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                // Nothing happens on start or enter, but returning true below keeps the slot
                // registered for the rest of this drag, including the drop.
                case DragEvent.ACTION_DRAG_STARTED:
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;

                case DragEvent.ACTION_DROP:
                    // Get the item containing the dragged data
                    View view = (View) event.getLocalState();
                    // Both casts assume ImageViews; the dragged view is the tile that
                    // ChoiceTouchListener passed as local state.
                    ImageView dropTarget = (ImageView) v;
                    ImageView dropped = (ImageView) view;
                    String letterName = (String) dropTarget.getTag();
                    String droppedName = (String) dropped.getTag();

                    // A match needs a non-null slot tag equal to the tile's tag. On a fresh screen
                    // a matching drop turns cscore from 0 to 1, and a mismatched or null tag turns
                    // iscore from 0 to 1 instead. Dropping again on a slot that is already filled
                    // is scored again.
                    if (letterName != null && letterName.equals(droppedName)) {
                        // The slot gets the tile's drawable, so the tile stays where it was and
                        // can be dragged again.
                        dropTarget.setImageDrawable(dropped.getDrawable());

                        MediaPlayer mp = MediaPlayer.create(SpellingEightActivity.this, R.raw.correct);
                        // Each drop creates its own player and frees it when playback completes,
                        // so sounds from quick drops can overlap.
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        cscore += 1;
                        cScoreView.setText(String.valueOf(cscore));
                    } else {


                        MediaPlayer mp = MediaPlayer.create(SpellingEightActivity.this, R.raw.incorrect);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        iscore += 1;
                        iScoreView.setText(String.valueOf(iscore));

                    }
                    // Displays the dragged item
                    dropped.setVisibility(View.VISIBLE);
                // A drop also reaches this case and leaves the switch through its break.
                case DragEvent.ACTION_DRAG_ENDED:
                    break;

                default:
                    break;
            }
            return true;
        }
    }


}
