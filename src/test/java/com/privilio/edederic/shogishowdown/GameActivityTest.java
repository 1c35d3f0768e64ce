/*
 * Plays two-player shogi through GameActivity's real views under Robolectric, starting each test
 * from the menu's two-player button so the activity gets the same intent the app sends. Squares
 * are clicked by row i and column j of the board_container grid, and each click is followed by
 * draining the main looper so dialogs, sounds and fragment changes finish before asserting.
 * Highlights are read back from square background colours: lime green for a selected piece's
 * targets, dark blue for a hand piece's drop squares. Private activity state, such as the board
 * array, turn flag and hand counters, is read through reflection. Each move passes the turn, so
 * positions are built by alternating the two sides' moves.
 */
package com.privilio.edederic.shogishowdown;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.TreeSet;

/**
 * Plays GameActivity as the menu's two-player button starts it, through the real board squares
 * and the real CapturedFragment views.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * Compared against square backgrounds by lit; a square with neither highlight shows
     * BOARDCOLOR.
     */
    private static final int LIMEGREEN = Color.parseColor("#32CD32");
    private static final int DARKBLUE = Color.parseColor("#000080");
    private static final int BOARDCOLOR = Color.parseColor("#ffefcc");
    /**
     * Indexed by board code; a zero entry marks a code whose image is not checked here. Odd codes
     * are unpromoted pieces, accepting promotion adds one (pawn 1 becomes 2, bishop 7 becomes 8),
     * and 14 is the king.
     */
    private static final int[] PLAYER_IMAGES = {0, R.drawable.pawn, 0, R.drawable.lance, 0,
            R.drawable.knight, 0, R.drawable.bishop, 0, R.drawable.rook, 0,
            R.drawable.silvergeneral, 0, R.drawable.goldgeneral, R.drawable.king};
    /**
     * Indexed by the negated code of an opponent piece, so -5 looks up opponent_knight.
     */
    private static final int[] OPPONENT_IMAGES = {0, R.drawable.opponent_pawn, 0,
            R.drawable.opponent_lance, 0, R.drawable.opponent_knight, 0, R.drawable.opponent_bishop,
            0, R.drawable.opponent_rook, 0, R.drawable.opponent_silvergeneral, 0,
            R.drawable.opponent_goldgeneral, R.drawable.opponent_king};

    private Intent gameIntent;
    private GameActivity game;

    @Before
    public void startTwoPlayerGame() {
        // The host's stand-in for a sound device: every sound reports 200 ms of audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // setup() takes the menu through create, start and resume, so its buttons are live.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.two_player_button).performClick();
        // Robolectric only records the intent, so the game activity is built from it on the next
        // line.
        gameIntent = shadowOf(menu).getNextStartedActivity();
        game = Robolectric.buildActivity(GameActivity.class, gameIntent).setup().get();
        // Drains work posted while the game started, so every test begins from a settled board.
        idle();
    }

    @Test
    public void newBoardHasFortyPiecesEmptyHandsAndPlayerOneToMove() {
        // Row 0 is the opponent's back row in negative codes and row 8 is player one's; the
        // player's bishop (7) starts at (7,1) and rook (9) at (7,7).
        int[][] expected = {
                {-3, -5, -11, -13, -14, -13, -11, -5, -3},
                {0, -9, 0, 0, 0, 0, 0, -7, 0},
                {-1, -1, -1, -1, -1, -1, -1, -1, -1},
                {0, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 0, 0, 0, 0, 0, 0, 0, 0},
                {1, 1, 1, 1, 1, 1, 1, 1, 1},
                {0, 7, 0, 0, 0, 0, 0, 9, 0},
                {3, 5, 11, 13, 14, 13, 11, 5, 3}};
        for (int i = 0; i < 9; i++) {
            assertArrayEquals(expected[i], board()[i]);
            for (int j = 0; j < 9; j++) {
                int code = expected[i][j];
                // An empty square has code 0 and looks up OPPONENT_IMAGES[0], which is 0, the
                // value image returns for a square with no drawable.
                int image = code > 0 ? PLAYER_IMAGES[code] : OPPONENT_IMAGES[-code];
                assertEquals("image at " + i + "," + j, image, image(i, j));
                assertEquals(BOARDCOLOR, color(i, j));
            }
        }
        for (int id : new int[]{R.id.pawn_count, R.id.lance_count, R.id.knight_count,
                R.id.silver_general_count, R.id.gold_general_count, R.id.bishop_count,
                R.id.rook_count}) {
            assertEquals("0", text(id));
        }
        // true here means player one is to move.
        assertEquals(true, field("playerTurn"));
    }

    @Test
    public void selectingLightsTargetsAndASecondClickClearsThem() {
        // A pawn moves one row toward row 0, so (6,4) can only reach (5,4).
        tap(6, 4);
        assertEquals(squares("5,4"), lit(LIMEGREEN));
        tap(6, 4);
        assertEquals(squares(), lit(LIMEGREEN));
        // Player one is to move, so the opponent's pawn lights nothing.
        tap(2, 4);
        assertEquals(squares(), lit(LIMEGREEN));
        // Clicking a piece of the side not to move leaves doneHighlighting false.
        assertEquals(false, field("doneHighlighting"));
    }

    @Test
    public void movingPassesTheTurnAndCapturesFillTheHandShownToTheSideToMove() {
        move(6, 2, 5, 2);
        assertEquals(0, board()[6][2]);
        assertEquals(1, board()[5][2]);
        assertEquals(0, image(6, 2));
        assertEquals(R.drawable.pawn, image(5, 2));
        assertEquals(squares(), lit(LIMEGREEN));
        assertEquals(false, field("playerTurn"));
        assertTrue(game.mediaPlayer.isPlaying());

        move(2, 6, 3, 6);
        // The player's bishop takes the opponent's and promotes.
        move(7, 1, 1, 7);
        // Landing in row 1, inside the far three rows, opens the promotion dialog, and yes turns
        // the bishop's 7 into 8.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(8, board()[1][7]);
        // The counters show the hand of the side to move, now the opponent, which is still empty.
        assertEquals("0", text(R.id.bishop_count));
        // The opponent's silver takes the promoted bishop back; player one's hand is shown.
        move(0, 6, 1, 7);
        assertEquals(-11, board()[1][7]);
        assertEquals(R.drawable.opponent_silvergeneral, image(1, 7));
        assertEquals("1", text(R.id.bishop_count));
        // The opponent's hand holds the promoted bishop as a plain bishop.
        move(6, 0, 5, 0);
        assertEquals("1", text(R.id.bishop_count));
        // Read straight from the activity, since the counter text alone does not tell which side's
        // hand is shown.
        assertEquals(1, field("takenOpponentBishops"));
    }

    @Test
    public void promotionIsOfferedInTheFarThreeRowsAndIsOptional() {
        // The player's pawn walks up file 4 while the opponent's pawn on file 0 gives the other
        // side its moves.
        move(6, 4, 5, 4);
        move(2, 0, 3, 0);
        move(5, 4, 4, 4);
        move(3, 0, 4, 0);
        move(4, 4, 3, 4);
        move(4, 0, 5, 0);
        // This step takes the opponent's pawn on (2,4), row 2 being the first row of the promotion
        // zone.
        move(3, 4, 2, 4);
        assertEquals("Promotion", dialogTitle());
        // No keeps the pawn's code 1 and its unpromoted image.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, board()[2][4]);
        assertEquals(R.drawable.pawn, image(2, 4));

        // A waiting move by the opponent, so the pawn can step again.
        move(2, 8, 3, 8);
        move(2, 4, 1, 4);
        assertEquals("Promotion", dialogTitle());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, board()[1][4]);
        assertEquals(R.drawable.promoted_pawn, image(1, 4));
    }

    @Test
    public void handPiecesDropOnTheirSquares() {
        pawnInEachHand();
        // Player one holds no bishop.
        tapHand(R.id.bishop_image);
        // An empty hand lights no drop square.
        assertEquals(squares(), lit(DARKBLUE));
        // Only file 4 has no unpromoted player pawn; (0,4) is the last row and (5,4) lies
        // behind the player's own rook.
        tapHand(R.id.pawn_image);
        assertEquals(squares("1,4", "2,4", "3,4", "6,4", "7,4"), lit(DARKBLUE));
        // Tapping the same hand piece again clears its drop squares.
        tapHand(R.id.pawn_image);
        assertEquals(squares(), lit(DARKBLUE));
        tapHand(R.id.pawn_image);
        tap(3, 4);
        assertEquals(1, board()[3][4]);
        assertEquals(R.drawable.pawn, image(3, 4));
        assertEquals(squares(), lit(DARKBLUE));
        // Dropping the only pawn brings its hand counter back to 0.
        assertEquals(0, field("takenPawn"));
        assertEquals(false, field("playerTurn"));
        assertTrue(game.mediaPlayer.isPlaying());
    }

    @Test
    public void aDropHandsOnTheHandOfTheSideThatMovesNext() {
        pawnInEachHand();
        // Passes the turn, so the counter now shows the opponent's one pawn.
        move(6, 0, 5, 0);
        assertEquals("1", text(R.id.pawn_count));
        tapHand(R.id.pawn_image);
        tap(2, 4);
        assertEquals(-1, board()[2][4]);
        // Player one holds the pawn its rook took.
        assertEquals("1", text(R.id.pawn_count));
        tapHand(R.id.pawn_image);
        // The opponent's pawn on (2,4) does not stop player one from dropping on (3,4).
        assertTrue(lit(DARKBLUE).contains("3,4"));
    }

    @Test
    public void takingTheKingWinsAndNoStopsThePlay() {
        promotedBishopTakesTheOpponentsKing();
        assertEquals("Player One Wins!!", dialogTitle());
        // No leaves the king-taking bishop on the board and keeps the activity open.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(8, board()[0][4]);
        assertFalse(game.isFinishing());
        // Taps after the win light nothing for either side's pieces.
        tap(2, 1);
        tap(6, 4);
        assertEquals(squares(), lit(LIMEGREEN));
    }

    @Test
    public void yesAfterAWinStartsTheGameAgain() {
        promotedBishopTakesTheOpponentsKing();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
        Intent restart = shadowOf(game).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), restart.getComponent().getClassName());
        // The restart carries the same game_mode value as the menu's two-player button.
        assertTrue(restart.getBooleanExtra("game_mode", false));
    }

    @Test
    public void playerTwoWinsByTakingPlayerOnesKing() {
        move(6, 2, 5, 2);
        move(2, 6, 3, 6);
        move(6, 8, 5, 8);
        // The opponent's bishop takes the player's bishop on (7,1), in the opponent's promotion
        // rows, and the next line promotes it.
        move(1, 7, 7, 1);
        answer(DialogInterface.BUTTON_POSITIVE);
        move(5, 8, 4, 8);
        move(7, 1, 6, 2);
        move(4, 8, 3, 8);
        // Moves through the empty (7,3) onto player one's king at (8,4).
        move(6, 2, 8, 4);
        assertEquals("Player Two Wins!!", dialogTitle());
    }

    @Test
    public void promotedPiecesAndKingsCaptureStraightBack() {
        // Promoted pawn, lance, knight and silver, then gold and king, each of which must step
        // straight back toward row 8.
        for (int code : new int[]{2, 4, 6, 12, 13, 14}) {
            // board() returns the activity's own array, so writing to it changes the game logic
            // without redrawing the square.
            board()[4][4] = code;
            board()[5][4] = -1;
            tap(4, 4);
            assertTrue("code " + code, lit(LIMEGREEN).contains("5,4"));
            // Deselects before the next code is tried.
            tap(4, 4);
        }
    }

    @Test
    public void aGoldDropMayCaptureStraightBack() {
        board()[0][0] = 0;
        board()[0][1] = 5;
        board()[1][0] = -1;
        // Puts a gold in the hand through the fragment's argument bundle, without playing a
        // capture.
        captured().getArguments().putInt("numGold", 1);
        tapHand(R.id.gold_image);
        // The last row, which the pawn drop test leaves unlit, is lit for a gold.
        assertTrue(lit(DARKBLUE).contains("0,0"));
    }

    @Test
    public void toggleSwapsRulesAndCapturedPieces() {
        ImageButton toggle = game.findViewById(R.id.toggle_button);
        // getCreatedFromResId tells which drawable resource the button currently shows.
        assertEquals(R.drawable.togglerules, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        idle();
        assertTrue(shownFragment() instanceof RulesFragment);
        assertEquals(R.drawable.togglecapture, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        idle();
        assertTrue(shownFragment() instanceof CapturedFragment);
        assertEquals(R.drawable.togglerules, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void menuButtonLeavesTheGame() {
        game.findViewById(R.id.menu_button).performClick();
        assertTrue(game.isFinishing());
    }

    /**
     * Ends with player one holding a pawn taken by its rook and the opponent one taken by a pawn,
     * file 4 free of both sides' pawns, the opponent's king moved off (0,4) and player one to move.
     */
    private void pawnInEachHand() {
        move(6, 4, 5, 4);
        move(2, 4, 3, 4);
        move(5, 4, 4, 4);
        move(3, 4, 4, 4);
        move(7, 7, 7, 4);
        move(0, 4, 1, 4);
        move(7, 4, 4, 4);
        move(1, 4, 1, 3);
        assertEquals("1", text(R.id.pawn_count));
    }

    private void promotedBishopTakesTheOpponentsKing() {
        move(6, 2, 5, 2);
        move(2, 6, 3, 6);
        move(7, 1, 1, 7);
        answer(DialogInterface.BUTTON_POSITIVE);
        move(2, 0, 3, 0);
        move(1, 7, 2, 6);
        move(3, 0, 4, 0);
        move(2, 6, 0, 4);
    }

    /**
     * Runs every task queued on the main looper; each click helper calls it before returning.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * board_container holds one view group per row, each holding nine square buttons, so i picks
     * the row and j the column.
     */
    private ImageButton square(int i, int j) {
        ViewGroup rows = game.findViewById(R.id.board_container);
        return (ImageButton) ((ViewGroup) rows.getChildAt(i)).getChildAt(j);
    }

    private void tap(int i, int j) {
        square(i, j).performClick();
        idle();
    }

    /**
     * Checks that the destination is lit first, so a broken position fails with a message instead
     * of tapping an unlit square.
     */
    private void move(int fromI, int fromJ, int toI, int toJ) {
        tap(fromI, fromJ);
        assertTrue("no move to " + toI + "," + toJ, lit(LIMEGREEN).contains(toI + "," + toJ));
        tap(toI, toJ);
    }

    private void tapHand(int imageId) {
        game.findViewById(imageId).performClick();
        idle();
    }

    /**
     * Casts the background to ColorDrawable, so a square with any other background fails here.
     */
    private int color(int i, int j) {
        return ((ColorDrawable) square(i, j).getBackground()).getColor();
    }

    /**
     * Returns 0 for an empty square, matching the zero entries of the image tables.
     */
    private int image(int i, int j) {
        Drawable drawable = square(i, j).getDrawable();
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Collects "i,j" strings in a TreeSet, so a set of lit squares compares equal to squares(...)
     * in any order.
     */
    private TreeSet<String> lit(int colour) {
        TreeSet<String> squares = new TreeSet<>();
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                if (color(i, j) == colour) {
                    squares.add(i + "," + j);
                }
            }
        }
        return squares;
    }

    private static TreeSet<String> squares(String... squares) {
        return new TreeSet<>(Arrays.asList(squares));
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /**
     * Whichever fragment the toggle has last put in fragment_container.
     */
    private Fragment shownFragment() {
        return game.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * The cast fails while the rules fragment is shown.
     */
    private CapturedFragment captured() {
        return (CapturedFragment) shownFragment();
    }

    /**
     * Reads the title from the support library's alertTitle view of the most recently shown
     * dialog.
     */
    private String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }

    private void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private int[][] board() {
        return (int[][]) field("boardRepresentation");
    }

    /**
     * Wraps reflection failures in AssertionError, so a renamed field fails the test rather than
     * erroring.
     */
    private Object field(String name) {
        try {
            Field field = GameActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(game);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
