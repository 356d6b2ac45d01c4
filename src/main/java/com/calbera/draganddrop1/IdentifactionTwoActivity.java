/*
 * Runs a second picture-matching board with sixteen other items and the same flow. Pressing a
 * picture starts a drag whose local state is that view. A drop on a target compares the two views'
 * tags: a match copies the picture's drawable onto the target and plays one sound, anything else
 * plays another. Each outcome raises one of two activity-level counters that the drag listener
 * writes into two TextViews. The views exist only after the layout is set in onCreate, which also
 * loads a banner ad before wiring listeners; the public handlers move to the first board, the
 * menu, or a fresh copy of this board.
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

public class IdentifactionTwoActivity extends AppCompatActivity {
    /**
     * Sixteen draggable pictures; which target accepts a picture depends only on the two tag
     * strings being equal.
     */
    public ImageView dragschoolbag, dragchair, dragblackboard, dragtable, dragdesk, dragfolder, dragbook, dragpaper, dragnotebook, dragpencil, dragballpoint, dragcolourpencils, dragpencilsharpener, dragrubber, dragpencilcase, draghighlighter;
    /**
     * Sixteen targets; one changes only when a picture with an equal tag lands on it.
     */
    public ImageView dropplaceschoolbag, dropplacechair, dropplaceblackboard, dropplacetable, dropplacedesk, dropplacefolder, dropplacebook, dropplacepaper, dropplacenotebook, dropplacepencil, dropplaceballpoint, dropplacecolourpencils, dropplacepencilsharpener, dropplacerubber, dropplacepencilcase, dropplacehighlighter;
    public TextView iScoreView, cScoreView;
    private AdView mAdView;
    /**
     * Correct and wrong drop totals shared by all drag listener instances through the enclosing
     * activity. They are not saved in onSaveInstanceState, so recreating the activity starts both
     * at 0.
     */
    private int cscore=0,iscore=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookups below; findViewById finds nothing until this layout is
        // inflated.
        setContentView(R.layout.activity_identifaction_two);
        // The completion callback does nothing, and loadAd below runs right away rather than from
        // inside it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        this.iScoreView =findViewById(R.id.iscore);
        this.cScoreView=findViewById(R.id.cscore);
        this.dragschoolbag=findViewById(R.id.wordschoolbag);
        this.dragchair=findViewById(R.id.wordchair);
        this.dragblackboard=findViewById(R.id.wordblackboard);
        this.dragtable=findViewById(R.id.wordtable);
        this.dragdesk=findViewById(R.id.worddesk);
        this.dragfolder=findViewById(R.id.wordfolder);
        this.dragbook=findViewById(R.id.wordbook);
        this.dragpaper=findViewById(R.id.wordpaper);
        this.dragnotebook=findViewById(R.id.wordnotebook);
        this.dragpencil=findViewById(R.id.wordpencil);
        this.dragballpoint=findViewById(R.id.wordballpoint);
        this.dragcolourpencils=findViewById(R.id.wordcolourpencils);
        this.dragpencilsharpener=findViewById(R.id.wordpencilsharpener);
        this.dragrubber=findViewById(R.id.wordrubber);
        this.dragpencilcase=findViewById(R.id.wordpencilcase);
        this.draghighlighter=findViewById(R.id.wordhightlighter);
        this.dropplaceschoolbag=findViewById(R.id.schoolbag);
        this.dropplacechair=findViewById(R.id.chair);
        this.dropplaceblackboard=findViewById(R.id.blackboard);
        this.dropplacetable=findViewById(R.id.table);
        this.dropplacedesk=findViewById(R.id.desk);
        this.dropplacefolder=findViewById(R.id.folder);
        this.dropplacebook=findViewById(R.id.book);
        this.dropplacepaper=findViewById(R.id.paper);
        this.dropplacenotebook=findViewById(R.id.notebook);
        this.dropplacepencil=findViewById(R.id.pencil);
        this.dropplaceballpoint=findViewById(R.id.ballpoint);
        this.dropplacecolourpencils=findViewById(R.id.colourpencils);
        this.dropplacepencilsharpener=findViewById(R.id.pencilsharpener);
        this.dropplacerubber=findViewById(R.id.rubber);
        this.dropplacepencilcase=findViewById(R.id.pencilcase);
        // The last target lookup shares its line with the first touch wiring; from here every
        // picture gets a new, stateless ChoiceTouchListener.
        this.dropplacehighlighter=findViewById(R.id.highlighter);     dragschoolbag.setOnTouchListener(new ChoiceTouchListener());
        dragchair.setOnTouchListener(new ChoiceTouchListener());
        dragblackboard.setOnTouchListener(new ChoiceTouchListener());
        dragtable.setOnTouchListener(new ChoiceTouchListener());
        dragdesk.setOnTouchListener(new ChoiceTouchListener());
        dragfolder.setOnTouchListener(new ChoiceTouchListener());
        dragbook.setOnTouchListener(new ChoiceTouchListener());
        dragpaper.setOnTouchListener(new ChoiceTouchListener());
        dragnotebook.setOnTouchListener(new ChoiceTouchListener());
        dragpencil.setOnTouchListener(new ChoiceTouchListener());
        dragballpoint.setOnTouchListener(new ChoiceTouchListener());
        dragcolourpencils.setOnTouchListener(new ChoiceTouchListener());
        dragpencilsharpener.setOnTouchListener(new ChoiceTouchListener());
        dragrubber.setOnTouchListener(new ChoiceTouchListener());
        dragpencilcase.setOnTouchListener(new ChoiceTouchListener());
        draghighlighter.setOnTouchListener(new ChoiceTouchListener());
        // Each target needs a drag listener to receive drops, and that listener must report
        // interest by returning true when the drag starts.
        dropplaceschoolbag.setOnDragListener(new ChoiceDragListener());
        dropplacechair.setOnDragListener(new ChoiceDragListener());
        dropplaceblackboard.setOnDragListener(new ChoiceDragListener());
        dropplacetable.setOnDragListener(new ChoiceDragListener());
        dropplacedesk.setOnDragListener(new ChoiceDragListener());
        dropplacefolder.setOnDragListener(new ChoiceDragListener());
        dropplacebook.setOnDragListener(new ChoiceDragListener());
        dropplacepaper.setOnDragListener(new ChoiceDragListener());
        dropplacenotebook.setOnDragListener(new ChoiceDragListener());
        dropplacepencil.setOnDragListener(new ChoiceDragListener());
        dropplaceballpoint.setOnDragListener(new ChoiceDragListener());
        dropplacecolourpencils.setOnDragListener(new ChoiceDragListener());
        dropplacepencilsharpener.setOnDragListener(new ChoiceDragListener());
        dropplacerubber.setOnDragListener(new ChoiceDragListener());
        dropplacepencilcase.setOnDragListener(new ChoiceDragListener());
        dropplacehighlighter.setOnDragListener(new ChoiceDragListener());



    }
    /**
     * Starts a system drag of the pressed picture so targets can receive it.
     */
    private final class ChoiceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // The drag begins on ACTION_DOWN, which returns true to consume it; every other motion
            // action returns false and is not handled here.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                // The clip holds only empty text because the dragged view travels as local state
                // instead.
                ClipData data = ClipData.newPlainText("","");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                        view);
                // The third argument is the view itself, which the drop handler reads back with
                // getLocalState; flags 0 ask for no cross-app drag.
                view.startDrag(data,shadowBuilder,view,0);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Judges drops on one target and updates the shared counters; enter, exit and end events
     * change nothing.
     */
    private class ChoiceDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Every case ends at return true. At ACTION_DRAG_STARTED that tells the system this
            // target accepts the drag, so the later ACTION_DROP is delivered.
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
                    // The dragged picture remains shown where it was, whichever branch runs below.
                    view.setVisibility(View.VISIBLE);

                    // These casts rely on drags being started only by ChoiceTouchListener on
                    // ImageView pictures and on listeners being set only on ImageView targets.
                    ImageView dropTarget = (ImageView) v;
                    ImageView dropped = (ImageView) view;

                    // Both tags are read as String. A null target tag is a miss, and equals with a
                    // null picture tag is false, so that is a miss too. For example, "a" on "a"
                    // scores correct and "a" on "b" scores wrong.
                    String targetValue = (String) dropTarget.getTag();
                    String droppedValue = (String) dropped.getTag();
                    if (targetValue != null && targetValue.equals(droppedValue)) {

                        // The target now shows the picture's drawable; a later drop of the same
                        // picture still matches and scores again.
                        dropTarget.setImageDrawable(dropped.getDrawable());

                        // A player is created per drop and released when its clip ends, so the
                        // correct and incorrect sounds can overlap.
                        MediaPlayer mp = MediaPlayer.create(IdentifactionTwoActivity.this, R.raw.correct);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();

                        // The running total is raised before display. Starting from 0, three
                        // correct drops show 3 in the correct view.
                        cscore++;
                        updateCorrectScore(cscore);
                    } else {
                        // Same state as above: the picture stays visible and in place after a
                        // miss.
                        view.setVisibility(View.VISIBLE);

                        MediaPlayer mp = MediaPlayer.create(IdentifactionTwoActivity.this, R.raw.incorrect);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                        // Misses are counted without limit, so each wrong drop raises the shown
                        // count by one.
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
            // Concatenating with an empty string turns the number into text; setText with a plain
            // int would look it up as a resource id.
            iScoreView.setText("" + iscore);


        }
        /**
         * Writes the correct-drop total; the parameter hides the field of the same name and
         * carries its latest value.
         */
        private void updateCorrectScore(int cscore) {
            cScoreView.setText("" + cscore);


        }
    }
    /**
     * Handler with the public void (View) form that android:onClick needs; it opens
     * IdenificationOneActivity on top of this screen.
     */
    public void next (View view)
    {
        startActivity(new Intent(this, IdenificationOneActivity.class));
    }
    /**
     * Goes to the same first board as next.
     */
    public void previous(View view)
    {
        startActivity(new Intent(this, IdenificationOneActivity.class));
    }
    /**
     * Opens MainMenuActivity; this board is left on the back stack, not finished.
     */
    public void mainmenu (View view)
    {
        startActivity(new Intent(this, MainMenuActivity.class));
    }
    /**
     * A new instance of this activity starts with counters at 0 and targets as the layout defines
     * them. The old instance stays below it.
     */
    public void reset (View view)
    {
        startActivity(new Intent(this, IdentifactionTwoActivity.class));
    }


}
