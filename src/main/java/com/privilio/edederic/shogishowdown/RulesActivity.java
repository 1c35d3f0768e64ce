package com.privilio.edederic.shogishowdown;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the rules, started by the rules button of the menu
 */
public class RulesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout and text that RulesFragment shows beside the board
        setContentView(R.layout.activity_rules);
    }
}
