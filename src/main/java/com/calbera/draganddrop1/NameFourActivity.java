/*
 * Shows eight images that each play a recorded clip when tapped, under an ad banner, with buttons
 * to the screens before and after and to the main menu. Clicks from every image reach the one
 * onClick method, which looks up the view ID and plays the sound ID saved for it at load time. The
 * SoundPool and those IDs are created in initializeSoundPool, first from onCreate and again from
 * onRestart, because onStop releases the pool each time the screen is hidden.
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

public class NameFourActivity extends AppCompatActivity implements View.OnClickListener {


    ImageView ivmap, ivprojector, ivclock, ivlunchbox;
    ImageView ivmapcn, ivprojectorcn, ivclockcn, ivlunchboxcn;
    /**
     * Per-pool sound IDs; they hold Java's default 0 until initializeSoundPool first runs.
     */
    int map, projector, clock, lunchbox;
    int mapcn, projectorcn, clockcn, lunchboxcn;
    SoundPool mySounds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_four);

        MobileAds.initialize(NameFourActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        // The banner load fires immediately; the empty initialization callback above does not gate
        // it.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Each lookup needs a matching ID in activity_name_four; a missing one leaves the field
        // null and the setOnClickListener call below throws.
        ivmap = findViewById(R.id.capmap);
        ivmapcn = findViewById(R.id.capmapcn);
        ivprojector = findViewById(R.id.capprojector);
        ivprojectorcn = findViewById(R.id.capprojectorcn);
        ivclock = findViewById(R.id.capclock);
        ivclockcn = findViewById(R.id.capclockcn);
        ivlunchbox = findViewById(R.id.caplunchbox);
        ivlunchboxcn = findViewById(R.id.caplunchboxcn);

        ivmap.setOnClickListener(this);
        ivmapcn.setOnClickListener(this);
        ivprojector.setOnClickListener(this);
        ivprojectorcn.setOnClickListener(this);
        ivclock.setOnClickListener(this);
        ivclockcn.setOnClickListener(this);
        ivlunchbox.setOnClickListener(this);
        ivlunchboxcn.setOnClickListener(this);

        // Called last in onCreate, after every view is wired.
        initializeSoundPool();

    }

    private void initializeSoundPool() {

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();
        // The pool is built fresh on every call; when this runs from onRestart, the previous one
        // has already been released by onStop.
        mySounds = new SoundPool.Builder()
                .setMaxStreams(9999)
                .setAudioAttributes(audioAttributes)
                .build();

        // Load order sets which sound ID each field gets, not which view plays it; the switch in
        // onClick does that mapping.
        map = mySounds.load(this, R.raw.map, 1);
        projector = mySounds.load(this, R.raw.projector, 1);
        clock = mySounds.load(this, R.raw.clock, 1);
        lunchbox = mySounds.load(this, R.raw.lunchbox, 1);
        mapcn = mySounds.load(this, R.raw.mapcn, 1);
        projectorcn = mySounds.load(this, R.raw.projectorcn, 1);
        clockcn = mySounds.load(this, R.raw.clockcn, 1);
        lunchboxcn = mySounds.load(this, R.raw.lunchboxcn, 1);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restores sounds after onStop; the view wiring from onCreate is still in place, so only
        // the pool is rebuilt.
        initializeSoundPool();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mySounds.release();
    }

    @Override
    public void onClick(View v) {

        // Example: tapping capclockcn picks the clockcn case and plays that clip once at full
        // volume.
        switch (v.getId()) {

            case R.id.capmap:
                // play takes left and right volume 1, priority 1, loop 0 and rate 1.
                mySounds.play(map, 1, 1, 1, 0, 1);
                break;

            case R.id.capmapcn:
                mySounds.play(mapcn, 1, 1, 1, 0, 1);
                break;

            case R.id.capprojector:
                mySounds.play(projector, 1, 1, 1, 0, 1);
                break;

            case R.id.capprojectorcn:
                mySounds.play(projectorcn, 1, 1, 1, 0, 1);
                break;

            case R.id.capclock:
                mySounds.play(clock, 1, 1, 1, 0, 1);
                break;

            case R.id.capclockcn:
                mySounds.play(clockcn, 1, 1, 1, 0, 1);
                break;

            case R.id.caplunchbox:
                mySounds.play(lunchbox, 1, 1, 1, 0, 1);
                break;

            case R.id.caplunchboxcn:
                mySounds.play(lunchboxcn, 1, 1, 1, 0, 1);
                break;
        }


    }

    /**
     * Opens NameThreeActivity without closing this screen.
     */
    public void previous(View view) {

        Intent intent = new Intent(this, NameThreeActivity.class);
        startActivity(intent);
    }

    public void next(View view) {

        Intent intent = new Intent(this, NameFiveActivity.class);
        startActivity(intent);
    }

    /**
     * Main menu; same pattern, with the pool left for onStop to release.
     */
    public void mainmenu(View view) {

        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }
}
