/*
 * Acts as the app's menu: it inflates the menu layout and loads a banner ad. Each of four handlers
 * starts a different screen with a plain explicit Intent.
 */
package com.calbera.draganddrop1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainMenuActivity extends AppCompatActivity {
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        // The ads SDK is initialized again in this screen, as in the others, with an empty
        // completion callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    /**
     * Each handler has the public void (View) form an android:onClick attribute needs. Each leaves
     * the menu on the back stack beneath the screen it opens.
     */
    public void name (View view)
    {
        startActivity(new Intent(this, NameOneActivity.class));
    }
    public void identification (View view)
    {
        startActivity(new Intent(this, IdenificationOneActivity.class));
    }
    public void spelling(View view)
    {
        startActivity(new Intent(this, VowelsActivity.class));
    }
    public void instructions(View view)
    {
        startActivity(new Intent(this, InstructionsActivity.class));
    }


}
