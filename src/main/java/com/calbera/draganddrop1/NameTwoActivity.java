/*
 * Presents eight tappable images that each play a short sound clip, along with a banner ad and
 * buttons to go back, go forward or open the main menu. onCreate registers the images with
 * onClick, and initializeSoundPool creates a SoundPool and records the id of each loaded clip in
 * the int fields. onClick resolves the tapped view's id to one of those ids and plays it once. The
 * pool's lifetime follows visibility: onStop releases it and onRestart builds a replacement with
 * new ids.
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

public class NameTwoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the current pool. Each initializeSoundPool call assigns a new one, and the id fields
     * are tied to it.
     */
    SoundPool mySounds;

    /**
     * Ids issued by load for the plain clips. They are not R.raw resource ids.
     */
    int stamp;
    int ruler;
    int glue;
    int compass;

    /**
     * Ids for the cn clips, paired with the images whose view ids end in cn.
     */
    int stampcn;
    int rulercn;
    int gluecn;
    int compasscn;

    ImageView ivstamp,ivruler,ivglue,ivcompass;
    ImageView ivstampcn,ivrulercn,ivgluecn,ivcompasscn;

    //dynamic playing of sound

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_two);

        // Starts the ads SDK with a callback that does nothing, so the banner is requested right
        // away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Fetches a banner with a default AdRequest into the layout's adView.
        AdView mAdView=findViewById(R.id.adView);
        AdRequest adRequest =new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ivstamp=findViewById(R.id.capstamp);
        ivstampcn=findViewById(R.id.capstampcn);

        ivruler=findViewById(R.id.capruler);
        ivrulercn=findViewById(R.id.caprulercn);

        ivglue=findViewById(R.id.capglue);
        ivgluecn=findViewById(R.id.capgluecn);

        ivcompass=findViewById(R.id.capcompass);
        ivcompasscn=findViewById(R.id.capcompasscn);

        // One listener, this activity, serves all eight images. onClick separates them by view id.
        ivstamp.setOnClickListener(this);
        ivstampcn.setOnClickListener(this);

        ivruler.setOnClickListener(this);
        ivrulercn.setOnClickListener(this);

        ivglue.setOnClickListener(this);
        ivgluecn.setOnClickListener(this);

        ivcompass.setOnClickListener(this);
        ivcompasscn.setOnClickListener(this);

        // Loading starts once the listeners exist. Taps made before decoding completes may produce
        // no sound.
        initializeSoundPool();
    }

    private void initializeSoundPool() {
        // Sets media usage with music content so clips follow the media volume, and caps
        // concurrent streams at 9999.
        mySounds = new SoundPool.Builder()
                .setMaxStreams(9999)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build())
                .build();

        //load the sounds this.-->>> context

        stamp = mySounds.load(this, R.raw.stamp, 1);

        // Each load returns an id immediately, and that id is kept for onClick.
        ruler = mySounds.load(this, R.raw.ruler, 1);

        glue = mySounds.load(this, R.raw.glue, 1);

        compass = mySounds.load(this, R.raw.compass, 1);

        stampcn = mySounds.load(this, R.raw.stampcn, 1);

        rulercn = mySounds.load(this, R.raw.rulercn, 1);

        gluecn = mySounds.load(this, R.raw.gluecn, 1);

        compasscn = mySounds.load(this, R.raw.compasscn, 1);
    }

    /**
     * Reached only after onStop, so this swaps the released pool for a fresh one and reloads all
     * eight clips.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initializeSoundPool();
    }

    /**
     * Gives back the pool's native resources whenever the activity stops being visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mySounds.release();
    }

    /**
     * Matches the tapped view's id against the eight images, and an unmatched id does nothing. For
     * example, capruler plays ruler once with both volumes at 1, priority 1 and rate 1.0f.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.capstamp) {
            mySounds.play(stamp, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capstampcn) {
            mySounds.play(stampcn, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capruler) {
            mySounds.play(ruler, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.caprulercn) {
            mySounds.play(rulercn, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capglue) {
            mySounds.play(glue, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capgluecn) {
            mySounds.play(gluecn, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capcompass) {
            mySounds.play(compass, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capcompasscn) {
            mySounds.play(compasscn, 1, 1, 1, 0, 1.0f);
        }
    }

    /**
     * Opens NameOneActivity. The View argument is ignored and this instance is not finished.
     */
    public void previous (View view){
        Intent intent =new Intent(this, NameOneActivity.class);
        startActivity(intent);}

    public void next (View view){
        // Starts NameThreeActivity on top. This instance stays on the back stack, and onStop
        // releases its pool.
        Intent intent =new Intent(this, NameThreeActivity.class);
        startActivity(intent);}

    /**
     * Opens MainMenuActivity. This page stays beneath it, and its pool is freed in onStop.
     */
    public void mainmenu (View view){
        Intent intent =new Intent(this, MainMenuActivity.class);
        startActivity(intent);}
}
