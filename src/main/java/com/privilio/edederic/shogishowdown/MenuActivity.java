package com.privilio.edederic.shogishowdown;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

public class MenuActivity extends AppCompatActivity {

    private ImageButton mOnePlayerBtn;
    private ImageButton mTwoPlayerBtn;
    private ImageButton mRulesBtn;
    /**
     * One click sound is shared by all three buttons.
     */
    MediaPlayer mPlayer;
    /**
     * Static, so the music player is shared by every instance of this activity. Each onCreate
     * releases the previous player and replaces it with a newly created, looping one.
     */
    static MediaPlayer backgroundMusic;
    private String GAME_MODE = "game_mode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // Button click sound
        mPlayer = MediaPlayer.create(MenuActivity.this, R.raw.page);
        // Start background music
        if(backgroundMusic != null){
            backgroundMusic.release();
        }
        backgroundMusic = MediaPlayer.create(MenuActivity.this, R.raw.background);
        backgroundMusic.setLooping(true);
        backgroundMusic.start();

        // Listener for clicking two player button
        mTwoPlayerBtn = findViewById(R.id.two_player_button);
        mTwoPlayerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play sound clip
                mPlayer.start();
                // Create intent to start game
                Intent intent = new Intent(v.getContext(),
                        GameActivity.class);
                // true marks the two-player button; the one-player button puts false under the
                // same key.
                intent.putExtra(GAME_MODE, true);
                startActivity(intent);
            }
        });

        // Listener for clicking one player button
        mOnePlayerBtn = findViewById(R.id.one_player_button);
        mOnePlayerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play sound clip
                mPlayer.start();
                // Create intent to start game
                Intent intent = new Intent(v.getContext(),
                        GameActivity.class);
                intent.putExtra(GAME_MODE, false);
                startActivity(intent);
            }
        });

        // Listener for clicking rules button
        mRulesBtn = findViewById(R.id.rules_button);
        mRulesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play sound clip
                mPlayer.start();
                // Create intent to show the rules
                Intent intent = new Intent(v.getContext(),
                        RulesActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onPause(){
        super.onPause();

        // Pausing keeps the playback position, so onResume continues the track rather than
        // restarting it.
        backgroundMusic.pause();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Also runs right after onCreate, when the music is already playing.
        backgroundMusic.start();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        mPlayer.release();
    }
}
