/*
 * Plays short audio clips for a screen of eight tappable images, shows an ad banner and moves to
 * other screens. onCreate inflates the layout, starts the ad SDK and loads a banner, wires every
 * image to onClick, then builds the SoundPool. onClick maps the tapped view's ID to the sound ID
 * stored in a field and plays it. The pool lives only while the screen is visible: onStop releases
 * it, and onRestart builds a new one and reassigns all eight sound IDs.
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

public class NameEightActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Every image has a partner view whose ID ends in cn; each of the two is wired on its own and
     * plays its own clip.
     */
    ImageView ivpencilsharpener, ivrubber, ivpencilcase, ivhighlighter;
    ImageView ivpencilsharpenercn, ivrubbercn, ivpencilcasecn, ivhighlightercn;
    /**
     * Sound IDs from SoundPool.load; they are valid only for the pool that issued them and are
     * overwritten on each initializeSoundPool call.
     */
    int pencilsharpener, rubber, pencilcase, highlighter;
    int pencilsharpenercn, rubbercn, pencilcasecn, highlightercn;
    SoundPool mySounds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_eight);

        // The completion callback is empty, so the banner request below goes out without waiting
        // for initialization to report back.
        MobileAds.initialize(NameEightActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ivpencilsharpener = findViewById(R.id.cappencilsharpener);
        ivpencilsharpenercn = findViewById(R.id.cappencilsharpenercn);
        ivrubber = findViewById(R.id.caprubber);
        ivrubbercn = findViewById(R.id.caprubbercn);
        ivpencilcase = findViewById(R.id.cappencilcase);
        ivpencilcasecn = findViewById(R.id.cappencilcasecn);
        ivhighlighter = findViewById(R.id.caphighlighter);
        ivhighlightercn = findViewById(R.id.caphighlightercn);

        ivpencilsharpener.setOnClickListener(this);
        ivpencilsharpenercn.setOnClickListener(this);
        ivrubber.setOnClickListener(this);
        ivrubbercn.setOnClickListener(this);
        ivpencilcase.setOnClickListener(this);
        ivpencilcasecn.setOnClickListener(this);
        ivhighlighter.setOnClickListener(this);
        ivhighlightercn.setOnClickListener(this);


        // Loading runs asynchronously, so a tap that comes before a clip is ready makes play
        // return 0 and stay silent.
        initializeSoundPool();


    }

    private void initializeSoundPool() {

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();
        mySounds = new SoundPool.Builder()
                .setMaxStreams(9999)
                .setAudioAttributes(audioAttributes)
                .build();

        pencilsharpener = mySounds.load(this, R.raw.pencilsharpener, 1);
        rubber = mySounds.load(this, R.raw.rubber, 1);
        pencilcase = mySounds.load(this, R.raw.pencilcase, 1);
        highlighter = mySounds.load(this, R.raw.highlighter, 1);
        pencilsharpenercn = mySounds.load(this, R.raw.pencilsharpenercn, 1);
        rubbercn = mySounds.load(this, R.raw.rubbercn, 1);
        pencilcasecn = mySounds.load(this, R.raw.pencilcasecn, 1);
        highlightercn = mySounds.load(this, R.raw.highlightercn, 1);

    }

    /**
     * onRestart runs when the hidden screen comes back after onStop, which has released the old
     * pool, so the pool and all IDs are rebuilt here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initializeSoundPool();
    }

    /**
     * super.onStop runs first, then the pool's native audio memory is freed for as long as the
     * screen stays hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mySounds.release();
    }

    @Override
    public void onClick(View v) {

        // A view ID with no matching case plays nothing.
        switch (v.getId()) {

            case R.id.cappencilsharpener:
                // Arguments: full left and right volume, priority 1, loop 0 so the clip plays
                // once, rate 1 for normal speed.
                mySounds.play(pencilsharpener, 1, 1, 1, 0, 1);
                break;

            case R.id.cappencilsharpenercn:
                mySounds.play(pencilsharpenercn, 1, 1, 1, 0, 1);
                break;

            case R.id.caprubber:
                mySounds.play(rubber, 1, 1, 1, 0, 1);
                break;

            case R.id.caprubbercn:
                mySounds.play(rubbercn, 1, 1, 1, 0, 1);
                break;

            case R.id.cappencilcase:
                mySounds.play(pencilcase, 1, 1, 1, 0, 1);
                break;

            case R.id.cappencilcasecn:
                mySounds.play(pencilcasecn, 1, 1, 1, 0, 1);
                break;

            case R.id.caphighlighter:
                mySounds.play(highlighter, 1, 1, 1, 0, 1);
                break;

            case R.id.caphighlightercn:
                mySounds.play(highlightercn, 1, 1, 1, 0, 1);
                break;
        }


    }

    /**
     * Takes a View to match the android:onClick handler signature; this screen is not finished
     * before the new one starts.
     */
    public void previous(View view) {

        Intent intent = new Intent(this, NameSevenActivity.class);
        startActivity(intent);
    }

    /**
     * Leads to NameOneActivity, whose previous handler leads back here.
     */
    public void next(View view) {

        Intent intent = new Intent(this, NameOneActivity.class);
        startActivity(intent);
    }

    public void mainmenu(View view) {

        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }
}
