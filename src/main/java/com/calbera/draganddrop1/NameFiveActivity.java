/*
 * Runs one picture-and-sound screen: eight image views each trigger their own clip from a shared
 * SoundPool, an ad banner is loaded, and three handlers open other screens. Setup in onCreate
 * happens in a fixed order: layout, ads, view lookup and listener wiring, then sound loading.
 * Sound IDs held in fields link onClick to the pool, and because onStop releases that pool,
 * onRestart reloads every clip before the screen is shown again.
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

public class NameFiveActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Images and their cn partners; the activity itself is the click listener for all eight.
     */
    ImageView ivschoolbag, ivchair, ivblackboard, ivtable;
    ImageView ivschoolbagcn, ivchaircn, ivblackboardcn, ivtablecn;
    /**
     * IDs returned by load for the current pool; onClick passes them to play.
     */
    int schoolbag, chair, blackboard, table;
    int schoolbagcn, chaircn, blackboardcn, tablecn;
    SoundPool mySounds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_five);

        // Ad SDK startup; nothing is done when it completes.
        MobileAds.initialize(NameFiveActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        // The banner with ID adView must exist in activity_name_five, or loadAd is called on null.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ivschoolbag = findViewById(R.id.capschoolbag);
        ivschoolbagcn = findViewById(R.id.capschoolbagcn);
        ivchair = findViewById(R.id.capchair);
        ivchaircn = findViewById(R.id.capchaircn);
        ivblackboard = findViewById(R.id.capblackboard);
        ivblackboardcn = findViewById(R.id.capblackkboardcn);
        ivtable = findViewById(R.id.captable);
        ivtablecn = findViewById(R.id.captablecn);

        ivschoolbag.setOnClickListener(this);
        ivschoolbagcn.setOnClickListener(this);
        ivchair.setOnClickListener(this);
        ivchaircn.setOnClickListener(this);
        ivblackboard.setOnClickListener(this);
        ivblackboardcn.setOnClickListener(this);
        ivtable.setOnClickListener(this);
        ivtablecn.setOnClickListener(this);


        initializeSoundPool();

    }

    private void initializeSoundPool() {

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();
        // Media usage with music content places playback on the media volume.
        mySounds = new SoundPool.Builder()
                .setMaxStreams(9999)
                .setAudioAttributes(audioAttributes)
                .build();

        // Each load returns a nonzero ID right away while decoding continues in the background;
        // playing before it finishes gives no sound.
        schoolbag = mySounds.load(this, R.raw.schoolbag, 1);
        chair = mySounds.load(this, R.raw.chair, 1);
        blackboard = mySounds.load(this, R.raw.blackboard, 1);
        table = mySounds.load(this, R.raw.table, 1);
        schoolbagcn = mySounds.load(this, R.raw.schoolbagcn, 1);
        chaircn = mySounds.load(this, R.raw.chaircn, 1);
        blackboardcn = mySounds.load(this, R.raw.blackboardcn, 1);
        tablecn = mySounds.load(this, R.raw.tablecn, 1);


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Recreates the pool freed in onStop; without this, taps after returning would call play
        // on a released pool.
        initializeSoundPool();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Frees the clips while the screen is not visible.
        mySounds.release();
    }

    @Override
    public void onClick(View v) {

        // Maps the tapped view to its clip; IDs outside the eight cases are ignored.
        switch (v.getId()) {

            case R.id.capschoolbag:
                // Full volume on both channels, priority 1, no loop, normal rate.
                mySounds.play(schoolbag, 1, 1, 1, 0, 1);
                break;

            case R.id.capschoolbagcn:
                mySounds.play(schoolbagcn, 1, 1, 1, 0, 1);
                break;

            case R.id.capchair:
                mySounds.play(chair, 1, 1, 1, 0, 1);
                break;

            case R.id.capchaircn:
                mySounds.play(chaircn, 1, 1, 1, 0, 1);
                break;

            case R.id.capblackboard:
                mySounds.play(blackboard, 1, 1, 1, 0, 1);
                break;

            case R.id.capblackkboardcn:
                mySounds.play(blackboardcn, 1, 1, 1, 0, 1);
                break;

            case R.id.captable:
                mySounds.play(table, 1, 1, 1, 0, 1);
                break;

            case R.id.captablecn:
                mySounds.play(tablecn, 1, 1, 1, 0, 1);
                break;
        }
    }

    /**
     * Opens NameFourActivity; finish() is not called, and this screen's onStop releases the pool.
     */
    public void previous(View view) {

        Intent intent = new Intent(this, NameFourActivity.class);
        startActivity(intent);
    }

    /**
     * NameFourActivity's next handler leads here, and this one continues to NameSixActivity.
     */
    public void next(View view) {

        Intent intent = new Intent(this, NameSixActivity.class);
        startActivity(intent);
    }

    public void mainmenu(View view) {

        Intent intent = new Intent(this, MainMenuActivity.class);
        startActivity(intent);
    }
}
