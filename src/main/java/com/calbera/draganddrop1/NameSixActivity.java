/*
 * Plays a short sound clip for each of eight images on one page, next to a banner ad and buttons
 * that move to the neighbouring pages or the main menu. onCreate wires the images to onClick, then
 * initializeSoundPool creates the SoundPool and fills the int fields with the ids it returns.
 * onClick turns the tapped view's id into one of those ids and plays it. onStop releases the pool
 * and onRestart builds a fresh one, which keeps release and rebuild paired across every stop and
 * return.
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

public class NameSixActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Rebuilt in initializeSoundPool, so it is never the same instance across a stop and restart.
     */
    SoundPool mySounds;

    /**
     * Ids handed out by the current pool's load calls, one per plain image.
     */
    int book;
    int paper;
    int desk;
    int folder;

    /**
     * Ids for the cn clips, one per cn image.
     */
    int bookcn;
    int papercn;
    int deskcn;
    int foldercn;

    ImageView ivdesk,ivfolder,ivbook,ivpaper;
    ImageView ivdeskcn,ivfoldercn,ivbookcn,ivpapercn;

    //dynamic playing of sound

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_six);

        // Initializes the Mobile Ads SDK; the callback is empty, so nothing here depends on
        // initialization having completed.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Requests a banner for the adView in the layout with default request settings.
        AdView mAdView=findViewById(R.id.adView);
        AdRequest adRequest =new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ivdesk=findViewById(R.id.capdesk);
        ivdeskcn=findViewById(R.id.capdeskcn);

        ivfolder=findViewById(R.id.capfolder);
        ivfoldercn=findViewById(R.id.capfoldercn);

        ivbook=findViewById(R.id.capbook);
        ivbookcn=findViewById(R.id.capbookcn);

        ivpaper=findViewById(R.id.cappaper);
        ivpapercn=findViewById(R.id.cappapercn);

        // All eight images share this activity as their listener, and onClick tells them apart by
        // view id.
        ivdesk.setOnClickListener(this);
        ivdeskcn.setOnClickListener(this);

        ivfolder.setOnClickListener(this);
        ivfoldercn.setOnClickListener(this);

        ivbook.setOnClickListener(this);
        ivbookcn.setOnClickListener(this);

        ivpaper.setOnClickListener(this);
        ivpapercn.setOnClickListener(this);

        // Loading is started last. The samples decode asynchronously, so a tap made immediately
        // can be silent.
        initializeSoundPool();
    }

    private void initializeSoundPool() {
        // The music content type and media usage send the clips through the media stream. The
        // stream cap is 9999.
        mySounds = new SoundPool.Builder()
                .setMaxStreams(9999)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build())
                .build();

        //load the sounds this.-->>> context

        desk = mySounds.load(this, R.raw.desk, 1);

        // Each returned id is stored in the field that onClick later passes to play.
        folder = mySounds.load(this, R.raw.folder, 1);

        book = mySounds.load(this, R.raw.book, 1);

        paper = mySounds.load(this, R.raw.paper, 1);

        deskcn = mySounds.load(this, R.raw.deskcn, 1);

        foldercn = mySounds.load(this, R.raw.foldercn, 1);

        bookcn = mySounds.load(this, R.raw.bookcn, 1);

        papercn = mySounds.load(this, R.raw.papercn, 1);
    }

    /**
     * Called after onStop when the user comes back, which re-creates the pool and reassigns every
     * sound id.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initializeSoundPool();
    }

    /**
     * Releases the pool each time the activity is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mySounds.release();
    }

    /**
     * Picks the clip by matching the view id against the eight image ids; an unknown id plays
     * nothing. For example, tapping capdeskcn plays deskcn once at full volume on both channels,
     * at normal rate.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.capdesk) {
            mySounds.play(desk, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capdeskcn) {
            mySounds.play(deskcn, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capfolder) {
            mySounds.play(folder, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capfoldercn) {
            mySounds.play(foldercn, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capbook) {
            mySounds.play(book, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.capbookcn) {
            mySounds.play(bookcn, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.cappaper) {
            mySounds.play(paper, 1, 1, 1, 0, 1.0f);
        } else if (v.getId() == R.id.cappapercn) {
            mySounds.play(papercn, 1, 1, 1, 0, 1.0f);
        }
    }

    /**
     * Opens NameFiveActivity. The View parameter is unused, and this activity stays on the back
     * stack.
     */
    public void previous (View view){
        Intent intent =new Intent(this, NameFiveActivity.class);
        startActivity(intent);}

    /**
     * Opens NameSevenActivity, whose own Back button returns here.
     */
    public void next (View view){
        Intent intent =new Intent(this, NameSevenActivity.class);
        startActivity(intent);}

    public void mainmenu (View view){
        Intent intent =new Intent(this, MainMenuActivity.class);
        startActivity(intent);}
}
