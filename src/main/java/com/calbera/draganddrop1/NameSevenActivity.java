/*
 * Shows a page of eight tappable images and plays a matching sound clip for each tap. It also
 * shows a banner ad and has buttons to move to the neighbouring pages or the main menu. onCreate
 * routes every image to onClick and builds the SoundPool through initializeSoundPool. onClick maps
 * the tapped view's id to a sound id stored in the int fields. The pool is released in onStop and
 * rebuilt in onRestart, so those ids are reissued each time the activity returns from being
 * stopped.
 */
package com.calbera.draganddrop1;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class NameSevenActivity extends AppCompatActivity implements View.OnClickListener  {

    /**
     * Replaced by a new instance on every initializeSoundPool call. The sound id fields below are
     * valid only against the pool that issued them.
     */
    SoundPool mySounds;

    /**
     * Sound ids returned by SoundPool.load, not resource ids. Each one pairs with the image whose
     * view id ends in the same word.
     */
    int ballpoint;
    int notebook;
    int pencil;
    int colourpencils;

    /**
     * The same, for the cn images and the R.raw clips whose names end in cn.
     */
    int ballpointcn;
    int notebookcn;
    int pencilcn;
    int colourpencilscn;

    ImageView ivballpoint,ivnotebook,ivpencil,ivcolourpencils;
    ImageView ivballpointcn,ivnotebookcn,ivpencilcn,ivcolourpencilscn;

    //dynamic playing of sound

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_seven);

        // Starts the Mobile Ads SDK with an empty completion callback, so the banner request below
        // is sent without waiting for it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdView mAdView=findViewById(R.id.adView);
        AdRequest adRequest =new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each image and its cn partner are looked up from the layout. If an id were absent,
        // findViewById would return null and the setOnClickListener call below would throw.
        ivnotebook=findViewById(R.id.capnotebook);
        ivnotebookcn=findViewById(R.id.capnotebookcn);

        ivpencil=findViewById(R.id.cappencil);
        ivpencilcn=findViewById(R.id.cappencilcn);

        ivballpoint=findViewById(R.id.capballpoint);
        ivballpointcn=findViewById(R.id.capballpointcn);

        ivcolourpencils=findViewById(R.id.capcolourpencils);
        ivcolourpencilscn=findViewById(R.id.capcolourpencilscn);

        ivnotebook.setOnClickListener(this);
        ivnotebookcn.setOnClickListener(this);

        ivpencil.setOnClickListener(this);
        ivpencilcn.setOnClickListener(this);

        ivballpoint.setOnClickListener(this);
        ivballpointcn.setOnClickListener(this);

        ivcolourpencils.setOnClickListener(this);
        ivcolourpencilscn.setOnClickListener(this);

        // Runs after the listeners are set. Loads complete in the background, so a tap made very
        // early may play nothing.
        initializeSoundPool();
    }

    private void initializeSoundPool() {
        // Caps simultaneous streams at 9999 and tags output as media music, so playback follows
        // the media volume.
        mySounds = new SoundPool.Builder()
                .setMaxStreams(9999)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build())
                .build();

        //load the sounds this.-->>> context

        notebook = mySounds.load(this, R.raw.notebook, 1);

        // Each load call returns its id at once, before decoding finishes. The same id is later
        // handed to play.
        pencil = mySounds.load(this, R.raw.pencil, 1);

        ballpoint = mySounds.load(this, R.raw.ballpoint, 1);

        colourpencils = mySounds.load(this, R.raw.colourpencils, 1);

        notebookcn = mySounds.load(this, R.raw.notebookcn, 1);

        pencilcn = mySounds.load(this, R.raw.pencilcn, 1);

        ballpointcn = mySounds.load(this, R.raw.ballpointcn, 1);

        colourpencilscn = mySounds.load(this, R.raw.colourpencilscn, 1);
    }

    /**
     * Runs only after onStop, so the pool released there is replaced before the activity is shown
     * again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initializeSoundPool();
    }

    /**
     * Frees the pool's native resources whenever the activity leaves the screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mySounds.release();
    }

    /**
     * Compares the tapped view's id with the eight image ids in turn; a view matching none of them
     * does nothing. Each play call uses left and right volume 1, priority 1, loop 0 (play once)
     * and rate 1.0f (normal speed).
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.capnotebook) {
            mySounds.play(notebook, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capnotebookcn) {
            mySounds.play(notebookcn, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.cappencil) {
            mySounds.play(pencil, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.cappencilcn) {
            mySounds.play(pencilcn, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capballpoint) {
            mySounds.play(ballpoint, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capballpointcn) {
            mySounds.play(ballpointcn, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capcolourpencils) {
            mySounds.play(colourpencils, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capcolourpencilscn) {
            mySounds.play(colourpencilscn, 1, 1, 1, 0, 1.0f);
        }
    }

    /**
     * Starts the previous page. The View argument is not read, and this activity is not finished,
     * so Back returns here.
     */
    public void previous (View view){
        Intent intent =new Intent(this, NameSixActivity.class);
        startActivity(intent);}

    public void next (View view){
        Intent intent =new Intent(this, NameEightActivity.class);
        startActivity(intent);}

    /**
     * Opens MainMenuActivity the same way, leaving this page on the back stack.
     */
    public void mainmenu (View view){
        Intent intent =new Intent(this, MainMenuActivity.class);
        startActivity(intent);}
}
