/*
 * Turns taps on eight images into short sound clips, and offers a banner ad and buttons for the
 * previous page, the next page and the main menu. onCreate connects the images to onClick, and
 * initializeSoundPool creates the SoundPool and stores one returned id per clip in the int fields.
 * onClick looks up the id for the tapped view and plays it. Unlike the plain lifecycle pairing,
 * the navigation methods here also release the pool before starting the next screen, and onRestart
 * rebuilds it when the activity returns.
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

public class NameThreeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Released in previous, next, mainmenu and onStop. After that it must not be played again
     * until onRestart builds it anew.
     */
    SoundPool mySounds;

    /**
     * Sound ids from the current pool's load calls for the plain images. They are reassigned each
     * time the pool is rebuilt.
     */
    int pins;
    int tape;
    int computer;
    int calculator;

    /**
     * Sound ids for the cn images, assigned by the same loads.
     */
    int pinscn;
    int tapecn;
    int computercn;
    int calculatorcn;

    ImageView ivpins,ivtape,ivcomputer,ivcalculator;
    ImageView ivpinscn,ivtapecn,ivcomputercn,ivcalculatorcn;

    //dynamic playing of sound

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_three);

        // Starts the Mobile Ads SDK. The empty callback means the banner load below does not wait
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Loads a default banner request into the layout's adView.
        AdView mAdView=findViewById(R.id.adView);
        AdRequest adRequest =new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Each image is paired with a cn image. Both are looked up here and given this activity as
        // their click listener below.
        ivpins=findViewById(R.id.cappins);
        ivpinscn=findViewById(R.id.cappinscn);

        ivtape=findViewById(R.id.captape);
        ivtapecn=findViewById(R.id.captapecn);

        ivcomputer=findViewById(R.id.capcomputer);
        ivcomputercn=findViewById(R.id.capcomputercn);

        ivcalculator=findViewById(R.id.capcalculator);
        ivcalculatorcn=findViewById(R.id.capcalculatorcn);

        ivpins.setOnClickListener(this);
        ivpinscn.setOnClickListener(this);

        ivtape.setOnClickListener(this);
        ivtapecn.setOnClickListener(this);

        ivcomputer.setOnClickListener(this);
        ivcomputercn.setOnClickListener(this);

        ivcalculator.setOnClickListener(this);
        ivcalculatorcn.setOnClickListener(this);

        // Builds the pool after the views are wired. Because loading finishes in the background, a
        // tap made straight away may play nothing.
        initializeSoundPool();
    }

    private void initializeSoundPool() {
        // Routes clips through media volume and allows up to 9999 streams at once.
        mySounds = new SoundPool.Builder()
                .setMaxStreams(9999)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build())
                .build();

        //load the sounds this.-->>> context

        pins = mySounds.load(this, R.raw.pins, 1);

        // load returns immediately with the id that onClick will pass to play.
        tape = mySounds.load(this, R.raw.tape, 1);

        computer = mySounds.load(this, R.raw.computer, 1);

        calculator = mySounds.load(this, R.raw.calculator, 1);

        pinscn = mySounds.load(this, R.raw.pinscn, 1);

        tapecn = mySounds.load(this, R.raw.tapecn, 1);

        computercn = mySounds.load(this, R.raw.computercn, 1);

        calculatorcn = mySounds.load(this, R.raw.calculatorcn, 1);
    }

    /**
     * Follows onStop, so the activity gets a new pool and fresh ids before it is visible again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initializeSoundPool();
    }

    /**
     * Releases the pool when the activity is hidden, whether it was left through a button or by
     * other means.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mySounds.release();
    }

    /**
     * Tests the tapped view's id against the eight images in order and ignores any other id. Every
     * play call uses volume 1 on both sides, priority 1, no loop and rate 1.0f, so a clip plays
     * once at its recorded speed.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cappins) {
            mySounds.play(pins, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.cappinscn) {
            mySounds.play(pinscn, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.captape) {
            mySounds.play(tape, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.captapecn) {
            mySounds.play(tapecn, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capcomputer) {
            mySounds.play(computer, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capcomputercn) {
            mySounds.play(computercn, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capcalculator) {
            mySounds.play(calculator, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capcalculatorcn) {
            mySounds.play(calculatorcn, 1, 1, 1, 0, 1.0f);
        }
    }

    public void previous (View view){
        Intent intent =new Intent(this, NameTwoActivity.class);
        // Releases the pool's native resources before leaving. onRestart builds a new one if the
        // user comes back to this instance.
        mySounds.release();
        startActivity(intent);}

    /**
     * Releases the pool and then opens NameFourActivity, with the same order as previous.
     */
    public void next (View view){
        Intent intent =new Intent(this, NameFourActivity.class);
        mySounds.release();
        startActivity(intent);}

    /**
     * Releases the pool and opens MainMenuActivity. This instance stays on the back stack until
     * onRestart rebuilds its pool.
     */
    public void mainmenu (View view){
        Intent intent =new Intent(this, MainMenuActivity.class);
        mySounds.release();
        startActivity(intent);}
}
