/*
 * Runs a spelling screen where twenty-six letter tiles are dragged onto four slot images. onCreate
 * inflates the layout, requests a banner ad, and looks up the score views and slots. It then gives
 * every slot one shared drop listener and every tile found one shared touch listener. A touch
 * starts a drag carrying the tile as local state. On drop, matching tags copy the tile's image
 * into the slot and add to the correct score; otherwise the incorrect score grows, with a matching
 * sound each time. Other handlers navigate between screens or rebuild this one.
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

public class SpellingElevenActivity extends AppCompatActivity {
    /**
     * The four drop slots; each must be an ImageView whose tag, if set, is a String.
     */
    public ImageView lettero, letterm, lettere, letteru;
    /**
     * Draggable tiles; one not present in the layout stays null and is passed over when listeners
     * are set.
     */
    public ImageView leta, letb, letc, letd, lete, letf, letg, leth, leti, letj, letk, letl, letm, letn, leto, letp, letq, letr, lets, lett, letu, letv, letw, letx, lety, letz;
    public TextView cScoreView, iScoreView;
    /**
     * Tallies of right and wrong drops, displayed in the two score views; they are not saved, so
     * any new instance starts from zero.
     */
    private int cscore = 0;
    private int iscore = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookups below, which otherwise find nothing.
        setContentView(R.layout.activity_spelling_eleven);

        // The empty callback means the ad load right after does not wait for initialization.
        MobileAds.initialize(this, initializationStatus -> {
        });
        AdView adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        iScoreView = findViewById(R.id.iscore);
        cScoreView = findViewById(R.id.cscore);

        lettero = findViewById(R.id.lettero);
        letterm = findViewById(R.id.letterm);
        letteru = findViewById(R.id.letteru);
        lettere = findViewById(R.id.lettere);


        // One shared instance for all four slots; onDrag tells them apart only by its view
        // argument.
        SpellingElevenActivity.ChoiceDragListener choiceDragListener = new SpellingElevenActivity.ChoiceDragListener();
        lettero.setOnDragListener(choiceDragListener);
        letterm.setOnDragListener(choiceDragListener);
        letteru.setOnDragListener(choiceDragListener);
        lettere.setOnDragListener(choiceDragListener);


        SpellingElevenActivity.ChoiceTouchListener choiceTouchListener = new SpellingElevenActivity.ChoiceTouchListener();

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


        // Gathers the tiles so a single loop can skip missing ones and attach the shared touch
        // listener.
        ImageView[] allImageViews = new ImageView[]{leta, letb, letc, letd, lete, letf, letg, leth, leti, letj, letk, letl, letm, letn, leto, letp, letq, letr, lets, lett, letu, letv, letw, letx, lety, letz};
        for (ImageView imageView : allImageViews) {
            if (imageView != null) imageView.setOnTouchListener(choiceTouchListener);
        }

    }

    /**
     * Starts the next screen and keeps this one on the back stack; the View parameter suits a
     * layout onClick attribute.
     */
    public void next(View v) {
        Intent nextAct = new Intent(this, SpellingtwelveActivity.class);
        startActivity(nextAct);
    }

    public void previous(View v) {
        Intent nextAct = new Intent(this, SpellingTenActivity.class);
        startActivity(nextAct);
    }

    public void mainmenu(View v) {
        Intent nextAct = new Intent(this, MainMenuActivity.class);
        startActivity(nextAct);
    }

    /**
     * Recreation runs onCreate on a new instance, so scores reset to zero and filled slots revert
     * to the layout's images.
     */
    public void reset(View v) {
        this.recreate();
    }

    /**
     * Static since it needs nothing from the activity, only the touched view.
     */
    private static class ChoiceTouchListener implements View.OnTouchListener {
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Lets click handling and accessibility services register the touch.
                view.performClick();
                // The clip carries nothing because the drop side reads the dragged view from local
                // state.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                // The tile doubles as local state for the drop handler; flags 0 keep the drag
                // within this app.
                view.startDragAndDrop(data, shadowBuilder, view, 0);

                // True on ACTION_DOWN consumes the gesture start; any other action returns false.
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * An inner class because it changes the activity's scores and views and needs the activity as
     * the sound context.
     */
    private class ChoiceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                // Ignored actions, though the true returned below keeps the slot subscribed to
                // this drag, so it later gets the drop.
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;

                case DragEvent.ACTION_DROP:
                    // Get the item containing the dragged data
                    View view = (View) event.getLocalState();
                    // The slot and the dragged view are both cast to ImageView; the latter is the
                    // tile set as local state on touch.
                    ImageView dropTarget = (ImageView) v;
                    ImageView dropped = (ImageView) view;
                    String letterName = (String) dropTarget.getTag();
                    String droppedName = (String) dropped.getTag();

                    // Scored as correct when the slot's tag is non-null and equals the tile's: one
                    // such drop takes cscore from 0 to 1, while a mismatched or null tag takes
                    // iscore from 0 to 1. A filled slot is scored again on each later drop.
                    if (letterName != null && letterName.equals(droppedName)) {
                        // Copies only the drawable, so the tile stays put and can be reused.
                        dropTarget.setImageDrawable(dropped.getDrawable());

                        MediaPlayer mp = MediaPlayer.create(SpellingElevenActivity.this, R.raw.correct);
                        // Each drop gets a new player that frees itself when playback ends, so
                        // rapid drops may play at once.
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        cscore += 1;
                        cScoreView.setText(String.valueOf(cscore));
                    } else {


                        MediaPlayer mp = MediaPlayer.create(SpellingElevenActivity.this, R.raw.incorrect);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        iscore += 1;
                        iScoreView.setText(String.valueOf(iscore));

                    }
                    // Displays the dragged item
                    dropped.setVisibility(View.VISIBLE);
                // Execution continues here after a drop and leaves the switch at this break.
                case DragEvent.ACTION_DRAG_ENDED:
                    break;

                default:
                    break;
            }
            return true;
        }
    }


}
