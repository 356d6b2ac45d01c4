/*
 * Runs a picture-matching exercise: sixteen draggable images start a system drag carrying the
 * touched view, and sixteen target images judge each drop. A drop is correct when the target's tag
 * equals the dragged image's tag. Then the target takes the dragged image's drawable and a success
 * sound plays; any other drop plays a failure sound. Each outcome adds one to one of two counters
 * held on the activity and shown in two TextViews. onCreate inflates the layout, loads a banner
 * ad, looks up the views and attaches the listeners; four public handlers start other screens or a
 * fresh copy of this one.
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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class IdenificationOneActivity extends AppCompatActivity {
   /**
    * Draggable pictures; a picture pairs with a target only through equal tag strings, so field
    * names and order play no part in matching.
    */
   public ImageView dragcrayon, dragpaint, dragpaintbrush, dragscissors, dragstamp, dragruler, dragglue, dragcompass, dragpins, dragtape, dragcomputer, dragcalculater, dragmap, dragprojector, dragclock, draglunchbox;
   /**
    * Drop targets; a target takes on the drawable of any picture with the same tag that is dropped
    * on it.
    */
   public ImageView dropplacecrayon, dropplacepaint, dropplacepaintbrush, dropplacescissors, dropplacestamp, dropplaceruler, dropplaceglue, dropplacecompass, dropplacepins, dropplacetape, dropplacecomputer, dropplacecalculater, dropplacemap, dropplaceprojector, dropplaceclock, dropplacelunchbox;
   public TextView iScoreView, cScoreView;
   private AdView mAdView;
   /**
    * Counts of correct and wrong drops. They live on the activity so that all sixteen
    * ChoiceDragListener instances add to the same totals. They are not written to the saved-state
    * bundle, so a new instance of this screen starts both at 0.
    */
   private int cscore=0,iscore=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or those lookups return null
        // and the listener calls that follow fail.
        setContentView(R.layout.activity_idenification_one);
        // The completion callback is empty and the ad request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        this.iScoreView=findViewById(R.id.iscore);
        this.cScoreView=findViewById(R.id.cscore);
        this.dragcrayon=findViewById(R.id.wordcrayon);
        this.dragpaint=findViewById(R.id.wordpaint);
        this.dragpaintbrush=findViewById(R.id.wordpaintbrush);
        this.dragscissors=findViewById(R.id.wordscissors);
        this.dragstamp=findViewById(R.id.wordstamp);
        this.dragruler=findViewById(R.id.wordruler);
        this.dragglue=findViewById(R.id.wordglue);
        this.dragcompass=findViewById(R.id.wordcompass);
        this.dragpins=findViewById(R.id.wordpins);
        this.dragtape=findViewById(R.id.wordtape);
        this.dragcomputer=findViewById(R.id.wordcomputer);
        this.dragcalculater=findViewById(R.id.wordcalculator);
        this.dragmap=findViewById(R.id.wordmap);
        this.dragprojector=findViewById(R.id.wordprojector);
        this.dragclock=findViewById(R.id.wordclock);
        this.draglunchbox=findViewById(R.id.wordlunchbox);
        this.dropplacecrayon=findViewById(R.id.crayon);
        this.dropplacepaint=findViewById(R.id.paint);
        this.dropplacepaintbrush=findViewById(R.id.paintbrush);
        this.dropplacescissors=findViewById(R.id.scissors);
        this.dropplacestamp=findViewById(R.id.stamp);
        this.dropplaceruler=findViewById(R.id.ruler);
        this.dropplaceglue=findViewById(R.id.glue);
        this.dropplacecompass=findViewById(R.id.compass);
        this.dropplacepins=findViewById(R.id.pins);
        this.dropplacetape=findViewById(R.id.tape);
        this.dropplacecomputer=findViewById(R.id.computer);
        this.dropplacecalculater=findViewById(R.id.calculator);
        this.dropplacemap=findViewById(R.id.map);
        this.dropplaceprojector=findViewById(R.id.projector);
        this.dropplaceclock=findViewById(R.id.clock);
        this.dropplacelunchbox=findViewById(R.id.lunchbox);
 // Each picture gets its own listener instance; the listeners keep no state of their own, so the
 // scores end up in the activity fields either way.
 dragcrayon.setOnTouchListener(new ChoiceTouchListener());
 dragpaint.setOnTouchListener(new ChoiceTouchListener());
 dragpaintbrush.setOnTouchListener(new ChoiceTouchListener());
 dragscissors.setOnTouchListener(new ChoiceTouchListener());
 dragstamp.setOnTouchListener(new ChoiceTouchListener());
 dragruler.setOnTouchListener(new ChoiceTouchListener());
 dragglue.setOnTouchListener(new ChoiceTouchListener());
 dragcompass.setOnTouchListener(new ChoiceTouchListener());
 dragpins.setOnTouchListener(new ChoiceTouchListener());
 dragtape.setOnTouchListener(new ChoiceTouchListener());
 dragcomputer.setOnTouchListener(new ChoiceTouchListener());
 dragcalculater.setOnTouchListener(new ChoiceTouchListener());
 dragmap.setOnTouchListener(new ChoiceTouchListener());
 dragprojector.setOnTouchListener(new ChoiceTouchListener());
 dragclock.setOnTouchListener(new ChoiceTouchListener());
 draglunchbox.setOnTouchListener(new ChoiceTouchListener());
              // A target is told of the drop only because its listener returns true for
              // ACTION_DRAG_STARTED; views without a drag listener take no part in the drag.
              dropplacecrayon.setOnDragListener(new ChoiceDragListener());
        dropplacepaint.setOnDragListener(new ChoiceDragListener());
        dropplacepaintbrush.setOnDragListener(new ChoiceDragListener());
        dropplacescissors.setOnDragListener(new ChoiceDragListener());
        dropplacestamp.setOnDragListener(new ChoiceDragListener());
        dropplaceruler.setOnDragListener(new ChoiceDragListener());
        dropplaceglue.setOnDragListener(new ChoiceDragListener());
        dropplacecompass.setOnDragListener(new ChoiceDragListener());
        dropplacepins.setOnDragListener(new ChoiceDragListener());
        dropplacetape.setOnDragListener(new ChoiceDragListener());
        dropplacecomputer.setOnDragListener(new ChoiceDragListener());
        dropplacecalculater.setOnDragListener(new ChoiceDragListener());
        dropplacemap.setOnDragListener(new ChoiceDragListener());
        dropplaceprojector.setOnDragListener(new ChoiceDragListener());
        dropplaceclock.setOnDragListener(new ChoiceDragListener());
        dropplacelunchbox.setOnDragListener(new ChoiceDragListener());




    }

    /**
     * Turns a finger press on a picture into a system drag of that picture.
     */
    private final class ChoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Only ACTION_DOWN starts a drag and is consumed; move and up events return false and
            // are left to the view's other handling.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // The clip carries empty text because the drop handler gets the dragged view from
                // the local state, not from the clip.
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                        view);
                // Passing the view as local state is what lets ChoiceDragListener recover it with
                // getLocalState. Flags 0 request no cross-app drag.
                view.startDrag(data, shadowBuilder, view, 0);
                return true;
            } else {
                return false;
            }
        }
    }
    /**
     * Scores each ACTION_DROP on a target and lets the other drag events pass.
     */
    private class ChoiceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Every branch falls through to return true. For ACTION_DRAG_STARTED that keeps this
            // target subscribed to the rest of the drag, so the drop case can be reached.
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:

                    // do nothing
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:

                    break;

                case DragEvent.ACTION_DRAG_EXITED:

                    break;
                case DragEvent.ACTION_DROP:
                    // Dropped: a match when the target's tag equals the dragged view's tag
                    View view = (View) event.getLocalState();
                    // The dragged picture stays visible in its own place after every drop; only
                    // the target's image changes on a match.
                    view.setVisibility(View.VISIBLE);

                    // Both casts hold as long as drags come from ChoiceTouchListener on the
                    // ImageView pictures and targets are the ImageViews wired in onCreate.
                    ImageView dropTarget = (ImageView) v;
                    ImageView dropped = (ImageView) view;

                    // The tags are cast to String. A target with no tag never matches, and an
                    // untagged picture never equals a tagged target. For example, tags "x" and "x"
                    // count as correct, while "x" dropped on "y" counts as wrong.
                    String targetValue = (String) dropTarget.getTag();
                    String droppedValue = (String) dropped.getTag();
                    if (targetValue != null && targetValue.equals(droppedValue)) {

                        // Nothing stops a repeat: dropping the same picture on an already filled
                        // target matches again and adds another point.
                        dropTarget.setImageDrawable(dropped.getDrawable());

                        // A new MediaPlayer is created on every drop and released when its clip ends.
                        MediaPlayer mp = MediaPlayer.create(IdenificationOneActivity.this, R.raw.correct);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        // The field is incremented first and its new value is passed on. After two
                        // correct drops and one wrong drop, the views read 2 and 1.
                        cscore++;
                        updateCorrectScore(cscore);
                    } else {
                        view.setVisibility(View.VISIBLE);

                        MediaPlayer mp = MediaPlayer.create(IdenificationOneActivity.this, R.raw.incorrect);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        iscore++;
                        updateIncorrectScore(iscore);
                    }

                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                default:
                    break;
            }
            return true;
        }

        // displays the miss counter
        private void updateIncorrectScore(int iscore) {
            // Prefixing an empty string turns the int into text. setText then gets a CharSequence
            // instead of treating the number as a string resource id.
            iScoreView.setText("" + iscore);


        }
        /**
         * The parameter shadows the field of the same name and holds the value just incremented in
         * onDrag.
         */
        private void updateCorrectScore(int cscore) {
            cScoreView.setText("" + cscore);


        }
    }
    /**
     * The public void (View) form is what an android:onClick handler needs; this one opens
     * IdentifactionTwoActivity without finishing this screen.
     */
    public void next (View view)
    {
        startActivity(new Intent(this, IdentifactionTwoActivity.class));
    }
    /**
     * Leads to the same screen as next.
     */
    public void previous(View view)
    {
        startActivity(new Intent(this, IdentifactionTwoActivity.class));
    }
    /**
     * Starts MainMenuActivity on top of this screen, which stays on the back stack.
     */
    public void mainmenu (View view)
    {
        startActivity(new Intent(this, MainMenuActivity.class));
    }
     /**
      * A fresh instance of this same activity shows both counters at 0 and every target with its
      * layout image again. The current instance is not finished and remains beneath it.
      */
     public void reset (View view)
     {
         startActivity(new Intent(this, IdenificationOneActivity.class));
     }
}
