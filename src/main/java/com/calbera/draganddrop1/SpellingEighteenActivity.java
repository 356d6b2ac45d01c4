/*
 * Drives a spelling screen with three slot images and twenty-six draggable letter tiles. After the
 * layout is inflated and a banner ad is requested, one drop listener is shared by the slots and
 * one touch listener by each tile found. Touching a tile starts a drag that carries the tile view.
 * Dropping it on a slot compares their tags: equal tags copy the tile's picture into the slot and
 * raise the correct count, other drops raise the incorrect count, and each result plays its own
 * sound. Button handlers open the previous or next screen or the main menu, or rebuild this one.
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

public class SpellingEighteenActivity extends AppCompatActivity {
    /**
     * Letter tiles; any whose id is missing from the layout stays null and receives no touch
     * listener.
     */
    public ImageView leta,letb,letc,letd,lete,letf,letg,leth,leti,letj,letk,letl,letm,letn,leto,letp,letq,letr,lets,lett,letu,letv,letw,letx,lety,letz;
    /**
     * The three drop slots; the drop code casts each to ImageView and its tag to String.
     */
    public ImageView letterh, letteri, letterc;
    public TextView cScoreView, iScoreView;
    /**
     * Running totals of correct and incorrect drops; a new instance, after reset or a
     * configuration change, starts both at zero because they are not saved.
     */
    private int cscore = 0;
    private int iscore = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating first is required so the findViewById calls below can resolve.
        setContentView(R.layout.activity_spelling_eighteen);

        // Initialization runs with an empty callback, and the ad load is issued right after
        // without waiting for it.
        MobileAds.initialize(this, initializationStatus -> {});
        AdView adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        letterh = findViewById(R.id.letterh);
        letterc = findViewById(R.id.letterc);
        letteri = findViewById(R.id.letteri);


        // A single listener handles all three slots, identifying each only by the view passed to
        // onDrag.
        ChoiceDragListener choiceDragListener = new ChoiceDragListener();

        letterc.setOnDragListener(choiceDragListener);
        letterh.setOnDragListener(choiceDragListener);
        letteri.setOnDragListener(choiceDragListener);


        SpellingEighteenActivity.ChoiceTouchListener choiceTouchListener = new SpellingEighteenActivity.ChoiceTouchListener();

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


        // The array lets one null-checked loop attach the shared touch listener to every tile.
        ImageView[] allImageViews = new ImageView[]{leta,letb,letc,letd,lete,letf,letg,leth,leti,letj,letk,letl,letm,letn,leto,letp,letq,letr,lets,lett,letu,letv,letw,letx,lety,letz};
        for (ImageView imageView : allImageViews) {
            if (imageView != null) imageView.setOnTouchListener(choiceTouchListener);
        }

    }

    /**
     * Opens the following screen while leaving this one on the back stack; the View parameter fits
     * an XML onClick handler.
     */
    public void next(View v) {
        Intent nextAct = new Intent(this, SpellingNineteenActivity.class);
        startActivity(nextAct);
    }

    public void previous(View v) {
        Intent nextAct = new Intent(this, SpellingSeventeenActivity.class);
        startActivity(nextAct);
    }

    public void mainmenu(View v) {
        Intent nextAct = new Intent(this, MainMenuActivity.class);
        startActivity(nextAct);
    }

    /**
     * A fresh instance runs onCreate again, clearing both counts and every filled slot.
     */
    public void reset(View v) {
        this.recreate();
    }

    /**
     * Holds no activity reference, since starting a drag needs only the touched view.
     */
    private static class ChoiceTouchListener implements View.OnTouchListener {
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Keeps click and accessibility handling informed of the touch.
                view.performClick();
                // Empty clip data suffices because the drop side uses the local state instead.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                // The tile is sent as local state so the drop handler can read its tag and
                // drawable; flags 0 restrict the drag to this app.
                view.startDragAndDrop(data, shadowBuilder, view, 0);

                // Returning true on ACTION_DOWN consumes the start of the gesture; later actions
                // return false.
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Non-static so it can update cscore, iscore and the score views and pass the activity as the
     * MediaPlayer context.
     */
    private class ChoiceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                // No work here, yet the true returned below is what keeps the slot receiving this
                // drag's later events, the drop among them.
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;

                case DragEvent.ACTION_DROP:
                    // Get the item containing the dragged data
                    View view = (View) event.getLocalState();
                    // The slot is the view this listener is attached to; the dragged view comes
                    // from ChoiceTouchListener's local state.
                    ImageView dropTarget = (ImageView) v;
                    ImageView dropped = (ImageView) view;
                    String letterName = (String) dropTarget.getTag();
                    String droppedName = (String) dropped.getTag();

                    // Correct only for a non-null slot tag equal to the tile's; starting from
                    // zero, one matching drop makes cscore 1 and one mismatched drop makes iscore
                    // 1. A slot already filled still scores each new drop.
                    if (letterName != null && letterName.equals(droppedName)) {
                        // The slot shows the tile's drawable while the tile remains available for
                        // further drags.
                        dropTarget.setImageDrawable(dropped.getDrawable());

                        MediaPlayer mp = MediaPlayer.create(SpellingEighteenActivity.this, R.raw.correct);
                        // Each player releases itself on completion, and a fresh one is made per
                        // drop, so sounds may overlap.
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        cscore += 1;
                        cScoreView.setText(String.valueOf(cscore));
                    } else {


                        MediaPlayer mp = MediaPlayer.create(SpellingEighteenActivity.this, R.raw.incorrect);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        iscore += 1;
                        iScoreView.setText(String.valueOf(iscore));

                    }
                    // Displays the dragged item
                    dropped.setVisibility(View.VISIBLE);
                // After a drop, control continues into this case and exits through its break.
                case DragEvent.ACTION_DRAG_ENDED:
                    break;

                default:
                    break;
            }
            return true;
        }
    }



}
