/*
 * Checks that MenuActivity shows its three buttons, starts looping background music, releases the
 * old player when it is recreated, and starts the right activity for each button. Each test
 * launches the menu afresh through an ActivityController, after making every sound report 200 ms
 * of audio.
 */
package com.privilio.edederic.shogishowdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    /**
     * Kept so a test can recreate the activity through the same controller.
     */
    private ActivityController<MenuActivity> controller;
    private MenuActivity menu;

    @Before
    public void launch() {
        // The host's stand-in for a sound device: every sound reports 200 ms of audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        controller = Robolectric.buildActivity(MenuActivity.class).setup();
        menu = controller.get();
    }

    @Test
    public void launchShowsTheMenuAndPlaysTheMusic() {
        assertTrue(menu.findViewById(R.id.one_player_button).isShown());
        assertTrue(menu.findViewById(R.id.two_player_button).isShown());
        assertTrue(menu.findViewById(R.id.rules_button).isShown());
        // backgroundMusic is static, so it is read from the class rather than from the menu
        // instance.
        assertTrue(MenuActivity.backgroundMusic.isPlaying());
        assertTrue(MenuActivity.backgroundMusic.isLooping());
    }

    @Test
    public void recreatingTheMenuReleasesTheMusicItReplaces() {
        MediaPlayer old = MenuActivity.backgroundMusic;
        controller.recreate();
        // END is the shadow's state for a released player, so recreating released the player it
        // replaced.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
        assertTrue(MenuActivity.backgroundMusic.isPlaying());
    }

    @Test
    public void playerButtonsStartTheGameInTheirMode() {
        menu.findViewById(R.id.two_player_button).performClick();
        Intent twoPlayers = shadowOf(menu).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), twoPlayers.getComponent().getClassName());
        assertTrue(twoPlayers.getBooleanExtra("game_mode", false));

        menu.findViewById(R.id.one_player_button).performClick();
        Intent onePlayer = shadowOf(menu).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), onePlayer.getComponent().getClassName());
        // The default passed here is true, so a false result proves the button set game_mode to
        // false.
        assertFalse(onePlayer.getBooleanExtra("game_mode", true));
    }

    @Test
    public void rulesButtonShowsTheRules() {
        menu.findViewById(R.id.rules_button).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(RulesActivity.class.getName(), intent.getComponent().getClassName());

        RulesActivity rules = Robolectric.buildActivity(RulesActivity.class, intent).setup().get();
        ViewGroup content = rules.findViewById(android.R.id.content);
        // The rules text is the first child of the layout root placed in the content view.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(rules.getString(R.string.rules), text.getText().toString());
        assertTrue(text.isShown());
    }
}
