/*
 * Shows no screen of its own: it starts MainActivity and finishes at once, so Back from
 * MainActivity does not return here.
 */
package com.fentevia.funkeep.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: opens MainActivity and finishes.
 */
public class StartActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
