/*
 * Runs a vowel-matching drill in which lettered images can be dragged onto five vowel targets. A
 * touch on a letter starts a drag that carries the letter view itself, and the target's drag
 * listener compares the two views' tags when the drop lands. A match copies the letter's picture
 * onto the target, plays the correct sound and raises the correct counter. Any other drop plays
 * the incorrect sound and raises the incorrect counter. Both counters live in the activity and are
 * shown in two text views, while the button handlers open other screens or rebuild this one.
 */
package com.calbera.draganddrop1;

import android.annotation.SuppressLint;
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

public class VowelsActivity extends AppCompatActivity {

    /**
     * Running totals of matching and non-matching drops; they only go up, and rebuilding the
     * activity starts them over.
     */
    private int cscore = 0;
    private int iscore = 0;
    private TextView cScoreView;
    private TextView iScoreView;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vowels);

        // The completion callback is empty, so the banner request below does not wait for
        // initialization to finish.
        MobileAds.initialize(VowelsActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        // Only these five vowel targets get drag listeners, so a letter dropped anywhere else
        // changes no score.
        ImageView letterA = findViewById(R.id.lettera);
        letterA.setOnDragListener(new ChoiceDragListener());
        ImageView letterE = findViewById(R.id.lettere);
        letterE.setOnDragListener(new ChoiceDragListener());
        ImageView letterI = findViewById(R.id.letteri);
        letterI.setOnDragListener(new ChoiceDragListener());
        ImageView letterO = findViewById(R.id.lettero);
        letterO.setOnDragListener(new ChoiceDragListener());
        ImageView letterU = findViewById(R.id.letteru);
        letterU.setOnDragListener(new ChoiceDragListener());

        // One stateless touch listener is shared by every letter.
        ChoiceTouchListener touchListener = new ChoiceTouchListener();

        int[] letterIds = {
            R.id.leta, R.id.letb, R.id.letc, R.id.letd, R.id.lete,
            R.id.letf, R.id.letg, R.id.leth, R.id.leti, R.id.letj,
            R.id.letk, R.id.letl, R.id.letm, R.id.letn, R.id.leto,
            R.id.letp, R.id.letq, R.id.letr, R.id.lets, R.id.lett,
            R.id.letu, R.id.letv, R.id.letw, R.id.letx, R.id.lety, R.id.letz
        };

        for (int id : letterIds) {
            View letter = findViewById(id);
            // Ids absent from the current layout are skipped instead of causing a failure.
            if (letter != null) {
                letter.setOnTouchListener(touchListener);
            }
        }
    }

    private static class ChoiceTouchListener implements View.OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                view.performClick();
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);

                // The touched view is passed as local state, which the drop handler reads back to
                // learn which letter was dragged.
                view.startDragAndDrop(data, shadowBuilder, view, 0);
                return true;
            }
            return false;
        }
    }

    private class ChoiceDragListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {

            // Every event returns true below; accepting the drag-start event is what lets this
            // target receive the later drop.
            if (event.getAction() == DragEvent.ACTION_DROP) {

                // Both views and both tags are cast directly, so targets and dragged letters must
                // be ImageViews with string tags, or these casts throw.
                View draggedView = (View) event.getLocalState();
                ImageView dropTarget = (ImageView) v;
                ImageView draggedImage = (ImageView) draggedView;

                String targetTag = (String) dropTarget.getTag();
                String draggedTag = (String) draggedImage.getTag();

                // A drop is correct when the dragged letter's tag matches the target's tag
                if (targetTag != null && targetTag.equals(draggedTag)) {

                    // Example: a letter whose tag equals the target's tag puts its drawable on the
                    // target, and cscore goes from 0 to 1 with the view showing 1.
                    dropTarget.setImageDrawable(draggedImage.getDrawable());
                    MediaPlayer mp = MediaPlayer.create(VowelsActivity.this, R.raw.correct);
                    // Each player releases itself once playback ends, so repeated drops do not
                    // leave finished players holding resources.
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    cscore++;
                    cScoreView.setText(String.valueOf(cscore));
                } else {

                    // A null target tag or any differing tag ends up here; with iscore at 2, the
                    // display becomes 3.
                    MediaPlayer mp = MediaPlayer.create(VowelsActivity.this, R.raw.incorrect);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    iscore++;
                    iScoreView.setText(String.valueOf(iscore));
                }

                draggedImage.setVisibility(View.VISIBLE);
            }
            return true;
        }
    }

    public void next(View view) {
        Intent intent = new Intent(this, SpellingOneActivity.class);
        startActivity(intent);
    }

    public void previous(View view) {
        // Opens the same screen as mainmenu.
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    public void mainmenu(View view) {
        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }

    public void reset(View view) {
        // recreate builds a fresh instance, so both counters start again at zero and every
        // listener is set up anew.
        recreate();
    }

    public void instructions(View view) {
        Intent intent = new Intent(this, SpellingInstructionsActivity.class);
        startActivity(intent);
    }
}
