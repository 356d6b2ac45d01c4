/*
 * Drives a spelling screen with three slot images and a set of draggable letter tiles looked up
 * from twenty-six ids. onCreate inflates the layout, requests a banner ad, and attaches one drop
 * listener to the slots and one touch listener to each tile view found. A touch starts a drag with
 * the tile as local state. A drop compares tile and slot tags: a match copies the tile's image
 * into the slot and raises the correct score, anything else raises the incorrect score, and each
 * outcome plays its own sound.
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

public class SpellingFifteenActivity extends AppCompatActivity {
    public ImageView leta,letb,letc,letd,lete,letf,letg,leth,leti,letj,letk,letl,letm,letn,leto,letp,letq,letr,lets,lett,letu,letv,letw,letx,lety,letz;
    /**
     * Drop slots; the drop code casts each to ImageView and its tag to String.
     */
    public ImageView letterl, letterk, lettero;
    public TextView cScoreView, iScoreView;
    private int cscore = 0;
    /**
     * Correct and incorrect drop totals shown in the two score views; not saved, so they restart
     * at zero with each new instance.
     */
    private int iscore = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required before the lookups below, which would otherwise return null.
        setContentView(R.layout.activity_spelling_fifteen);

        // The empty callback lets the ad request below go out without waiting for initialization.
        MobileAds.initialize(this, initializationStatus -> {});
        AdView adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);
        letterl = findViewById(R.id.letterl);
        letterk = findViewById(R.id.letterk);
        lettero = findViewById(R.id.lettero);

        // One listener is shared by all three slots and tells them apart by the view passed to
        // onDrag.
        ChoiceDragListener choiceDragListener = new ChoiceDragListener();
        letterl.setOnDragListener(choiceDragListener);
        letterk.setOnDragListener(choiceDragListener);
        lettero.setOnDragListener(choiceDragListener);


        ChoiceTouchListener choiceTouchListener = new ChoiceTouchListener();

        // Tile ids are looped over directly, so the tile views are reached only through
        // findViewById here.
        int[] letterIds = new int[]{R.id.leta, R.id.letb, R.id.letc, R.id.letd, R.id.lete,
                                    R.id.letf, R.id.letg, R.id.leth, R.id.leti, R.id.letj,
                                    R.id.letk, R.id.letl, R.id.letm, R.id.letn, R.id.leto,
                                    R.id.letp, R.id.letq, R.id.letr, R.id.lets, R.id.lett,
                                    R.id.letu, R.id.letv, R.id.letw, R.id.letx, R.id.lety,
                                    R.id.letz};

        for (int id : letterIds) {
            View v = findViewById(id);
            // Ids absent from the layout give null and get no listener.
            if (v != null) {
                v.setOnTouchListener(choiceTouchListener);
            }
        }

    }

    /**
     * Opens the next screen without finishing this one; the View parameter matches a layout
     * onClick handler.
     */
    public void next(View v) {
        Intent nextAct = new Intent(this, SpellingSixteenActivity.class);
        startActivity(nextAct);
    }

    public void previous(View v) {
        Intent nextAct = new Intent(this, SpellingFourteenActivity.class);
        startActivity(nextAct);
    }

    public void mainmenu(View v) {
        Intent nextAct = new Intent(this, MainMenuActivity.class);
        startActivity(nextAct);
    }

    /**
     * A new instance runs onCreate, clearing both scores and any filled slots.
     */
    public void reset(View v) {
        this.recreate();
    }

    /**
     * Static because starting a drag uses only the touched view.
     */
    private static class ChoiceTouchListener implements View.OnTouchListener {
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Reports a click so click and accessibility handling still see the touch.
                view.performClick();
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                // The tile is sent as local state for the drop handler, with empty clip data;
                // flags 0 keep the drag in this app.
                view.startDragAndDrop(data, shadowBuilder, view, 0);

                // Consumes ACTION_DOWN to claim the gesture; other actions return false.
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Inner so it can update the activity's scores and views and serve the activity as the sound
     * context.
     */
    private class ChoiceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                // No work here, but returning true keeps the slot receiving this drag's events up
                // to the drop.
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;

                case DragEvent.ACTION_DROP:
                    // Get the item containing the dragged data
                    View view = (View) event.getLocalState();
                    ImageView dropTarget = (ImageView) v;
                    ImageView dropped = (ImageView) view;
                    String letterName = (String) dropTarget.getTag();
                    String droppedName = (String) dropped.getTag();

                    // Correct needs a non-null slot tag equal to the tile's; from zero, one match
                    // makes cscore 1 and one mismatch makes iscore 1, and a slot already filled is
                    // scored again.
                    if (letterName != null && letterName.equals(droppedName)) {
                        dropTarget.setImageDrawable(dropped.getDrawable());

                        MediaPlayer mp = MediaPlayer.create(SpellingFifteenActivity.this, R.raw.correct);
                        // A fresh player per drop releases itself on completion, so sounds can
                        // overlap.
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        cscore += 1;
                        cScoreView.setText(String.valueOf(cscore));
                    } else {


                        MediaPlayer mp = MediaPlayer.create(SpellingFifteenActivity.this, R.raw.incorrect);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        iscore += 1;
                        iScoreView.setText(String.valueOf(iscore));

                    }
                    // Displays the dragged item
                    dropped.setVisibility(View.VISIBLE);
                // A drop continues into this case and exits at its break.
                case DragEvent.ACTION_DRAG_ENDED:
                    break;

                default:
                    break;
            }
            return true;
        }
    }



}
