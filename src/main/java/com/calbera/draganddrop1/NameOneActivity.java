/*
 * Plays one clip per image for eight images on a screen that also carries an ad banner and three
 * navigation handlers. onCreate sets up ads, finds and wires the views, then loads all eight clips
 * into a SoundPool. onClick turns a tapped view ID into the matching sound ID and plays it. The
 * pool is rebuilt in onRestart after it has been released.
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

/**
 * First Name screen; like NameThree, it releases its SoundPool before leaving as well as in onStop.
 */
public class NameOneActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Four item images and four cn partner images, all handled by onClick.
     */
    ImageView ivcrayons, ivpaint, ivpaintbrush, ivscissors;
    ImageView ivcrayonscn, ivpaintcn, ivpaintbrushcn, ivscissorscn;
    /**
     * Sound IDs for the current pool, reassigned whenever initializeSoundPool runs.
     */
    int crayons, paint, paintbrush, scissors;
    int crayonscn, paintcn, paintbrushcn, scissorscn;
    SoundPool mySounds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_name_one);

        // The callback has no body; nothing here depends on initialization finishing.
        MobileAds.initialize(NameOneActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        // Requests a banner for the adView in activity_name_one right after starting the SDK.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The plain views are looked up first and the cn views after; the order has no effect on
        // behaviour.
        ivcrayons = findViewById(R.id.capcrayons);
        ivpaint = findViewById(R.id.cappaint);
        ivpaintbrush = findViewById(R.id.cappaintbrush);
        ivscissors = findViewById(R.id.capscissors);
        ivcrayonscn = findViewById(R.id.capcrayonscn);
        ivpaintcn = findViewById(R.id.cappaintcn);
        ivpaintbrushcn = findViewById(R.id.cappaintbrushcn);
        ivscissorscn = findViewById(R.id.capscissorscn);

        ivcrayons.setOnClickListener(this);
        ivpaint.setOnClickListener(this);
        ivpaintbrush.setOnClickListener(this);
        ivscissors.setOnClickListener(this);
        ivcrayonscn.setOnClickListener(this);
        ivpaintcn.setOnClickListener(this);
        ivpaintbrushcn.setOnClickListener(this);
        ivscissorscn.setOnClickListener(this);

        // Runs once the eight views are wired.
        initializeSoundPool();

    }

    private void initializeSoundPool() {

        // Media usage and music content type send these clips through the media volume.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()

                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)

                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();
        mySounds = new SoundPool.Builder()

                .setMaxStreams(9999)

                .setAudioAttributes(audioAttributes)

                .build();


        // load returns at once while decoding continues; a tap before a clip is ready plays
        // nothing.
        crayons = mySounds.load(this, R.raw.crayons, 1);
        paint = mySounds.load(this, R.raw.paint, 1);
        paintbrush = mySounds.load(this, R.raw.paintbrush, 1);
        scissors = mySounds.load(this, R.raw.scissors, 1);
        crayonscn = mySounds.load(this, R.raw.crayonscn, 1);
        paintcn = mySounds.load(this, R.raw.paintcn, 1);
        paintbrushcn = mySounds.load(this, R.raw.paintbrushcn, 1);
        scissorscn = mySounds.load(this, R.raw.scissorscn, 1);


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Builds a new pool and new IDs, since the earlier pool was released in onStop or in a
        // navigation handler.
        initializeSoundPool();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mySounds.release();
    }

    @Override
    public void onClick(View v) {

        // Each case plays the clip whose field matches the tapped view; other IDs do nothing.
        switch (v.getId()) {

            case R.id.capcrayons:
                // Full left and right volume, priority 1, loop 0 for a single play, rate 1 for
                // normal speed.
                mySounds.play(crayons, 1, 1, 1, 0, 1);
                break;

            case R.id.capcrayonscn:
                mySounds.play(crayonscn, 1, 1, 1, 0, 1);
                break;

            case R.id.cappaint:
                mySounds.play(paint, 1, 1, 1, 0, 1);
                break;

            case R.id.cappaintcn:
                mySounds.play(paintcn, 1, 1, 1, 0, 1);
                break;

            case R.id.cappaintbrush:
                mySounds.play(paintbrush, 1, 1, 1, 0, 1);
                break;

            case R.id.cappaintbrushcn:
                mySounds.play(paintbrushcn, 1, 1, 1, 0, 1);
                break;

            case R.id.capscissors:
                mySounds.play(scissors, 1, 1, 1, 0, 1);
                break;

            case R.id.capscissorscn:
                mySounds.play(scissorscn, 1, 1, 1, 0, 1);
                break;
        }

    }

    /**
     * NameEightActivity's next handler leads back here.
     */
    public void previous(View view) {

        Intent intent = new Intent(this, NameEightActivity.class);
        // Frees the pool's native resources; after this, play on these IDs no longer sounds, until
        // onRestart recreates the pool.
        mySounds.release();
        startActivity(intent);
    }

    public void next(View view) {

        // Continues to NameTwoActivity after releasing the pool.
        Intent intent = new Intent(this, NameTwoActivity.class);
        mySounds.release();
        startActivity(intent);
    }

    /**
     * Sounds on this screen come back only through onRestart once the pool has been released here.
     */
    public void mainmenu(View view) {

        Intent intent = new Intent(this, MainMenuActivity.class);
        mySounds.release();
        startActivity(intent);
    }
}
