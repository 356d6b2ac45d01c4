/*
 * Shows the spelling instructions screen from its layout; it has no logic beyond loading that
 * layout.
 */
package com.calbera.draganddrop1;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SpellingInstructionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spelling_instructions);
    }
}
