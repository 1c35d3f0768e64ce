/*
 * Runs a shogi game on one screen, storing each square as a signed code: 0 for empty, sign for
 * side, and magnitude for kind (odd 1 to 11 for base pieces, one higher when promoted, 13 gold, 14
 * king). Every tap goes through the listener built in onCreate, which calls makeMove when the
 * square is marked in moveablePositions, dropPiece when it is marked in droppableLocations, and
 * then always makeHighlight, which either selects a piece and paints its targets or clears all
 * paint. makeMove and dropPiece flip playerTurn and hand CapturedFragment the hand counts of the
 * side that moves next; picking a hand piece there comes back through onCapturedPieceSelected,
 * which paints drop squares. A captured king code ends play through continuePlaying, and
 * promotions are offered by dialog when a piece lands in its far three rows.
 */
package com.privilio.edederic.shogishowdown;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A shogi board for two people sharing one device. boardRepresentation is the model and
 * allBoardButtons mirrors it, one image button per cell. Row 0 at the top is the opponent's back
 * rank and row 8 the player's. Player pieces move toward row 0 and opponent pieces toward row 8.
 * Captured pieces go into the capturer's hand counters and come back onto the board as drops
 * chosen in CapturedFragment, whose choice arrives in onCapturedPieceSelected.
 */
public class GameActivity extends AppCompatActivity implements CapturedFragment.OnCapturedPieceSelectedListener{
    /**
     * The model, the button grid and both target grids are 9 by 9. Many edge tests below write 8
     * directly as the last row or column, so changing this constant alone does not resize the
     * game.
     */
    private static final int BOARD_SIZE = 9;
    /**
     * Plain square background, parsed by Color.parseColor at each use. makeHighlight's clearing
     * branch, resetBackgroundColor and dropPiece paint it back, so a square with no pending move
     * or drop offer should carry this color.
     */
    private static final String BOARDCOLOR = "#ffefcc";
    /**
     * Background for drop offers, painted by findDroppableLocationsOther and
     * findDroppableLocationsPawn. It differs from the lime green of move offers, so a drop target
     * and a move target look different on the same board.
     */
    private static final String DARKBLUE = "#000080";
    /**
     * Background for squares a selected piece may move to; makeHighlight always paints it together
     * with setting moveablePositions to 1 at the same square.
     */
    private static final String LIMEGREEN = "#32CD32";

    //WHICH IS PLAYER SEEING
    private String GAME_MODE = "game_mode";
    /**
     * Read from the launching Intent under the GAME_MODE key, defaulting to false when the extra
     * is absent. Its value is written to the log; the turn logic in this class does not branch on
     * it, and both sides move by taps on this one screen.
     */
    private boolean isTwoPlayerMode;

    //Logic for board game
    private LinearLayout mBoard;
    /**
     * One ImageButton per square, indexed [row][column] exactly like boardRepresentation. The
     * image shows the piece and the background shows highlight state. Every move, drop and
     * promotion writes both arrays, so changing one without the other leaves the display out of
     * step with the model.
     */
    private ImageButton[][] allBoardButtons;
    /**
     * Signed code per square. Magnitudes: 1 pawn, 3 lance, 5 knight, 7 bishop, 9 rook, 11 silver,
     * each plus one when promoted, 13 gold, 14 king. Every move and drop rule tells own pieces
     * from capturable ones by sign alone, so a new kind must keep the positive and negative codes
     * paired.
     */
    private int[][] boardRepresentation;
    /**
     * Move targets of the current selection: 1 where the selected piece may go, 0 elsewhere. The
     * button listener calls makeMove only where this is nonzero, and the clearing branch of
     * makeHighlight zeroes the whole grid.
     */
    private int[][] moveablePositions;
    /**
     * Drop targets: holds the signed code of the chosen hand piece at each allowed square, 0
     * elsewhere. dropPiece copies this value straight into boardRepresentation, so the sign
     * written here decides which side the dropped piece joins.
     */
    private int[][] droppableLocations;
    /**
     * True while a piece is selected and its targets are painted. makeMove also sets it, so that
     * the makeHighlight call that follows in the same tap takes the clearing branch instead of
     * selecting the piece that just landed.
     */
    private boolean doneHighlighting;
    /**
     * Holds the row in x and the column in y, not screen coordinates. (9,9) is the no-selection
     * marker written when highlights are cleared, and makeMove does nothing while it holds that
     * value. It starts as (0,0) from the Point constructor.
     */
    private Point originalLocation;
    /**
     * True when the positive side is to move. The highlight cases test it so only the side to move
     * can select a piece; makeMove flips it at its start and dropPiece at its very end.
     */
    private boolean playerTurn;
    /**
     * Cleared when a king code is captured. While false, makeHighlight never enters its selection
     * branch, so no piece can be selected after the win dialog appears.
     */
    private boolean continuePlaying;

    //Taking a piece out logic
    private int takenOpponentPawns;
    /**
     * Opponent's hand: positive pieces captured by the negative side, counted by base kind, since
     * a promoted piece counts as its unpromoted form. determineTakenPiecesOpponent raises them,
     * dropPiece lowers them for negative drops, and they are sent to CapturedFragment when the
     * negative side is about to move.
     */
    private int takenOpponentBishops;
    private int takenOpponentGold;
    private int takenOpponentKnight;
    private int takenOpponentLance;
    private int takenOpponentRooks;
    private int takenOpponentSilver;

    /**
     * Player one's hand: negative pieces captured by the positive side, counted by base kind.
     * determineTakenPiecesPlayer raises them and dropPiece lowers them for positive drops;
     * onCreate, determineTakenPiecesOpponent and dropPiece send them to CapturedFragment when the
     * positive side is about to move.
     */
    private int takenPawn;
    private int takenBishops;
    private int takenGold;
    private int takenKnight;
    private int takenLance;
    private int takenRooks;
    private int takenSilver;

    /**
     * Holds the most recently built win or promotion dialog. Both builders assign it, so when one
     * move both captures a king and lands in the promotion rows, the field ends up pointing at the
     * promotion dialog, which is built second.
     */
    private AlertDialog alert;

    /**
     * Argument keys for CapturedFragment's Bundle. The same seven keys carry either side's hand;
     * which side's counters go under them depends on whose turn follows the call that builds the
     * Bundle.
     */
    private static final String NUM_PAWN = "numPawn";
    private static final String NUM_BISHOP = "numBishop";
    private static final String NUM_SILVER = "numSilver";
    private static final String NUM_ROOKS = "numRooks";
    private static final String NUM_KNIGHT = "numKnight";
    private static final String NUM_LANCE = "numLance";
    private static final String NUM_GOLD = "numGold";
    private static final String PLACING_PAWN = "placingPawn";


    //Changing types logic
    private int pieceMoveInQuestion;
    //Fragments
    private boolean isRulesShowing;
    /**
     * Created once in onCreate and swapped into R.id.fragment_container by setFragment; the same
     * two instances are reused on every toggle.
     */
    private RulesFragment mRulesFragment;
    /**
     * Receives the hand counts of the side to move as its arguments. They are replaced after each
     * move and drop, and resetFragment then detaches and reattaches it so its view is built again.
     */
    private CapturedFragment mCapturedFragment;
    /**
     * Switches the container between the rules and the captured-pieces fragment; its icon names
     * the fragment that the next tap will bring in.
     */
    private ImageButton mTogglingButton;
    /**
     * pageTurn plays on the toggle and menu buttons. mediaPlayer holds the latest placement sound
     * and is released before the next one is created. Both are released in onDestroy.
     */
    MediaPlayer pageTurn;
    MediaPlayer mediaPlayer;

    //Menu button
    private ImageButton mMenuButton;


    /**
     * Sets the fragment to capture or rules, based on whatever the toggle says to do
     */
    private void setFragment(){
        // isRulesShowing decides which held fragment replaces the container, and the icon is set
        // to the other choice. Example: with isRulesShowing false the captured fragment goes in
        // and the icon shows togglerules.
        if(isRulesShowing) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, mRulesFragment).commit();
            mTogglingButton.setImageResource(R.drawable.togglecapture);
        }
        else{
            Log.i("In here","Got fragment");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, mCapturedFragment).commit();
            mTogglingButton.setImageResource(R.drawable.togglerules);
        }
    }

    /**
     * Detaching and attaching the same fragment in one transaction makes the fragment manager
     * destroy and recreate its view. Both capture methods and dropPiece call this right after
     * setArguments, so the rebuilt view comes after the new hand counts are in place.
     */
    private void resetFragment(){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.detach(mCapturedFragment);
        ft.attach(mCapturedFragment);
        ft.commit();
    }

    /**
     * Initializes the board and places all the pieces in their proper places
     */
    private void initializeBoard(){
        // A fresh array, so every square starts at 0 before the loop writes it. The loop also
        // writes allBoardButtons and moveablePositions, so both must already exist; onCreate
        // creates them before calling this.
        boardRepresentation = new int[BOARD_SIZE][BOARD_SIZE];
        doneHighlighting = false;
        originalLocation= new Point();
        // The positive side always moves first in a new game.
        playerTurn = true;
        continuePlaying = true;
        //Initializing taken
        takenOpponentPawns = 0;
        // All fourteen counters start at zero. Java already zeroes int fields, so these lines
        // change something only if this method runs again on an instance that has played.
        takenRooks=0;
        takenOpponentRooks=0;
        takenBishops = 0;
        takenOpponentBishops = 0;
        takenSilver = 0;
        takenOpponentSilver = 0;
        takenGold = 0;
        takenOpponentGold = 0;
        takenLance = 0;
        takenOpponentLance = 0;
        takenPawn = 0;
        takenKnight = 0;
        takenOpponentKnight = 0;
        //Places the pieces
        for(int i =0; i < BOARD_SIZE;i++) {
            // Every square is visited once. The chain below tests the pawn rows first, so rows 2
            // and 6 become pawns in all nine columns, and any square not matched by a placement
            // rule falls through to 0.
            for (int j = 0; j < BOARD_SIZE; j++) {
                // Clears any leftover move target on the same pass that places the pieces.
                moveablePositions[i][j] =0;
                //Row of pawns and OpponentPawns
                if (i == 2) {
                    // Negative pawn row. Example: (2,4) becomes -1 with the opponent pawn image.
                    boardRepresentation[i][j] = -1;
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_pawn);
                }
                else if(i ==6){
                    boardRepresentation[i][j] = 1;
                    allBoardButtons[i][j].setImageResource(R.drawable.pawn);
                }
                //Rooks
                else if(i==1 && j== 1){
                    // Rooks sit on opposite corners of each side's second rank, negative at (1,1)
                    // and positive at (7,7), a point reflection through the center (4,4); the
                    // bishops take the other two corners of those rows.
                    boardRepresentation[i][j] = -9;
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_rook);
                }
                else if(i==7 && j==7){
                    boardRepresentation[i][j] =9;
                    allBoardButtons[i][j].setImageResource(R.drawable.rook);
                }
                 //Bishop
                else if(i==1 && j==7){
                    boardRepresentation[i][j] = -7;
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_bishop);
                }
                else if(i==7 && j==1){
                    boardRepresentation[i][j] =7;
                    allBoardButtons[i][j].setImageResource(R.drawable.bishop);
                }
                //Lance
                else if(i==0 && j==0){
                    // Back ranks from the edges in: lances in columns 0 and 8, knights in 1 and 7,
                    // silvers in 2 and 6, golds in 3 and 5, king in 4, with negative codes on row
                    // 0 and positive codes on row 8.
                    boardRepresentation[i][j]= -3;
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_lance);
                }
                else if(i==0 && j==8){
                    boardRepresentation[i][j]= -3;
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_lance);
                }
                else if(i==8 && j==0){
                    boardRepresentation[i][j]=3;
                    allBoardButtons[i][j].setImageResource(R.drawable.lance);
                }
                else if(i==8 && j==8){
                    boardRepresentation[i][j]=3;
                    allBoardButtons[i][j].setImageResource(R.drawable.lance);
                }
                //Knight
                else if(i==0 && j==1){
                    boardRepresentation[i][j] = -5;
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_knight);
                }
                else if(i==0 && j==7){
                    boardRepresentation[i][j] =-5;
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_knight);
                }
                else if(i==8 && j==1){
                    boardRepresentation[i][j]=5;
                    allBoardButtons[i][j].setImageResource(R.drawable.knight);
                }
                else if(i==8 && j==7){
                    boardRepresentation[i][j]=5;
                    allBoardButtons[i][j].setImageResource(R.drawable.knight);
                }
                //Silver Generals
                else if(i==0 && j==2){
                    boardRepresentation[i][j] =-11;
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_silvergeneral);
                }
                else if(i==0 && j==6){
                    boardRepresentation[i][j] =-11;
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_silvergeneral);
                }
                else if(i==8 && j==2){
                    boardRepresentation[i][j]= 11;
                    allBoardButtons[i][j].setImageResource(R.drawable.silvergeneral);
                }
                else if(i==8 && j==6){
                    boardRepresentation[i][j] =11;
                    allBoardButtons[i][j].setImageResource(R.drawable.silvergeneral);

                }
                //Gold Generals
                else if(i==0 && j==3){
                    boardRepresentation[i][j] =-13;
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_goldgeneral);
                }
                else if(i==0 && j==5){
                    boardRepresentation[i][j] =-13;
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_goldgeneral);
                }
                else if(i==8 && j==3){
                    boardRepresentation[i][j]=13;
                    allBoardButtons[i][j].setImageResource(R.drawable.goldgeneral);
                }
                else if(i==8 && j==5){
                    boardRepresentation[i][j]=13;
                    allBoardButtons[i][j].setImageResource(R.drawable.goldgeneral);

                }
                //King
                else if(i==0 && j==4){
                    // The kings' codes, -14 and 14, are the values whose capture ends the game in
                    // the two capture methods.
                    boardRepresentation[i][j] =-14;
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_king);
                }
                else if(i==8 && j==4){
                    boardRepresentation[i][j]=14;
                    allBoardButtons[i][j].setImageResource(R.drawable.king);
                }
                else{
                    // Every square not matched above: rows 3 to 5 are wholly empty, and rows 1 and
                    // 7 are empty apart from the rook and bishop.
                    boardRepresentation[i][j] =0;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        //Sets sounds
        pageTurn = MediaPlayer.create(this,R.raw.page);
        //Determines which mode to play in
        isTwoPlayerMode = getIntent().getBooleanExtra(GAME_MODE,false);
        Log.i("GAME MODE",Boolean.toString(isTwoPlayerMode));

        // i and j change as loop counters, so each button's listener captures its own copies,
        // buttonRow and buttonColumn, made inside the inner loop.
        int i,j;
        // Container from the layout; each of the nine rows is added to it below as a horizontal
        // LinearLayout, in row order 0 to 8.
        mBoard = findViewById(R.id.board_container);
        allBoardButtons = new ImageButton[BOARD_SIZE][BOARD_SIZE];
        moveablePositions = new int[BOARD_SIZE][BOARD_SIZE];
        droppableLocations = new int[BOARD_SIZE][BOARD_SIZE];
        for(i = 0; i < BOARD_SIZE ; i++){
            // Each row gets weight 1, so the nine rows share the board's height, and a weightSum
            // of 9 matches nine buttons of weight 1, so each button gets one ninth of the row's
            // width.
            LinearLayout rowContainer = new LinearLayout(this);
            rowContainer.setMinimumWidth(1500);
            rowContainer.setOrientation(LinearLayout.HORIZONTAL);
            rowContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,1.0f));
            rowContainer.setWeightSum(BOARD_SIZE);
            for(j=0; j< BOARD_SIZE; j++){
                ImageButton button = new ImageButton(this);
                // Width 0 with weight 1 lets the weight alone size the button across the row,
                // while the height fills the row.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                layoutParams.setMargins(2,2,2,2);
                button.setLayoutParams(layoutParams);
                button.setBackgroundColor(Color.parseColor(BOARDCOLOR));
                // With adjustViewBounds on, the maximum width and height set below limit how large
                // a piece image can stretch the button.
                button.setAdjustViewBounds(true);
                button.setScaleType(ImageView.ScaleType.FIT_CENTER);
                button.setMinimumWidth(50);
                button.setMinimumHeight(79);
                button.setMaxHeight(80);
                button.setMaxWidth(100);
                button.setPadding(0,0,0,0);
                // Effectively final copies of the loop counters, which the anonymous listener
                // requires; they fix which square this button reports.
                int buttonRow = i;
                int buttonColumn = j;
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Order within a tap: move first if the square is a move target, then drop
                        // if it is a drop target, then makeHighlight. After makeMove sets
                        // doneHighlighting, makeHighlight clears all paint; after a drop the turn
                        // has flipped, so the piece just dropped is not selected by the same tap.
                        if(moveablePositions[buttonRow][buttonColumn] != 0){
                            //Move to the highlighted position
                            makeMove(buttonRow,buttonColumn);
                        }
                        if(droppableLocations[buttonRow][buttonColumn] != 0){
                            dropPiece(buttonRow,buttonColumn);
                        }
                        // Runs on every tap, including taps on plain squares, which either select
                        // a piece or, while a selection is active or the game is over, clear all
                        // highlights.
                        makeHighlight(buttonRow,buttonColumn);
                    }
                });
                // Stored at [i][j] so the grid indices match boardRepresentation's rows and
                // columns.
                allBoardButtons[i][j] = button;
                rowContainer.addView(button);
            }
            mBoard.addView(rowContainer);
        }
        //Bring in fragment
        mCapturedFragment = new CapturedFragment();
        //Initializing taken
        Bundle args = new Bundle();
        // The positive side moves first, so the fragment starts with player one's hand. All counts
        // are zero here, since int fields default to 0 and initializeBoard has not run yet.
        args.putInt(NUM_PAWN,takenPawn);
        args.putInt(NUM_GOLD,takenGold);
        args.putInt(NUM_BISHOP,takenBishops);
        args.putInt(NUM_KNIGHT,takenKnight);
        args.putInt(NUM_SILVER,takenSilver);
        args.putInt(NUM_ROOKS,takenRooks);
        args.putInt(NUM_LANCE,takenLance);
        mCapturedFragment.setArguments(args);
        //Bring in fragment
        mRulesFragment = new RulesFragment();
        // Captured pieces are shown first; the setFragment call below commits that choice.
        isRulesShowing = false;
        mTogglingButton = findViewById(R.id.toggle_button);
        // The flag is flipped before setFragment, so the fragment that was hidden replaces the one
        // that was showing.
        mTogglingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Sets fragment
                isRulesShowing = !isRulesShowing;
                pageTurn.start();
                setFragment();
            }
        });
        // First commit of the captured-pieces fragment into the container.
        setFragment();

        //Button which handles the menu
        mMenuButton = findViewById(R.id.menu_button);
        // Plays the page sound and finishes this activity, returning to the screen that launched
        // it; the board state is not kept.
        mMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageTurn.start();
                finish();
            }
        });
        // Runs last because it writes into allBoardButtons and moveablePositions, both filled
        // above.
        initializeBoard();
    }

    /**
     * Function which is used to highlight and move parts
     * @param i row
     * @param j column
     */
    public void makeHighlight(int i, int j){
        // Logged before any state changes, with the code found at the tapped square.
        Log.i("You clicked button", Integer.toString(i) + " " +  Integer.toString(j) + " VALUE: " + Integer.toString(boardRepresentation[i][j]));
        // Read once; the switch picks a movement rule by exact value, so every promoted code needs
        // its own case.
        int pieceAtLocation = boardRepresentation[i][j];
        // Selection branch: entered only when nothing is selected and the game is still on.
        // Otherwise the else branch clears, so a second tap anywhere deselects, and after a win
        // every call here only clears.
        if(!doneHighlighting && continuePlaying){
            //Used if want to move piece which is already out
            originalLocation.set(i,j);
            // Each case requires the side to move to own the piece, then paints and marks every
            // reachable square: empty or holding an opposite-sign code, with own pieces blocking.
            // doneHighlighting and pieceMoveInQuestion are set only when at least one target is
            // found, so a piece with no moves leaves nothing selected and the next tap starts a
            // new selection.
            switch(pieceAtLocation){
                //Player Highlighting
                case 1:
                    //Pawn spaces in front
                    if(i !=0 && (boardRepresentation[i-1][j] == 0 || boardRepresentation[i-1][j] < 0) && playerTurn){
                        //Highlighting underneath
                        allBoardButtons[i-1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                        // Pawn: the single square toward row 0, if empty or enemy. The i != 0
                        // guard keeps i - 1 in range. Example at the start: the positive pawn at
                        // (6,4) marks (5,4).
                        moveablePositions[i-1][j] = 1;
                        doneHighlighting=true;
                        pieceMoveInQuestion =pieceAtLocation;
                    }
                    break;
                case 2:
                    //Promoted pawn spaces in front
                    if(playerTurn) {
                        // Promoted pawn moves like a gold: forward, both forward diagonals, both
                        // sides and straight back, at most six squares. Each edge guard (i != 0, i
                        // != 8, j != 0, j != 8) keeps its neighbor index inside the 9 by 9 array.
                        if (i != 0 && (boardRepresentation[i - 1][j] == 0 || boardRepresentation[i - 1][j] < 0)) {
                            //Highlighting underneath
                            allBoardButtons[i - 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=0 && j !=0 && (boardRepresentation[i-1][j-1] == 0 || boardRepresentation[i-1][j-1] < 0)){
                            //Highlighting diagonal
                            allBoardButtons[i - 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=0 && j !=8 && (boardRepresentation[i-1][j+1] == 0 || boardRepresentation[i-1][j+1] < 0)){
                            //Highlighting diagonal
                            allBoardButtons[i - 1][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j !=0 && (boardRepresentation[i][j-1] == 0 || boardRepresentation[i][j-1] < 0)){
                            allBoardButtons[i][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j !=8 && (boardRepresentation[i][j+1] == 0 || boardRepresentation[i][j+1] < 0)) {
                            allBoardButtons[i][j + 1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j + 1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && (boardRepresentation[i+1][j] == 0 || boardRepresentation[i+1][j] < 0)){
                            //Highlighting underneath
                            allBoardButtons[i + 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                    }
                    break;
                case 3:
                    if(playerTurn) {
                        // Lance: walks toward row 0 from the square in front. An enemy square is
                        // marked and ends the walk, an empty one is marked and the walk goes on,
                        // an own piece ends it unmarked. Example at the start: the lance at (8,0)
                        // marks (7,0) and stops at its own pawn on (6,0).
                        for(int x=1;i-x>-1;x++){
                            if(boardRepresentation[i-x][j] <0){
                                allBoardButtons[i - x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i - x][j] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                // Stops at the first enemy, since a sliding piece cannot pass the
                                // piece it captures.
                                break;
                            }
                            else{
                                if(boardRepresentation[i-x][j] ==0){
                                    allBoardButtons[i - x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i - x][j] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else{
                                    // An own piece blocks the walk and is not itself a target.
                                    break;
                                }
                            }
                        }
                    }
                    break;
                //Promoted lance
                case 4:
                    // Promoted lance uses the same six-square gold pattern as code 2.
                    if(playerTurn) {
                        if (i != 0 && (boardRepresentation[i - 1][j] == 0 || boardRepresentation[i - 1][j] < 0)) {
                            //Highlighting underneath
                            allBoardButtons[i - 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=0 && j !=0 && (boardRepresentation[i-1][j-1] == 0 || boardRepresentation[i-1][j-1] < 0)){
                            //Highlighting diagonal
                            allBoardButtons[i - 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i!=0 && j !=8 && (boardRepresentation[i-1][j+1] == 0 || boardRepresentation[i-1][j+1] < 0)){
                            //Highlighting diagonal
                            allBoardButtons[i - 1][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j !=0 && (boardRepresentation[i][j-1] == 0 || boardRepresentation[i][j-1] < 0)){
                            allBoardButtons[i][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j!=8 && (boardRepresentation[i][j+1] == 0 || boardRepresentation[i][j+1] < 0)) {
                            allBoardButtons[i][j + 1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j + 1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && (boardRepresentation[i+1][j] == 0 || boardRepresentation[i+1][j] < 0)){
                            //Highlighting underneath
                            allBoardButtons[i + 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                    }
                    break;
                // Knight: two rows toward row 0 and one column to either side, jumping over
                // anything between. Rows 0 and 1 are excluded, which keeps i - 2 in range, and j
                // != 0 and j != 8 guard the columns. Example: the knight at (8,1) looks at (6,0)
                // and (6,2), own pawns at the start, so it has no target.
                case 5:
                    //Knight
                    if((i!=1&&i!=0) && playerTurn){
                        if(j!=0 && (boardRepresentation[i-2][j-1] == 0 || boardRepresentation[i-2][j-1] < 0)){
                            allBoardButtons[i-2][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i-2][j-1] = 1;
                            doneHighlighting=true;
                            pieceMoveInQuestion =pieceAtLocation;
                        }
                        if(j!=8 && (boardRepresentation[i-2][j+1] == 0 || boardRepresentation[i-2][j+1] < 0)){
                            allBoardButtons[i-2][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i-2][j+1] = 1;
                            doneHighlighting=true;
                            pieceMoveInQuestion =pieceAtLocation;
                        }

                    }
                    break;
                //Promoted knight
                case 6:
                    // Promoted knight uses the same six-square gold pattern as code 2.
                    if(playerTurn) {
                        if (i != 0 && (boardRepresentation[i - 1][j] == 0 || boardRepresentation[i - 1][j] < 0)) {
                            //Highlighting underneath
                            allBoardButtons[i - 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=0 && j !=0 && (boardRepresentation[i-1][j-1] == 0 || boardRepresentation[i-1][j-1] < 0)){
                            //Highlighting diagonal
                            allBoardButtons[i - 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i!=0 && j !=8 && (boardRepresentation[i-1][j+1] == 0 || boardRepresentation[i-1][j+1] < 0)){
                            //Highlighting diagonal
                            allBoardButtons[i - 1][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j !=0 && (boardRepresentation[i][j-1] == 0 || boardRepresentation[i][j-1] < 0)){
                            allBoardButtons[i][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j!=8 && (boardRepresentation[i][j+1] == 0 || boardRepresentation[i][j+1] < 0)) {
                            allBoardButtons[i][j + 1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j + 1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && (boardRepresentation[i+1][j] == 0 || boardRepresentation[i+1][j] < 0)){
                            //Highlighting underneath
                            allBoardButtons[i + 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                    }
                    break;
                // Bishop: four diagonal walks with the lance's stop rules, each starting one step
                // from the piece. Example at the start: the bishop at (7,1) meets its own pieces
                // at (6,0), (8,0), (8,2) and (6,2) on the first step of each walk, so nothing is
                // marked and no selection sticks.
                case 7:
                    //Bishop
                    if(playerTurn) {
                        // x is the distance along the current diagonal; it is reset to 1 before
                        // each of the four walks.
                        int x=1;
                        // Up-left walk: both indices shrink, so the loop ends as soon as either
                        // would reach -1.
                        while(i-x>-1 && j-x>-1){
                            if(boardRepresentation[i-x][j-x] <0){
                                allBoardButtons[i - x][j-x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i - x][j-x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            else{
                                if(boardRepresentation[i-x][j-x] ==0){
                                    allBoardButtons[i - x][j-x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i - x][j-x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else{
                                    break;
                                }
                            }
                            x++;
                        }
                        x=1;
                        // Down-left walk: rows grow while columns shrink; both bounds are tested
                        // because either edge can be reached first.
                        while(j-x>-1 && i+x<BOARD_SIZE){
                            if(boardRepresentation[i+x][j-x] <0){
                                allBoardButtons[i + x][j-x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i + x][j-x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            else{
                                if(boardRepresentation[i+x][j-x] ==0){
                                    allBoardButtons[i + x][j-x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i + x][j-x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else{
                                    break;
                                }
                            }
                            x++;
                        }
                        x=1;
                        // Down-right walk: both indices grow, and the loop ends when either
                        // reaches BOARD_SIZE.
                        while(i+x<BOARD_SIZE && j+x<BOARD_SIZE){
                            if(boardRepresentation[i+x][j+x] <0){
                                allBoardButtons[i + x][j+x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i + x][j+x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            else{
                                if(boardRepresentation[i+x][j+x] ==0){
                                    allBoardButtons[i + x][j+x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i + x][j+x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else{
                                    break;
                                }
                            }
                            x++;
                        }
                        x=1;
                        // Up-right walk: the row shrinks while the column grows.
                        while(j+x<BOARD_SIZE && i-x>-1){
                            if(boardRepresentation[i-x][j+x] <0){
                                allBoardButtons[i - x][j+x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i - x][j+x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            else{
                                if(boardRepresentation[i-x][j+x] ==0){
                                    allBoardButtons[i - x][j+x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i - x][j+x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else{
                                    break;
                                }
                            }
                            x++;
                        }
                    }
                    break;
                //promoted bishop
                case 8:
                    // Promoted bishop: the four diagonal walks, here testing for own pieces first,
                    // plus one step in each orthogonal direction.
                    if(playerTurn) {
                        int x = 1;
                        while(i-x>-1 && j-x >-1){
                            // Tests >= 0 first: 0 is marked and the walk continues, a positive
                            // code blocks, and a negative code is marked as a capture and ends the
                            // walk.
                            if(boardRepresentation[i-x][j-x] >=0){
                                if(boardRepresentation[i-x][j-x] ==0){
                                    allBoardButtons[i - x][j-x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i - x][j-x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else{
                                    break;
                                }
                            }
                            else{
                                allBoardButtons[i - x][j-x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i - x][j-x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        x= 1;
                        while(j-x >-1 && i+x <BOARD_SIZE){
                            if(boardRepresentation[i+x][j-x] >=0){
                                if(boardRepresentation[i+x][j-x] ==0){
                                    allBoardButtons[i + x][j-x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i + x][j-x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else{
                                    break;
                                }
                            }
                            else{
                                allBoardButtons[i + x][j-x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i + x][j-x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        x=1;
                        while(x+i <BOARD_SIZE && x+j <BOARD_SIZE){
                            if(boardRepresentation[i+x][j+x] >=0){
                                if(boardRepresentation[i+x][j+x] ==0){
                                    allBoardButtons[i + x][j+x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i + x][j+x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else{
                                    break;
                                }
                            }
                            else{
                                allBoardButtons[i + x][j+x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i + x][j+x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        x=1;
                        while(x+j <BOARD_SIZE && i-x >-1){
                            if(boardRepresentation[i-x][j+x] >=0){
                                if(boardRepresentation[i-x][j+x] ==0){
                                    allBoardButtons[i - x][j+x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i - x][j+x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else{
                                    break;
                                }
                            }
                            else{
                                allBoardButtons[i - x][j+x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i - x][j+x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        // The four single orthogonal steps added by promotion; they use the same
                        // empty-or-enemy test as the short-range pieces.
                        if(j!=0 && (boardRepresentation[i][j-1] == 0 || boardRepresentation[i][j-1] < 0)){
                            allBoardButtons[i][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j!=8 && (boardRepresentation[i][j+1] == 0 || boardRepresentation[i][j+1] < 0)) {
                            allBoardButtons[i][j + 1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j + 1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=0 && (boardRepresentation[i-1][j] == 0 || boardRepresentation[i-1][j] < 0)) {
                            //Highlighting underneath
                            allBoardButtons[i - 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i!=8 && (boardRepresentation[i + 1][j] == 0 || boardRepresentation[i + 1][j] < 0)){
                            //Highlighting underneath
                            allBoardButtons[i + 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                    }
                    break;
                // Rook: four orthogonal walks, up, left, down and right. Example at the start: the
                // rook at (7,7) is blocked by own pieces above and below, marks (7,6) down to
                // (7,2) before its own bishop on (7,1), and marks (7,8) on the right, six targets
                // in all.
                case 9:
                    //Rook
                    if(playerTurn) {
                        int x= 1;
                        // Up walk toward row 0; the >= 0 test handles empty and own squares, and
                        // the else handles an enemy.
                        while( i-x>-1){
                            if(boardRepresentation[i-x][j] >=0){
                                if(boardRepresentation[i-x][j] ==0){
                                    allBoardButtons[i - x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i - x][j] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else{
                                    break;
                                }
                            }
                            else {
                                allBoardButtons[i - x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i - x][j] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        x = 1;
                        // Left walk along the rook's own row.
                        while(j-x >-1 ){
                            if (boardRepresentation[i][j-x] >=0 ){
                                if(boardRepresentation[i][j-x] ==0) {
                                    allBoardButtons[i][j - x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i][j - x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else{
                                    break;
                                }
                            }
                            else {
                                allBoardButtons[i][j - x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i][j - x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        x=1;
                        // Down walk toward row 8; the rook moves backward as freely as forward.
                        while( x+i <BOARD_SIZE){
                            if(boardRepresentation[i+x][j] >=0){
                                if(boardRepresentation[i+x][j] ==0){
                                    allBoardButtons[i + x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i + x][j] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else{
                                    break;
                                }
                            }
                            else{
                                allBoardButtons[i + x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i + x][j] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        x=1;
                        // The right walk tests the enemy case first and the own-piece case last,
                        // reaching the same three outcomes as the other three walks.
                        while(x+j <BOARD_SIZE){
                            if(boardRepresentation[i][j+x] <0){
                                allBoardButtons[i][j + x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i][j + x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            else{
                                if(boardRepresentation[i][j+x] ==0) {
                                    allBoardButtons[i][j + x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i][j + x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else if(boardRepresentation[i][j+x] >0){
                                    break;
                                }
                            }
                            x++;
                        }
                    }
                    break;
                // Promoted rook: the four orthogonal walks plus one step on each diagonal.
                case 10:
                    //promoted Rook
                    if(playerTurn) {
                        int x= 1;
                        while( i-x>-1){
                            if(boardRepresentation[i-x][j] >=0){
                                if(boardRepresentation[i-x][j] ==0){
                                    allBoardButtons[i - x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i - x][j] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else{
                                    break;
                                }
                            }
                            else {
                                allBoardButtons[i - x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i - x][j] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        x = 1;
                        while(j-x >-1 ){
                            if (boardRepresentation[i][j-x] >=0 ){
                                if(boardRepresentation[i][j-x] ==0) {
                                    allBoardButtons[i][j - x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i][j - x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else{
                                    break;
                                }
                            }
                            else {
                                allBoardButtons[i][j - x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i][j - x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        x=1;
                        while( x+i <BOARD_SIZE){
                            if(boardRepresentation[i+x][j] >=0){
                                if(boardRepresentation[i+x][j] ==0){
                                    allBoardButtons[i + x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i + x][j] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else{
                                    break;
                                }
                            }
                            else{
                                allBoardButtons[i + x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i + x][j] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        x=1;
                        while(x+j <BOARD_SIZE){
                            if(boardRepresentation[i][j+x] >=0){
                                if(boardRepresentation[i][j+x] ==0) {
                                    allBoardButtons[i][j + x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i][j + x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else{
                                    break;
                                }
                            }
                            else{
                                allBoardButtons[i][j + x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i][j + x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        // The four single diagonal steps added by promotion, each with its own
                        // pair of edge guards.
                        if(i !=0 && j!=8 && (boardRepresentation[i-1][j+1] == 0 || boardRepresentation[i-1][j+1] < 0)){
                            //Highlighting diagonal
                            allBoardButtons[i - 1][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=0 && j !=0 && (boardRepresentation[i-1][j-1] == 0 || boardRepresentation[i-1][j-1] < 0)){
                            //Highlighting diagonal
                            allBoardButtons[i - 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && j !=0 && (boardRepresentation[i+1][j-1] == 0 || boardRepresentation[i+1][j-1] < 0)){
                            allBoardButtons[i + 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && j !=8 && (boardRepresentation[i + 1][j + 1] == 0 || boardRepresentation[i + 1][j + 1] < 0)) {
                            allBoardButtons[i + 1][j + 1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j + 1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                    }
                    break;
                // Silver: forward, both forward diagonals and both backward diagonals, but not
                // sideways or straight back. Example at the start: the silver at (8,2) marks (7,2)
                // and (7,3); (7,1) holds its own bishop and the backward squares are off the
                // board.
                case 11:
                    //Silver General
                    if(playerTurn) {
                        if (i !=0 && (boardRepresentation[i-1][j] == 0 || boardRepresentation[i-1][j] < 0)){
                            //Highlighting underneath
                            allBoardButtons[i-1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i-1][j] = 1;
                            doneHighlighting=true;
                            pieceMoveInQuestion=pieceAtLocation;
                        }
                        if(i !=0 && j !=0 && (boardRepresentation[i-1][j-1] == 0 || boardRepresentation[i-1][j-1] < 0)){
                            //Highlighting diagonal
                            allBoardButtons[i - 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=0 && j !=8 && (boardRepresentation[i-1][j+1] == 0 || boardRepresentation[i-1][j+1] < 0)){
                            //Highlighting diagonal
                            allBoardButtons[i - 1][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        // Backward diagonals need i != 8 so that i + 1 stays in range.
                        if(i !=8 && j !=0 && (boardRepresentation[i+1][j-1] == 0 || boardRepresentation[i+1][j-1] < 0)){
                            allBoardButtons[i + 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && j !=8 && (boardRepresentation[i + 1][j + 1] == 0 || boardRepresentation[i + 1][j + 1] < 0)) {
                            allBoardButtons[i + 1][j + 1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j + 1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                    }
                    break;
                //Promoted silver general
                case 12:
                    // Promoted silver uses the same six-square gold pattern as codes 2, 4, 6 and
                    // 13.
                    if(playerTurn) {
                        if (i !=0 && (boardRepresentation[i-1][j] == 0 || boardRepresentation[i-1][j] < 0)){
                            //Highlighting underneath
                            allBoardButtons[i-1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i-1][j] = 1;
                            doneHighlighting=true;
                            pieceMoveInQuestion=pieceAtLocation;
                        }
                        if(i !=0 && j !=0 && (boardRepresentation[i-1][j-1] == 0 || boardRepresentation[i-1][j-1] < 0)){
                            //Highlighting diagonal
                            allBoardButtons[i - 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=0 && j !=8 && (boardRepresentation[i-1][j+1] == 0 || boardRepresentation[i-1][j+1] < 0)){
                            //Highlighting diagonal
                            allBoardButtons[i - 1][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j !=0 && (boardRepresentation[i][j-1] == 0 || boardRepresentation[i][j-1] < 0)){
                            allBoardButtons[i][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j!=8 && (boardRepresentation[i][j+1] == 0 || boardRepresentation[i][j+1] < 0)) {
                            allBoardButtons[i][j + 1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j + 1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && (boardRepresentation[i+1][j] == 0 || boardRepresentation[i+1][j] < 0)){
                            //Highlighting underneath
                            allBoardButtons[i + 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                    }
                    break;
                // Gold: six squares, every neighbor except the two backward diagonals. Example at
                // the start: the gold at (8,3) marks (7,2), (7,3) and (7,4); its side squares hold
                // the silver and king, and i != 8 rules out backward.
                case 13:
                    //Gold General
                    if(playerTurn) {
                        if (i !=0 && (boardRepresentation[i-1][j] == 0 || boardRepresentation[i-1][j] < 0)){
                            //Highlighting underneath
                            allBoardButtons[i-1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i-1][j] = 1;
                            doneHighlighting=true;
                            pieceMoveInQuestion=pieceAtLocation;
                        }
                        if(i !=0 && j !=0 && (boardRepresentation[i-1][j-1] == 0 || boardRepresentation[i-1][j-1] < 0)){
                            //Highlighting diagonal
                            allBoardButtons[i - 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=0 && j !=8 && (boardRepresentation[i-1][j+1] == 0 || boardRepresentation[i-1][j+1] < 0)){
                            //Highlighting diagonal
                            allBoardButtons[i - 1][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j !=0 && (boardRepresentation[i][j-1] == 0 || boardRepresentation[i][j-1] < 0)){
                            allBoardButtons[i][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j!=8 && (boardRepresentation[i][j+1] == 0 || boardRepresentation[i][j+1] < 0)) {
                            allBoardButtons[i][j + 1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j + 1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && (boardRepresentation[i+1][j] == 0 || boardRepresentation[i+1][j] < 0)){
                            //Highlighting underneath
                            allBoardButtons[i + 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                    }
                    break;
                // King: every one of the eight neighbors that is empty or enemy. Example at the
                // start: the king at (8,4) marks (7,3), (7,4) and (7,5).
                case 14:
                    //King
                    if(playerTurn) {
                        if (i !=0 && (boardRepresentation[i-1][j] == 0 || boardRepresentation[i-1][j] < 0)){
                            //Highlighting underneath
                            allBoardButtons[i-1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i-1][j] = 1;
                            doneHighlighting=true;
                            pieceMoveInQuestion=pieceAtLocation;
                        }
                        if(i !=0 && j !=0 && (boardRepresentation[i-1][j-1] == 0 || boardRepresentation[i-1][j-1] < 0)){
                            //Highlighting diagonal
                            allBoardButtons[i - 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=0 && j !=8 && (boardRepresentation[i-1][j+1] == 0 || boardRepresentation[i-1][j+1] < 0)){
                            //Highlighting diagonal
                            allBoardButtons[i - 1][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j !=0 && (boardRepresentation[i][j-1] == 0 || boardRepresentation[i][j-1] < 0)){
                            allBoardButtons[i][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j!=8 && (boardRepresentation[i][j+1] == 0 || boardRepresentation[i][j+1] < 0)) {
                            allBoardButtons[i][j + 1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j + 1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && (boardRepresentation[i+1][j] == 0 || boardRepresentation[i+1][j] < 0)){
                            //Highlighting underneath
                            allBoardButtons[i + 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        // The two backward diagonals are what the king adds over the gold pattern.
                        if(i !=8 && j !=8&& (boardRepresentation[i+1][j+1] == 0 || boardRepresentation[i+1][j+1] < 0)){
                            //Highlighting underneath
                            allBoardButtons[i + 1][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && j !=0 && (boardRepresentation[i+1][j-1] == 0 || boardRepresentation[i+1][j-1] < 0)){
                            //Highlighting underneath
                            allBoardButtons[i + 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                    }
                    break;
                //Opponent Highlighting
                case -1:
                    // Negative pawn mirrors case 1: its forward square is i + 1, guarded by i !=
                    // 8, and an enemy is a positive code. It can be selected only when playerTurn
                    // is false.
                    if(i!= 8 && (boardRepresentation[i+1][j]==0 || boardRepresentation[i+1][j] >0) && !playerTurn) {
                        //Highlighting underneath
                        allBoardButtons[i + 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                        moveablePositions[i + 1][j] = 1;
                        doneHighlighting = true;
                        pieceMoveInQuestion = pieceAtLocation;
                    }
                    break;
                // Negative promoted pawn: the gold pattern mirrored, with the forward square and
                // both diagonals on the i + 1 side. Each condition repeats the !playerTurn test
                // instead of one enclosing check.
                case -2:
                    //Promoted pawn
                    if(!playerTurn && i!=8 && (boardRepresentation[i+1][j]==0 || boardRepresentation[i+1][j]>0)){
                        //Highlighting underneath
                        allBoardButtons[i+1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                        moveablePositions[i+1][j] = 1;
                        doneHighlighting=true;
                        pieceMoveInQuestion =pieceAtLocation;
                    }
                    if(!playerTurn && i !=8 && j!=0 && (boardRepresentation[i+1][j-1] == 0 || boardRepresentation[i+1][j-1] >0) ){
                        //Highlighting diagonal
                        allBoardButtons[i + 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                        moveablePositions[i + 1][j-1] = 1;
                        doneHighlighting = true;
                        pieceMoveInQuestion = pieceAtLocation;
                    }
                    if(!playerTurn && i !=8 && j !=8 && (boardRepresentation[i+1][j+1] == 0 || boardRepresentation[i+1][j+1] >0) ){
                        //Highlighting diagonal
                        allBoardButtons[i + 1][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                        moveablePositions[i + 1][j+1] = 1;
                        doneHighlighting = true;
                        pieceMoveInQuestion = pieceAtLocation;
                    }
                    if(!playerTurn && j !=0 && (boardRepresentation[i][j-1] == 0 || boardRepresentation[i][j-1] >0) ){
                        allBoardButtons[i][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                        moveablePositions[i][j-1] = 1;
                        doneHighlighting = true;
                        pieceMoveInQuestion = pieceAtLocation;
                    }
                    if(!playerTurn && j!=8 && (boardRepresentation[i][j+1] == 0 || boardRepresentation[i][j+1] >0) ){
                        allBoardButtons[i][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                        moveablePositions[i][j+1] = 1;
                        doneHighlighting = true;
                        pieceMoveInQuestion = pieceAtLocation;
                    }
                    // Straight back for the negative side is toward row 0, guarded by i != 0.
                    if(!playerTurn && i !=0 && (boardRepresentation[i-1][j]==0 || boardRepresentation[i-1][j] >0)) {
                        //Highlighting underneath
                        allBoardButtons[i - 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                        moveablePositions[i - 1][j] = 1;
                        doneHighlighting = true;
                        pieceMoveInQuestion = pieceAtLocation;
                    }
                    break;
                case -3:
                    //Lance
                    if(!playerTurn) {
                        int x=1;
                        // Negative lance walks toward row 8: a positive code is marked and ends
                        // the walk, 0 is marked and the walk continues, a negative code blocks.
                        while(i+x<BOARD_SIZE){
                           if(boardRepresentation[i+x][j] >0){
                               allBoardButtons[i + x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                               moveablePositions[i + x][j] = 1;
                               doneHighlighting = true;
                               pieceMoveInQuestion = pieceAtLocation;
                               break;
                           }
                           else{
                               if(boardRepresentation[i+x][j] ==0){
                                   allBoardButtons[i + x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                   moveablePositions[i + x][j] = 1;
                                   doneHighlighting = true;
                                   pieceMoveInQuestion = pieceAtLocation;
                               }
                               else{
                                   break;
                               }
                           }
                            x++;
                        }
                    }
                    break;
                //Promoted lance
                case -4:
                    // Negative promoted lance uses the mirrored gold pattern.
                    if(!playerTurn ){
                        //Highlighting underneath
                        if(i!=8 && (boardRepresentation[i+1][j]==0 || boardRepresentation[i+1][j] >0)) {
                            allBoardButtons[i + 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && j!=0 && (boardRepresentation[i+1][j-1] == 0 || boardRepresentation[i+1][j-1] >0) ){
                            //Highlighting diagonal
                            allBoardButtons[i + 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && j !=8 && (boardRepresentation[i+1][j+1] == 0 || boardRepresentation[i+1][j+1] >0) ){
                            //Highlighting diagonal
                            allBoardButtons[i + 1][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j !=0 && (boardRepresentation[i][j-1] == 0 || boardRepresentation[i][j-1] >0) ){
                            allBoardButtons[i][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j!=8 && (boardRepresentation[i][j+1] == 0 || boardRepresentation[i][j+1] >0) ){
                            allBoardButtons[i][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=0 && (boardRepresentation[i-1][j]==0 || boardRepresentation[i-1][j] >0)) {
                            //Highlighting underneath
                            allBoardButtons[i - 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                    }
                    break;
                //Knight
                case -5:
                    // Negative knight jumps two rows toward row 8, so rows 7 and 8 are excluded to
                    // keep i + 2 at most 8. Example: the knight at (0,1) looks at (2,0) and (2,2),
                    // own pawns at the start.
                    if(i !=7 && i !=8 && !playerTurn) {
                        if(j!=0 && (boardRepresentation[i+2][j-1] ==0 || boardRepresentation[i+2][j-1]>0)) {
                            allBoardButtons[i + 2][j - 1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 2][j - 1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j!=8 &&(boardRepresentation[i+2][j+1] ==0 ||boardRepresentation[i+2][j+1] >0)) {
                            allBoardButtons[i + 2][j + 1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 2][j + 1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }

                    }
                    break;
                // Negative promoted knight uses the mirrored gold pattern.
                case -6:
                    if(!playerTurn ){
                        //Highlighting underneath
                        if(i!=8 && (boardRepresentation[i+1][j]==0 || boardRepresentation[i+1][j]>0)) {
                            allBoardButtons[i + 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && j!=0 && (boardRepresentation[i+1][j-1] == 0 || boardRepresentation[i+1][j-1] > 0) ){
                            //Highlighting diagonal
                            allBoardButtons[i + 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && j !=8 && (boardRepresentation[i+1][j+1] == 0 || boardRepresentation[i+1][j+1] > 0) ){
                            //Highlighting diagonal
                            allBoardButtons[i + 1][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j !=0 && (boardRepresentation[i][j-1] == 0 || boardRepresentation[i][j-1] > 0) ){
                            allBoardButtons[i][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j!=8 && (boardRepresentation[i][j+1] == 0 || boardRepresentation[i][j+1] > 0) ){
                            allBoardButtons[i][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=0 && (boardRepresentation[i-1][j]==0 || boardRepresentation[i-1][j]>0)) {
                            //Highlighting underneath
                            allBoardButtons[i - 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                    }
                    break;
                // Negative bishop: four diagonal walks. Each step tests <= 0 first: 0 is marked
                // and the walk continues, a negative code blocks, and a positive code is marked
                // and ends the walk.
                case -7:
                    //Bishop
                    if(!playerTurn) {
                        int x=1;
                        // For the negative side this up-left walk is backward; a bishop walks all
                        // four diagonals regardless of direction.
                        while(i-x>-1 && j-x>-1){
                            if(boardRepresentation[i-x][j-x] <=0 ){
                                if(boardRepresentation[i-x][j-x] ==0 ){
                                    allBoardButtons[i - x][j-x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i - x][j-x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else if(boardRepresentation[i-x][j-x] <0){
                                   break;
                                }
                            }
                            else{
                                allBoardButtons[i - x][j-x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i - x][j-x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        x=1;
                        while(j-x>-1 && i+x<BOARD_SIZE){
                            if(boardRepresentation[i+x][j-x] <=0 ){
                                if(boardRepresentation[i+x][j-x] ==0 ){
                                    allBoardButtons[i + x][j-x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i + x][j-x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else if(boardRepresentation[i+x][j-x] <0){
                                    break;
                                }
                            }
                            else{
                                allBoardButtons[i + x][j-x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i + x][j-x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        x=1;
                        while(i+x<BOARD_SIZE && j+x<BOARD_SIZE){
                            if(boardRepresentation[i+x][j+x] <=0 ){
                                if(boardRepresentation[i+x][j+x] ==0 ){
                                    allBoardButtons[i + x][j+x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i + x][j+x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else if(boardRepresentation[i+x][j+x] <0){
                                    break;
                                }
                            }
                            else{
                                allBoardButtons[i + x][j+x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i + x][j+x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        x=1;
                        while(j+x<BOARD_SIZE && i-x>-1){
                            if(boardRepresentation[i-x][j+x] <=0 ){
                                if(boardRepresentation[i-x][j+x] ==0 ){
                                    allBoardButtons[i - x][j+x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i - x][j+x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else if(boardRepresentation[i-x][j+x] <0){
                                    break;
                                }
                            }
                            else{
                                allBoardButtons[i - x][j+x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i - x][j+x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                    }
                    break;
                //Promoted bishop
                case -8:
                    // Negative promoted bishop: the four diagonal walks of code -7 plus one
                    // orthogonal step each way.
                    if(!playerTurn){
                      int x= 1;
                      while(i-x>-1 && j-x>-1){
                          if(boardRepresentation[i-x][j-x] <=0){
                              if(boardRepresentation[i-x][j-x] ==0){
                                  allBoardButtons[i - x][j-x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                  moveablePositions[i - x][j-x] = 1;
                                  doneHighlighting = true;
                                  pieceMoveInQuestion = pieceAtLocation;
                              }
                              else if(boardRepresentation[i-x][j-x] <0){
                                  break;
                              }
                          }
                          else{
                              allBoardButtons[i - x][j-x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                              moveablePositions[i - x][j-x] = 1;
                              doneHighlighting = true;
                              pieceMoveInQuestion = pieceAtLocation;
                              break;
                          }
                          x++;
                      }
                       x= 1;
                        while(j-x>-1 && i+x<BOARD_SIZE){
                            if(boardRepresentation[i+x][j-x] <=0){
                                if(boardRepresentation[i+x][j-x] ==0){
                                    allBoardButtons[i + x][j-x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i + x][j-x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else if(boardRepresentation[i+x][j-x] <0){
                                    break;
                                }
                            }
                            else{
                                allBoardButtons[i + x][j-x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i + x][j-x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        x=1;
                        while(i+x<BOARD_SIZE && j+x<BOARD_SIZE){
                            if(boardRepresentation[i+x][j+x] <=0){
                                if(boardRepresentation[i+x][j+x] ==0){
                                    allBoardButtons[i + x][j+x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i + x][j+x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else if(boardRepresentation[i+x][j+x] <0){
                                    break;
                                }
                            }
                            else{
                                allBoardButtons[i + x][j+x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i + x][j+x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        x=1;
                        while(j+x<BOARD_SIZE && i-x>-1){
                            if(boardRepresentation[i-x][j+x] <=0){
                                if(boardRepresentation[i-x][j+x] ==0){
                                    allBoardButtons[i - x][j+x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i - x][j+x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else if(boardRepresentation[i-x][j+x] <0){
                                    break;
                                }
                            }
                            else{
                                allBoardButtons[i - x][j+x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i - x][j+x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        if(j!=0 && (boardRepresentation[i][j-1] == 0 || boardRepresentation[i][j-1] >0) ){
                            allBoardButtons[i][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j!=8 && (boardRepresentation[i][j+1] == 0 || boardRepresentation[i][j+1] >0) ){
                            allBoardButtons[i][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=0 && (boardRepresentation[i-1][j]==0 || boardRepresentation[i-1][j]>0)) {
                            //Highlighting underneath
                            allBoardButtons[i - 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && (boardRepresentation[i+1][j]==0 || boardRepresentation[i+1][j]>0)) {
                            //Highlighting underneath
                            allBoardButtons[i + 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                    }
                    break;
                // Negative rook. Example at the start: the rook at (1,1) marks (1,0) on the left
                // and (1,2) through (1,6) on the right, stopping at its own bishop on (1,7); (0,1)
                // and (2,1) hold its own knight and pawn.
                case -9:
                    //Rook
                    if(!playerTurn){
                        int x = 1;
                        // Up walk, backward for the negative side, with the same stop rules as the
                        // other walks.
                        while(i-x>-1){
                            if(boardRepresentation[i-x][j] <=0){
                                if(boardRepresentation[i-x][j] ==0){
                                    allBoardButtons[i - x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i - x][j] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                               else if(boardRepresentation[i-x][j] <0){
                                   break;
                                }
                            }
                            else {
                                allBoardButtons[i - x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i - x][j] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        x = 1;
                        while(j-x >-1 ){
                           if (boardRepresentation[i][j-x] <=0 ){
                               if(boardRepresentation[i][j-x] ==0) {
                                   allBoardButtons[i][j - x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                   moveablePositions[i][j - x] = 1;
                                   doneHighlighting = true;
                                   pieceMoveInQuestion = pieceAtLocation;
                               }
                               else if(boardRepresentation[i][j-x] <0){
                                   break;
                                }
                           }
                           else {
                               allBoardButtons[i][j - x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                               moveablePositions[i][j - x] = 1;
                               doneHighlighting = true;
                               pieceMoveInQuestion = pieceAtLocation;
                               break;
                           }
                           x++;
                        }
                        x=1;
                        while( x+i <BOARD_SIZE){
                            if(boardRepresentation[i+x][j] <=0){
                                if(boardRepresentation[i+x][j] ==0){
                                    allBoardButtons[i + x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i + x][j] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else if(boardRepresentation[i+x][j] <0){
                                   break;
                                }
                            }
                            else{
                                allBoardButtons[i + x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i + x][j] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        x=1;
                        // Right walk with the enemy (positive) test first, reaching the same
                        // outcomes as the other three walks.
                        while(x+j <BOARD_SIZE){
                            if(boardRepresentation[i][j+x] >0 ){
                                allBoardButtons[i][j + x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i][j + x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            else{
                                if(boardRepresentation[i][j+x] ==0) {
                                    allBoardButtons[i][j + x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i][j + x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else if(boardRepresentation[i][j+x] <0){
                                    break;
                                }
                            }
                            x++;
                        }
                    }
                    break;
                // Negative promoted rook: the four orthogonal walks plus one diagonal step in each
                // direction.
                case -10:
                    //promoted Rook
                    if(!playerTurn){
                        int x = 1;
                        while(i-x>-1){
                            if(boardRepresentation[i-x][j] <=0){
                                if(boardRepresentation[i-x][j] ==0){
                                    allBoardButtons[i - x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i - x][j] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else if(boardRepresentation[i-x][j] <0){
                                    break;
                                }
                            }
                            else {
                                allBoardButtons[i - x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i - x][j] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        x = 1;
                        while(j-x >-1 ){
                            if (boardRepresentation[i][j-x] <=0 ){
                                if(boardRepresentation[i][j-x] ==0) {
                                    allBoardButtons[i][j - x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i][j - x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else if(boardRepresentation[i][j-x] <0){
                                    break;
                                }
                            }
                            else {
                                allBoardButtons[i][j - x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i][j - x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        x=1;
                        while( x+i <BOARD_SIZE){
                            if(boardRepresentation[i+x][j] <=0){
                                if(boardRepresentation[i+x][j] ==0){
                                    allBoardButtons[i + x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i + x][j] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else if(boardRepresentation[i+x][j] <0){
                                    break;
                                }
                            }
                            else{
                                allBoardButtons[i + x][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i + x][j] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        x=1;
                        while(x+j <BOARD_SIZE){
                            if(boardRepresentation[i][j+x] <=0){
                                if(boardRepresentation[i][j+x] ==0) {
                                    allBoardButtons[i][j + x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                    moveablePositions[i][j + x] = 1;
                                    doneHighlighting = true;
                                    pieceMoveInQuestion = pieceAtLocation;
                                }
                                else if(boardRepresentation[i][j+x] <0){
                                    break;
                                }
                            }
                            else{
                                allBoardButtons[i][j + x].setBackgroundColor(Color.parseColor(LIMEGREEN));
                                moveablePositions[i][j + x] = 1;
                                doneHighlighting = true;
                                pieceMoveInQuestion = pieceAtLocation;
                                break;
                            }
                            x++;
                        }
                        // Diagonal steps added by promotion; each needs two edge guards since both
                        // indices move.
                        if(i !=0 && j!=8 && (boardRepresentation[i-1][j+1] == 0 || boardRepresentation[i-1][j+1] >0) ){
                            allBoardButtons[i - 1][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=0 && j!=0 && (boardRepresentation[i-1][j-1] == 0 || boardRepresentation[i-1][j-1] >0) ){
                            allBoardButtons[i - 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && j !=0&& (boardRepresentation[i+1][j-1] == 0 || boardRepresentation[i+1][j-1] >0) ){
                            allBoardButtons[i + 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && j !=8 && (boardRepresentation[i + 1][j + 1] == 0 || boardRepresentation[i+1][j+1]>0) ){
                            allBoardButtons[i + 1][j + 1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j + 1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                    }
                    break;
                // Negative silver: three squares on the i + 1 side and the two diagonals on the i
                // - 1 side.
                case -11:
                    //Silver General
                    if(!playerTurn) {
                        if (i != 8 && (boardRepresentation[i + 1][j] == 0 || boardRepresentation[i + 1][j] > 0)) {
                            //Highlighting underneath
                            allBoardButtons[i + 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if (i != 8 && j != 0 && (boardRepresentation[i + 1][j - 1] == 0 || boardRepresentation[i + 1][j - 1] > 0)) {
                            //Highlighting diagonal
                            allBoardButtons[i + 1][j - 1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j - 1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if (i !=8 && j !=8 && (boardRepresentation[i + 1][j + 1] == 0 || boardRepresentation[i + 1][j + 1] > 0) ) {
                            allBoardButtons[i + 1][j + 1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j + 1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        // The backward diagonals of the negative side lie toward row 0, so i != 0
                        // keeps them in range.
                        if (i != 0 && j != 0 && (boardRepresentation[i - 1][j - 1] == 0 || boardRepresentation[i - 1][j - 1] > 0) ){
                            //Highlighting diagonal
                            allBoardButtons[i - 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if (i != 0 && j != 8 && (boardRepresentation[i - 1][j + 1] == 0 || boardRepresentation[i - 1][j + 1] > 0) ){
                            //Highlighting diagonal
                            allBoardButtons[i - 1][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                    }
                    break;
                //Gold General
                case -13:
                    // Negative gold: forward toward row 8 and its diagonals, both sides, and
                    // straight back toward row 0.
                    if(!playerTurn) {
                        if (i !=8 && (boardRepresentation[i+1][j] == 0 || boardRepresentation[i+1][j] > 0) ){
                            //Highlighting underneath
                            allBoardButtons[i+1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i+1][j] = 1;
                            doneHighlighting=true;
                            pieceMoveInQuestion=pieceAtLocation;
                        }
                        if(i !=8 && j !=0 && (boardRepresentation[i+1][j-1] == 0 || boardRepresentation[i+1][j-1] > 0) ){
                            //Highlighting diagonal
                            allBoardButtons[i + 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && j !=8 && (boardRepresentation[i+1][j+1] == 0 || boardRepresentation[i+1][j+1] > 0) ){
                            //Highlighting diagonal
                            allBoardButtons[i + 1][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j !=0 && (boardRepresentation[i][j-1] == 0 || boardRepresentation[i][j-1] > 0) ){
                            allBoardButtons[i][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j!=8 && (boardRepresentation[i][j+1] == 0 || boardRepresentation[i][j+1] > 0) ){
                            allBoardButtons[i][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=0 && (boardRepresentation[i-1][j] == 0 || boardRepresentation[i-1][j] > 0)){
                            //Highlighting underneath
                            allBoardButtons[i - 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                    }
                    break;
                // Negative promoted silver uses the same rule as -13. It follows -13 in the
                // switch, but case order has no effect on which case runs.
                case -12:
                    //Promoted Silver General
                    if(!playerTurn) {
                        if (i !=8 && (boardRepresentation[i+1][j] == 0 || boardRepresentation[i+1][j] > 0) ){
                            //Highlighting underneath
                            allBoardButtons[i+1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i+1][j] = 1;
                            doneHighlighting=true;
                            pieceMoveInQuestion=pieceAtLocation;
                        }
                        if(i !=8 && j !=0 && (boardRepresentation[i+1][j-1] == 0 || boardRepresentation[i+1][j-1] > 0) ){
                            //Highlighting diagonal
                            allBoardButtons[i + 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && j !=8 && (boardRepresentation[i+1][j+1] == 0 || boardRepresentation[i+1][j+1] > 0) ){
                            //Highlighting diagonal
                            allBoardButtons[i + 1][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j !=0&& (boardRepresentation[i][j-1] == 0 || boardRepresentation[i][j-1] > 0) ){
                            allBoardButtons[i][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j!=8 &&(boardRepresentation[i][j+1] == 0 || boardRepresentation[i][j+1] > 0) ){
                            allBoardButtons[i][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=0 && (boardRepresentation[i-1][j] == 0 || boardRepresentation[i-1][j] > 0)){
                            //Highlighting underneath
                            allBoardButtons[i - 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                    }
                    break;
                //King
                case -14:
                    // Negative king: every one of the eight neighbors holding 0 or a positive
                    // code.
                    if(!playerTurn) {
                        if (i !=8 && (boardRepresentation[i+1][j] == 0 || boardRepresentation[i+1][j] > 0) ){
                            //Highlighting underneath
                            allBoardButtons[i+1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i+1][j] = 1;
                            doneHighlighting=true;
                            pieceMoveInQuestion=pieceAtLocation;
                        }
                        if(i !=8 && j !=0 && (boardRepresentation[i+1][j-1] == 0 || boardRepresentation[i+1][j-1] > 0) ){
                            //Highlighting diagonal
                            allBoardButtons[i + 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=8 && j !=8&& (boardRepresentation[i+1][j+1] == 0 || boardRepresentation[i+1][j+1] > 0) ){
                            //Highlighting diagonal
                            allBoardButtons[i + 1][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i + 1][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j !=0 && (boardRepresentation[i][j-1] == 0 || boardRepresentation[i][j-1] > 0) ){
                            allBoardButtons[i][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(j!=8 && (boardRepresentation[i][j+1] == 0 || boardRepresentation[i][j+1] > 0) ){
                            allBoardButtons[i][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=0 && (boardRepresentation[i-1][j] == 0 || boardRepresentation[i-1][j] > 0)){
                            //Highlighting underneath
                            allBoardButtons[i - 1][j].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        // Backward diagonals toward row 0 complete the eight neighbors.
                        if(i !=0 && j !=8 && (boardRepresentation[i-1][j+1] == 0 || boardRepresentation[i-1][j+1] > 0)){
                            //Highlighting underneath
                            allBoardButtons[i - 1][j+1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j+1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                        if(i !=0 && j!=0 &&(boardRepresentation[i-1][j-1] == 0 || boardRepresentation[i-1][j-1] > 0)){
                            //Highlighting underneath
                            allBoardButtons[i - 1][j-1].setBackgroundColor(Color.parseColor(LIMEGREEN));
                            moveablePositions[i - 1][j-1] = 1;
                            doneHighlighting = true;
                            pieceMoveInQuestion = pieceAtLocation;
                        }
                    }
                    break;
                // Reached by 0, an empty square, or any code outside ±1 to ±14; nothing is
                // selected, so the next tap starts over.
                default:
                    break;
            }
        }
        else{
            // Clearing branch: repaints all 81 squares, which also wipes drop markers, zeroes both
            // target grids, forgets the selected code and stores the (9,9) marker that makes
            // makeMove a no-op until a new selection.
            int x,y;
            for(x=0;x< BOARD_SIZE;x++){
                for(y=0;y<BOARD_SIZE;y++){
                    allBoardButtons[x][y].setBackgroundColor(Color.parseColor(BOARDCOLOR));
                }
            }
            doneHighlighting=false;
            resetMoveablePositions();
            pieceMoveInQuestion =0;
            // 9 equals BOARD_SIZE, one past the last index, so it never names a real square.
            originalLocation.set(9,9);
        }
    }

    /**
     * Reset the moveablepositions
     */
    public void resetMoveablePositions(){
        // Zeroes both target grids together, so a caller that only means to end a selection also
        // drops any pending drop offer.
        for(int i=0;i< BOARD_SIZE;i++){
            for(int j=0;j< BOARD_SIZE;j++){
               moveablePositions[i][j]=0;
               droppableLocations[i][j]=0;
            }
        }
    }

    /**
     * Called when player wants to capture opponent piece
     * @param i row
     * @param j column
     */
    public void determineTakenPiecesPlayer(int i, int j){
        // Must run before makeMove overwrites the target square, because it reads the captured
        // code there. Promoted and unpromoted codes share a counter (-1 and -2 both add a pawn),
        // so a captured piece always returns to hand in base form. An empty target matches no test
        // and only the fragment refresh below takes effect.
        if(boardRepresentation[i][j] ==-1 || boardRepresentation[i][j] ==-2){
            takenPawn++;
        }
        if(boardRepresentation[i][j] ==-3 || boardRepresentation[i][j] ==-4){
            takenLance++;
        }
        if(boardRepresentation[i][j] ==-5 || boardRepresentation[i][j] ==-6){
            takenKnight++;
        }
        if(boardRepresentation[i][j] ==-7 || boardRepresentation[i][j] ==-8){
            takenBishops++;
        }
        if(boardRepresentation[i][j] ==-9 || boardRepresentation[i][j] ==-10){
            takenRooks++;
        }
        if(boardRepresentation[i][j] ==-11 || boardRepresentation[i][j] ==-12){
            takenSilver++;
        }
        // Gold has no promoted code, so only -13 is tested.
        if(boardRepresentation[i][j] ==-13){
            takenGold++;
        }
        // -14 is the negative king; continuePlaying is cleared before the dialog is built, so no
        // new selection can start while it is open.
        if(boardRepresentation[i][j] ==-14){
            //You won
            continuePlaying = false;
            // Win dialog: YES starts a new game, NO only dismisses it, leaving the finished board
            // on screen with selection disabled.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Player One Wins!!");
            builder.setMessage("Would you like to play again?");
            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Reusing getIntent carries the GAME_MODE extra into the new game, and finish
                    // followed by startActivity replaces this instance rather than stacking a
                    // second board.
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert = builder.create();
            alert.show();
        }
        // The positive side has just moved and playerTurn already names the negative side, so the
        // fragment is given the opponent's hand.
        Bundle args = new Bundle();
        args.putInt(NUM_PAWN,takenOpponentPawns);
        args.putInt(NUM_GOLD,takenOpponentGold);
        args.putInt(NUM_BISHOP,takenOpponentBishops);
        args.putInt(NUM_KNIGHT,takenOpponentKnight);
        args.putInt(NUM_SILVER,takenOpponentSilver);
        args.putInt(NUM_ROOKS,takenOpponentRooks);
        args.putInt(NUM_LANCE,takenOpponentLance);
        mCapturedFragment.setArguments(args);
        resetFragment();
    }

    /**
     * Showing prompt to user asking if they'd like to promote the piece
     * @param i row
     * @param j column
     * @param pieceToChange which piece to change
     */
    public void showChoicePromotePiece(final int i, final int j, final int pieceToChange){
        // Asynchronous: show returns at once, makeMove carries on with the unpromoted code already
        // on the board, and the code changes only if YES is tapped later. The row and column are
        // final parameters so the listener can still reach the square.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Promotion");
        builder.setMessage("Would you like to promote your piece?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // By the time YES is tapped, the makeHighlight that ran right after makeMove in
                // the same tap has reset pieceMoveInQuestion to 0, which is why the switch uses
                // pieceToChange instead.
                Log.i("inCHOICE",Integer.toString(pieceMoveInQuestion));
                // Each base code becomes itself plus one in its side's sign. Example: a positive
                // pawn, 1, becomes 2 with the promoted_pawn image. makeMove offers promotion only
                // for codes ±1, ±3, ±5, ±7, ±9 and ±11, which are exactly the cases here.
                switch (pieceToChange){
                    case -1:
                        //Opponent Pawn
                        allBoardButtons[i][j].setImageResource(R.drawable.opponent_promoted_pawn);
                        boardRepresentation[i][j]=-2;
                        break;
                    case -3:
                        //Opponent Lance
                        allBoardButtons[i][j].setImageResource(R.drawable.opponent_promoted_lance);
                        boardRepresentation[i][j]=-4;
                        break;
                    case -5:
                        //KNIGHT
                        allBoardButtons[i][j].setImageResource(R.drawable.opponent_promoted_knight);
                        boardRepresentation[i][j]=-6;
                        break;
                    case -7:
                        //Bishop
                        allBoardButtons[i][j].setImageResource(R.drawable.opponent_promoted_bishop);
                        boardRepresentation[i][j] = -8;
                        break;
                    case -9:
                        //rook
                        allBoardButtons[i][j].setImageResource(R.drawable.opponent_promoted_rook);
                        boardRepresentation[i][j] =-10;
                        break;
                    case -11:
                        //Silver General
                        allBoardButtons[i][j].setImageResource(R.drawable.opponent_promoted_silver_general);
                        boardRepresentation[i][j]=-12;
                        break;
                    case 1:
                        //Pawn
                        allBoardButtons[i][j].setImageResource(R.drawable.promoted_pawn);
                        boardRepresentation[i][j] = 2;
                        break;
                    case 3:
                        //Lance
                        allBoardButtons[i][j].setImageResource(R.drawable.promoted_lance);
                        boardRepresentation[i][j] = 4;
                        break;
                    case 5:
                        //KNIGHT
                        allBoardButtons[i][j].setImageResource(R.drawable.promoted_knight);
                        boardRepresentation[i][j] = 6;
                        break;
                    case 7:
                        //Bishop
                        allBoardButtons[i][j].setImageResource(R.drawable.promoted_bishop);
                        boardRepresentation[i][j] = 8;
                        break;
                    case 9:
                        //rook
                        allBoardButtons[i][j].setImageResource(R.drawable.promoted_rook);
                        boardRepresentation[i][j] = 10;
                        break;
                    case 11:
                        //Silver General
                        allBoardButtons[i][j].setImageResource(R.drawable.promoted_silver_general);
                        boardRepresentation[i][j] = 12;
                        break;
                }
                dialog.dismiss();
            }
        });
        // NO keeps the unpromoted code and image that makeMove already placed.
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert = builder.create();
        alert.show();
    }

    /**
     * Called when opponent captures player piece
     * @param i row
     * @param j column
     */
    public void determineTakenPiecesOpponent(int i, int j){
        // Mirror of determineTakenPiecesPlayer: captured positive codes feed the opponent's hand
        // in base form, and capturing 14 ends the game.
        if(boardRepresentation[i][j] ==1 || boardRepresentation[i][j] ==2){
            takenOpponentPawns++;
        }
        if(boardRepresentation[i][j] ==3 || boardRepresentation[i][j] ==4){
            takenOpponentLance++;
        }
        if(boardRepresentation[i][j] ==5 || boardRepresentation[i][j] ==6){
            takenOpponentKnight++;
        }
        if(boardRepresentation[i][j] ==7 || boardRepresentation[i][j] ==8){
            takenOpponentBishops++;
        }
        if(boardRepresentation[i][j] ==9 || boardRepresentation[i][j] ==10){
            takenOpponentRooks++;
        }
        if(boardRepresentation[i][j] ==11 || boardRepresentation[i][j] ==12){
            takenOpponentSilver++;
        }
        if(boardRepresentation[i][j] ==13){
            takenOpponentGold++;
        }
        if(boardRepresentation[i][j] ==14){
            //Opponent won
            continuePlaying = false;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Player Two Wins!!");
            builder.setMessage("Would you like to play again?");
            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert = builder.create();
            alert.show();
        }
        // makeMove flipped playerTurn before calling this, so the positive side moves next and the
        // fragment receives player one's hand.
        Bundle args = new Bundle();
        args.putInt(NUM_PAWN,takenPawn);
        args.putInt(NUM_GOLD,takenGold);
        args.putInt(NUM_BISHOP,takenBishops);
        args.putInt(NUM_KNIGHT,takenKnight);
        args.putInt(NUM_SILVER,takenSilver);
        args.putInt(NUM_ROOKS,takenRooks);
        args.putInt(NUM_LANCE,takenLance);
        mCapturedFragment.setArguments(args);
        resetFragment();
    }

    /**
     *Function is used to make the moves
     * @param i row
     * @param j column
     */
    public void makeMove(int i, int j){
        // Any earlier placement sound is released before a new one may be created at the end of
        // this method.
        if(mediaPlayer!=null) {
            mediaPlayer.release();
        }
        // The (9,9) marker means no selection; in that state no square is moved from and the turn
        // does not change.
        if (originalLocation.x != 9 || originalLocation.y != 9) {
            // The turn flips before the switch, so the capture methods called inside already see
            // the side that moves next when choosing which hand to send to the fragment.
            playerTurn = !playerTurn;
            switch (pieceMoveInQuestion) {
                // Every case follows one order: clear the source image, record any capture while
                // the target still holds the captured code, draw the mover at the target, then
                // write 0 to the source and the mover's code to the target.
                case 1:
                    //Pawn
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesPlayer(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.pawn);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    //Promoted piece
                    if (i < 3) {
                        // Offered whenever a positive base piece ends in rows 0 to 2, whether it
                        // entered them or already stood there. Example: a pawn moving from (3,4)
                        // to (2,4) gets the dialog.
                        showChoicePromotePiece(i, j, 1);
                    }
                    // Set so that the makeHighlight following in the listener clears the
                    // highlights instead of selecting the moved piece.
                    doneHighlighting = true;
                    break;
                case 2:
                    //Promoted pawn
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesPlayer(i, j);
                    // Promoted codes keep their promoted image and are never offered promotion
                    // again.
                    allBoardButtons[i][j].setImageResource(R.drawable.promoted_pawn);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    doneHighlighting = true;
                    break;
                case 3:
                    //Lance
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesPlayer(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.lance);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    //Promoted piece
                    if (i < 3) {
                        showChoicePromotePiece(i, j, 3);
                    }
                    doneHighlighting = true;
                    break;
                case 4:
                    //Promoted lance
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesPlayer(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.promoted_lance);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    doneHighlighting = true;
                    break;
                case 5:
                    //KNIGHT
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesPlayer(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.knight);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    //Promoted piece
                    if (i < 3) {
                        showChoicePromotePiece(i, j, 5);
                    }
                    doneHighlighting = true;
                    break;
                case 6:
                    //Promoted Knight
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesPlayer(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.promoted_knight);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    doneHighlighting = true;
                    break;
                case 7:
                    //Bishop
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesPlayer(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.bishop);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    //Promoted piece
                    if (i < 3) {
                        showChoicePromotePiece(i, j, 7);
                    }
                    doneHighlighting = true;
                    break;
                case 8:
                    //Promoted Bishop
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesPlayer(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.promoted_bishop);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    doneHighlighting = true;
                    break;
                case 9:
                    //Rook
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesPlayer(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.rook);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    //Promoted piece
                    if (i < 3) {
                        showChoicePromotePiece(i, j, 9);
                    }
                    doneHighlighting = true;
                    break;
                case 10:
                    //Promoted rook
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesPlayer(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.promoted_rook);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    doneHighlighting = true;
                    break;
                case 11:
                    //Silver General
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesPlayer(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.silvergeneral);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    //Promoted piece
                    if (i < 3) {
                        showChoicePromotePiece(i, j, 11);
                    }
                    doneHighlighting = true;
                    break;
                case 12:
                    //Promoted silver General
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesPlayer(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.promoted_silver_general);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    doneHighlighting = true;
                    break;
                case 13:
                    //Gold General
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesPlayer(i, j);
                    // Gold and king, 13 and 14, have no promotion offer.
                    allBoardButtons[i][j].setImageResource(R.drawable.goldgeneral);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    doneHighlighting = true;
                    break;
                case 14:
                    //King
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesPlayer(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.king);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    doneHighlighting = true;
                    break;

                //Opponent
                case -1:
                    //Pawn
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    // Negative moves record captures through determineTakenPiecesOpponent, which
                    // credits the opponent's hand and refreshes the fragment for the positive
                    // side.
                    determineTakenPiecesOpponent(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_pawn);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    //Promoted piece
                    if (i < BOARD_SIZE && i > 5) {
                        // For the opponent the promotion rows are 6-8. Every board row is below
                        // BOARD_SIZE, so i > 5 alone decides. Example: an opponent pawn stepping
                        // from row 5 to row 6 gets the offer.
                        showChoicePromotePiece(i, j, -1);
                    }
                    doneHighlighting = true;
                    break;
                case -2:
                    //Promoted pawn
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesOpponent(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_promoted_pawn);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    doneHighlighting = true;
                    break;
                case -3:
                    //LANCE
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesOpponent(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_lance);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    //Promoted piece
                    if (i < BOARD_SIZE && i > 5) {
                        // The same rows 6 to 8 test applies to the negative lance, knight, bishop,
                        // rook and silver.
                        showChoicePromotePiece(i, j, -3);
                    }
                    doneHighlighting = true;
                    break;
                case -4:
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesOpponent(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_promoted_lance);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    doneHighlighting = true;
                    break;
                case -5:
                    // OpponentKNIGHT
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesOpponent(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_knight);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    //Promoted piece
                    if (i < BOARD_SIZE && i > 5) {
                        showChoicePromotePiece(i, j, -5);
                    }
                    doneHighlighting = true;
                    break;
                case -6:
                    //promoted Opponent Knight
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesOpponent(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_promoted_knight);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    doneHighlighting = true;
                    break;
                case -7:
                    //Opponent Bishop
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesOpponent(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_bishop);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    //Promoted piece
                    if (i < BOARD_SIZE && i > 5) {
                        showChoicePromotePiece(i, j, -7);
                    }
                    doneHighlighting = true;
                    break;
                case -8:
                    ///Promoted Opponent Bishop
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesOpponent(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_promoted_bishop);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    doneHighlighting = true;
                    break;
                case -9:
                    // Opponent Rook
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesOpponent(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_rook);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    //Promoted piece
                    if (i < BOARD_SIZE && i > 5) {
                        showChoicePromotePiece(i, j, -9);
                    }
                    doneHighlighting = true;
                    break;
                case -10:
                    // Opponent promoted Rook
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesOpponent(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_promoted_rook);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    doneHighlighting = true;
                    break;
                case -11:
                    //Opponent Silver General
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesOpponent(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_silvergeneral);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    //Promoted piece
                    if (i < BOARD_SIZE && i > 5) {
                        showChoicePromotePiece(i, j, -11);
                    }
                    doneHighlighting = true;
                    break;
                case -12:
                    //Opponent promoted silver general
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesOpponent(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_promoted_silver_general);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    doneHighlighting = true;
                    break;
                case -13:
                   //Opponent Gold General
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesOpponent(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_goldgeneral);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    doneHighlighting = true;
                    break;
                case -14:
                    //Opponent King
                    allBoardButtons[originalLocation.x][originalLocation.y].setImageResource(0);
                    determineTakenPiecesOpponent(i, j);
                    allBoardButtons[i][j].setImageResource(R.drawable.opponent_king);
                    boardRepresentation[originalLocation.x][originalLocation.y] = 0;
                    boardRepresentation[i][j] = pieceMoveInQuestion;
                    doneHighlighting = true;
                    break;
            }
            // After the flip, playerTurn is false following a positive move and true following a
            // negative one, which equals (code < 0), so the placement sound plays for each move
            // made by the side that had the turn. Example: a positive rook, 9, moves, playerTurn
            // becomes false, 9 < 0 is false, and the sound starts.
            if(playerTurn==(pieceMoveInQuestion<0)) {
                mediaPlayer = MediaPlayer.create(this, R.raw.place);
                mediaPlayer.start();
            }
        }
    }

    /**
     * This is called through CapturedFragment.OnCapturedPieceSelectedListener when a hand piece
     * is picked. Only the first true flag counts, in the order pawn, gold, silver, lance, rook,
     * bishop, knight. The flags are boxed Booleans and are unboxed in the tests, so a null flag
     * throws. With no flag set, drop markers are removed from empty squares and both target grids
     * are zeroed.
     */
    @Override
    public void onCapturedPieceSelected(Boolean pawns, Boolean lance, Boolean gold, Boolean silver, Boolean rook, Boolean bishop, Boolean knight) {
        // Pawn drops need the column check, so they use a separate search that reads playerTurn
        // itself; every other kind passes its code signed for the side to move.
        if(pawns){
            findDroppableLocationsPawn();
        }
        else if(gold){
            if(playerTurn){
                // A hand piece keeps the same code on the board as in play, 13 on the positive
                // side's turn and -13 otherwise.
                findDroppableLocationsOther(13);
            }
            else{
                findDroppableLocationsOther(-13);
            }
        }
        else if(silver){
            if(playerTurn){
                findDroppableLocationsOther(11);
            }
            else{
                findDroppableLocationsOther(-11);
            }
        }
        else if(lance){
            if(playerTurn){
                findDroppableLocationsOther(3);
            }
            else{
                findDroppableLocationsOther(-3);
            }
        }
        else if(rook){
            if(playerTurn){
                findDroppableLocationsOther(9);
            }
            else{
                findDroppableLocationsOther(-9);
            }
        }
        else if(bishop){
            if(playerTurn){
                findDroppableLocationsOther(7);
            }
            else{
                findDroppableLocationsOther(-7);
            }
        }
        else if(knight){
            if(playerTurn){
                findDroppableLocationsOther(5);
            }
            else{
                findDroppableLocationsOther(-5);
            }
        }
        else{
            resetBackgroundColor();
            resetMoveablePositions();
        }
    }

    /**
     * Resets the background of every empty square
     */
    public void resetBackgroundColor(){
        // Drop markers are only ever painted on empty squares, so repainting the empty ones is
        // enough to remove every dark blue marker.
        int i,j;
        for(i=0;i< BOARD_SIZE;i++){
            for(j=0;j< BOARD_SIZE;j++){
                if(boardRepresentation[i][j]==0){
                    allBoardButtons[i][j].setBackgroundColor(Color.parseColor(BOARDCOLOR));
                }
            }
        }
    }

    /**
     * Handle dropping generic pieces like gold, silver general etc
     * @param pieceToDrop Int value to determine proper restrictions
     *                    based off what the piece is supposed to move
     */
    public void findDroppableLocationsOther(int pieceToDrop) {
        // An empty square is marked when the piece dropped there would have at least one move
        // under its own rule: a neighbor, or the first square of a walk, that is empty or holds an
        // enemy. Each marked square is painted dark blue and given the signed code in
        // droppableLocations.
        int i, j;
        switch (pieceToDrop) {
            //Opponent Gold General
            case -13:
                // Negative gold: the same six directions as its move rule, toward row 8 first.
                // Example: an empty square on row 8 still qualifies through its side or upward
                // neighbors, so only squares boxed in by negative pieces are left out.
                for (i = 0; i < BOARD_SIZE; i++) {
                    for (j = 0; j < BOARD_SIZE; j++) {
                        if (i!=8&&(boardRepresentation[i + 1][j] == 0 || boardRepresentation[i + 1][j] > 0) && boardRepresentation[i][j] == 0) {
                            //Highlighting underneath
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=-13;
                        }
                        if (i!=8 && j!=0 && (boardRepresentation[i + 1][j - 1] == 0 || boardRepresentation[i + 1][j - 1] > 0) && boardRepresentation[i][j] == 0) {
                            //Highlighting diagonal
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=-13;
                        }
                        if (i !=8 && j !=8 && (boardRepresentation[i + 1][j + 1] == 0 || boardRepresentation[i + 1][j + 1] > 0) && boardRepresentation[i][j] == 0) {
                            //Highlighting diagonal
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=-13;
                        }
                        if (j!=0 && (boardRepresentation[i][j - 1] == 0 || boardRepresentation[i][j - 1] > 0) && boardRepresentation[i][j] == 0) {
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=-13;
                        }
                        if (j!=8 && (boardRepresentation[i][j + 1] == 0 || boardRepresentation[i][j + 1] > 0) && boardRepresentation[i][j] == 0) {
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=-13;
                        }
                        if (i!=0 && (boardRepresentation[i - 1][j] == 0 || boardRepresentation[i - 1][j] > 0) && boardRepresentation[i][j] == 0) {
                            //Highlighting underneath
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=-13;
                        }
                    }
                }
                break;
            // Negative silver: three squares toward row 8 and the two diagonals toward row 0, so a
            // square on row 8 can still qualify through its backward diagonals.
            case -11:
                for (i = 0; i < BOARD_SIZE; i++) {
                    for (j = 0; j < BOARD_SIZE; j++) {
                        if (i!=8 && (boardRepresentation[i + 1][j] == 0 || boardRepresentation[i + 1][j] > 0) && boardRepresentation[i][j] == 0) {
                            //Highlighting underneath
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=-11;
                        }
                        if (i!=8 && j!=0 && (boardRepresentation[i + 1][j - 1] == 0 || boardRepresentation[i + 1][j - 1] > 0) && boardRepresentation[i][j] == 0) {
                            //Highlighting diagonal
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=-11;
                        }
                        if (i !=8 && j !=8 && (boardRepresentation[i + 1][j + 1] == 0 || boardRepresentation[i + 1][j + 1] > 0) && boardRepresentation[i][j] == 0) {
                            //Highlighting diagonal
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=-11;
                        }
                        if (i !=0 && j !=0 && (boardRepresentation[i - 1][j - 1] == 0 || boardRepresentation[i - 1][j - 1] > 0) && boardRepresentation[i][j] == 0) {
                            //Highlighting diagonal
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=-11;
                        }
                        if (i!=0 &&j!=8 && (boardRepresentation[i - 1][j + 1] == 0 || boardRepresentation[i - 1][j + 1] > 0) && boardRepresentation[i][j] == 0) {
                            //Highlighting diagonal
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=-11;
                        }
                    }
                }
                break;

            // For a rook the first square of each walk decides: empty or positive marks the drop
            // square, negative ends that walk. Later steps can only repeat a mark already made.
            // The loops run for occupied squares too, but the board[i][j] == 0 tests keep those
            // unmarked.
            case -9:
                for (i = 0; i < BOARD_SIZE; i++) {
                    for (j = 0; j < BOARD_SIZE; j++) {
                        int x=1;
                        // Every path through the non-positive branch either breaks or advances x,
                        // and the positive branch always breaks, so each walk ends at an edge or a
                        // piece.
                        while(i-x>-1){
                            if(boardRepresentation[i-x][j] <=0){
                                if(boardRepresentation[i-x][j] ==0){
                                    if(boardRepresentation[i][j] ==0) {
                                        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                        droppableLocations[i][j]=-9;
                                    }
                                }
                                else{
                                    if(boardRepresentation[i-x][j] <0){
                                        break;
                                    }
                                }
                                x++;
                            }
                            else {
                                if(boardRepresentation[i][j] ==0) {
                                    allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                    droppableLocations[i][j]=-9;
                                }
                                break;
                            }
                        }
                        x = 1;
                        while(j-x >-1){
                            if (boardRepresentation[i][j-x] <=0 ){
                                if(boardRepresentation[i][j-x] ==0){
                                    if(boardRepresentation[i][j] ==0) {
                                        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                        droppableLocations[i][j]=-9;
                                    }
                                }
                                else{
                                    if(boardRepresentation[i][j-x] <0){
                                        break;
                                    }
                                }
                                x++;
                            }
                            else {
                                if(boardRepresentation[i][j] ==0) {
                                    allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                    droppableLocations[i][j]=-9;
                                }
                                break;
                            }
                        }
                        x=1;
                        while( x+i <BOARD_SIZE){
                            if(boardRepresentation[i+x][j] <=0){
                                if(boardRepresentation[i+x][j] ==0){
                                    if(boardRepresentation[i][j] ==0) {
                                        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                        droppableLocations[i][j]=-9;
                                    }
                                }
                                else if(boardRepresentation[i+x][j] <0){
                                    break;
                                }
                                x++;
                            }
                            else{
                                if(boardRepresentation[i][j] ==0) {
                                    allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                    droppableLocations[i][j]=-9;
                                }
                                break;
                            }
                        }
                        x=1;
                        while(x+j <BOARD_SIZE){
                            if(boardRepresentation[i][j+x] <=0){
                                if(boardRepresentation[i][j+x] ==0) {
                                    if(boardRepresentation[i][j] ==0) {
                                        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                        droppableLocations[i][j]=-9;
                                    }
                                }
                                else if(boardRepresentation[i][j+x] <0){
                                    break;
                                }
                                x++;
                            }
                            else{
                               if(boardRepresentation[i][j] ==0) {
                                   allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                   droppableLocations[i][j]=-9;
                               }
                                break;
                            }
                        }
                    }
                }
                break;
            // Same first-square rule on the four diagonals. Example: the empty corner (8,8) has
            // only the up-left diagonal, so it is marked when (7,7) is empty or positive.
            case -7:
                for (i = 0; i < BOARD_SIZE; i++) {
                    for (j = 0; j < BOARD_SIZE; j++) {
                        int x=1;
                        while(i-x>-1 && j-x>-1){
                            if(boardRepresentation[i-x][j-x] <=0 ){
                                if(boardRepresentation[i-x][j-x] ==0 ){
                                    if(boardRepresentation[i][j] ==0) {
                                        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                        droppableLocations[i][j]=-7;
                                    }
                                }
                                else if(boardRepresentation[i-x][j-x] <0){
                                    break;
                                }
                                x++;
                            }
                            else{
                                if(boardRepresentation[i][j] ==0) {
                                    allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                    droppableLocations[i][j]=-7;
                                }
                                break;
                            }
                        }
                        x=1;
                        while(j-x>-1 && i+x<BOARD_SIZE){
                            if(boardRepresentation[i+x][j-x] <=0 ){
                                if(boardRepresentation[i+x][j-x] ==0 ){
                                    if(boardRepresentation[i][j] ==0) {
                                        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                        droppableLocations[i][j]=-7;
                                    }
                                }
                                else if(boardRepresentation[i+x][j-x] <0){
                                    break;
                                }
                                x++;
                            }
                            else{
                                if(boardRepresentation[i][j] ==0) {
                                    allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                    droppableLocations[i][j]=-7;
                                }
                                break;
                            }
                        }
                        x=1;
                        while(i+x<BOARD_SIZE && j+x<BOARD_SIZE){
                            if(boardRepresentation[i+x][j+x] <=0 ){
                                if(boardRepresentation[i+x][j+x] ==0 ){
                                    if(boardRepresentation[i][j] ==0) {
                                        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                        droppableLocations[i][j]=-7;
                                    }
                                }
                                else if(boardRepresentation[i+x][j+x] <0){
                                    break;
                                }
                                x++;
                            }
                            else{
                                if(boardRepresentation[i][j] ==0) {
                                    allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                    droppableLocations[i][j]=-7;
                                }
                                break;
                            }
                        }
                        x=1;
                        while(j+x<BOARD_SIZE && i-x>-1){
                            if(boardRepresentation[i-x][j+x] <=0 ){
                                if(boardRepresentation[i-x][j+x] ==0 ){
                                    if(boardRepresentation[i][j] ==0) {
                                        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                        droppableLocations[i][j]=-7;
                                    }
                                }
                                else if(boardRepresentation[i-x][j+x] <0){
                                    break;
                                }
                                x++;
                            }
                            else{
                                if(boardRepresentation[i][j] ==0) {
                                    allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                    droppableLocations[i][j]=-7;
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            // Negative knight drops are barred from rows 7 and 8, where no jump would stay on the
            // board; elsewhere one of the two landing squares two rows toward row 8 must be empty
            // or positive.
            case -5:
                for (i = 0; i < BOARD_SIZE; i++) {
                    for (j = 0; j < BOARD_SIZE; j++) {
                        if(i!=7&&i!=8) {
                            if (j!=0 && (boardRepresentation[i + 2][j - 1] == 0 || boardRepresentation[i + 2][j - 1] > 0) && boardRepresentation[i][j] == 0) {
                                allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                droppableLocations[i][j]=-5;
                            }
                            if (j!=8 && (boardRepresentation[i + 2][j + 1] == 0 || boardRepresentation[i + 2][j + 1] > 0) && boardRepresentation[i][j] == 0) {
                                allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                droppableLocations[i][j]=-5;
                            }
                        }
                    }
                }
                break;
            // Negative lance: row 8 has nothing ahead, so the walk never runs and row 8 is never
            // marked; elsewhere the square at i + 1 decides.
            case -3:
                for (i = 0; i < BOARD_SIZE; i++) {
                    for (j = 0; j < BOARD_SIZE; j++) {
                        int x=1;
                        while(i+x<BOARD_SIZE){
                            if(boardRepresentation[i+x][j] <=0){
                                if(boardRepresentation[i+x][j] ==0){
                                    if(boardRepresentation[i][j] ==0) {
                                        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                        droppableLocations[i][j]=-3;
                                    }
                                }
                                else if(boardRepresentation[i+x][j] <0){
                                    break;
                                }
                                x++;
                            }
                            else{
                                if(boardRepresentation[i][j] ==0) {
                                    allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                    droppableLocations[i][j]=-3;
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            // Positive lance mirror: row 0 is never marked, and for any other empty square the
            // square at i - 1 decides, empty or negative marks, positive blocks.
            case 3:
                for (i = 0; i < BOARD_SIZE; i++) {
                    for (j = 0; j < BOARD_SIZE; j++) {
                        int x=1;
                        while(i-x>-1){
                            if(boardRepresentation[i-x][j] >=0){
                                if(boardRepresentation[i-x][j] ==0){
                                    if(boardRepresentation[i][j] ==0) {
                                        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                        droppableLocations[i][j]=3;
                                    }
                                }
                                else {
                                    if(boardRepresentation[i-x][j] >0){
                                        break;
                                    }
                                }
                                x++;
                            }
                            else{
                                if(boardRepresentation[i][j] ==0) {
                                    allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                    droppableLocations[i][j]=3;
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            // Positive knight: rows 0 and 1 are excluded so i - 2 stays in range. Example: empty
            // (4,3) qualifies when (2,2) or (2,4) is empty or negative; at the start both hold
            // negative pawns, so it is marked.
            case 5:
                for (i = 0; i < BOARD_SIZE; i++) {
                    for (j = 0; j < BOARD_SIZE; j++) {
                        if(i!=1&&i!=0) {
                            if (j!=0 && (boardRepresentation[i - 2][j - 1] == 0 || boardRepresentation[i - 2][j - 1] < 0) && boardRepresentation[i][j] == 0) {
                                allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                droppableLocations[i][j]=5;
                            }
                            if (j!=8 && (boardRepresentation[i - 2][j + 1] == 0 || boardRepresentation[i - 2][j + 1] < 0) && boardRepresentation[i][j] == 0) {
                                allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                droppableLocations[i][j]=5;
                            }
                        }
                    }
                }
                break;
            // Positive bishop: the first diagonal neighbor in any direction decides, empty or
            // negative marks, positive blocks.
            case 7:
                for (i = 0; i < BOARD_SIZE; i++) {
                    for (j = 0; j < BOARD_SIZE; j++) {
                        int x=1;
                        while(i-x>-1 && j-x>-1){
                            if(boardRepresentation[i-x][j-x] >=0 ){
                                if(boardRepresentation[i-x][j-x] ==0){
                                    if(boardRepresentation[i][j] ==0) {
                                        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                        droppableLocations[i][j]=7;
                                    }
                                }
                                else{
                                    if(boardRepresentation[i-x][j-x] >0){
                                        break;
                                    }
                                }
                                x++;
                            }
                            else{
                                if(boardRepresentation[i][j] ==0) {
                                    allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                    droppableLocations[i][j]=7;
                                }
                                break;
                            }
                        }
                        x=1;
                        while(j-x>-1 && i+x<BOARD_SIZE){
                            if(boardRepresentation[i+x][j-x] >=0 ){
                                if(boardRepresentation[i+x][j-x] ==0){
                                    if(boardRepresentation[i][j] ==0) {
                                        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                        droppableLocations[i][j]=7;
                                    }
                                }
                                else{
                                    if(boardRepresentation[i+x][j-x] >0){
                                        break;
                                    }
                                }
                                x++;
                            }
                            else{
                                if(boardRepresentation[i][j] ==0) {
                                    allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                    droppableLocations[i][j]=7;
                                }
                                break;
                            }
                        }
                        x=1;
                        while(i+x<BOARD_SIZE && j+x<BOARD_SIZE){
                            if(boardRepresentation[i+x][j+x] >=0 ){
                                if(boardRepresentation[i+x][j+x] ==0){
                                    if(boardRepresentation[i][j] ==0) {
                                        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                        droppableLocations[i][j]=7;
                                    }
                                }
                                else{
                                    if(boardRepresentation[i+x][j+x] >0){
                                        break;
                                    }
                                }
                                x++;
                            }
                            else{
                                if(boardRepresentation[i][j] ==0) {
                                    allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                    droppableLocations[i][j]=7;
                                }
                                break;
                            }
                        }
                        x=1;
                        while(j+x<BOARD_SIZE && i-x>-1){
                            if(boardRepresentation[i-x][j+x] >=0 ){
                                if(boardRepresentation[i-x][j+x] ==0){
                                    if(boardRepresentation[i][j] ==0) {
                                        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                        droppableLocations[i][j]=7;
                                    }
                                }
                                else{
                                    if(boardRepresentation[i-x][j+x] >0){
                                        break;
                                    }
                                }
                                x++;
                            }
                            else{
                                if(boardRepresentation[i][j] ==0) {
                                    allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                    droppableLocations[i][j]=7;
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            // Positive rook: the same first-square rule on the four orthogonal walks, with the
            // signs reversed from -9.
            case 9:
                for (i = 0; i < BOARD_SIZE; i++) {
                    for (j = 0; j < BOARD_SIZE; j++) {
                        int x=1;
                        while(i-x>-1){
                            if(boardRepresentation[i-x][j] >=0){
                                if(boardRepresentation[i-x][j] ==0){
                                    if(boardRepresentation[i][j] ==0) {
                                        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                        droppableLocations[i][j]=9;
                                    }
                                }
                                else{
                                    if(boardRepresentation[i-x][j] >0){
                                        break;
                                    }
                                }
                                x++;
                            }
                            else{
                                if(boardRepresentation[i][j] ==0) {
                                    allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                    droppableLocations[i][j]=9;
                                }
                                break;
                            }
                        }
                        x=1;
                        while(j-x >-1){
                            if (boardRepresentation[i][j-x] >=0 ){
                                if(boardRepresentation[i][j-x] ==0) {
                                    if(boardRepresentation[i][j] ==0) {
                                        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                        droppableLocations[i][j]=9;
                                    }
                                }
                                else {
                                    if(boardRepresentation[i][j-x] >0){
                                        break;
                                    }
                                }
                                x++;
                            }
                            else{
                                if(boardRepresentation[i][j] ==0) {
                                    allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                    droppableLocations[i][j]=9;
                                }
                                break;
                            }
                        }
                        x=1;
                        while( x+i <BOARD_SIZE){
                            if(boardRepresentation[i+x][j] >=0){
                                if(boardRepresentation[i+x][j] ==0){
                                    if(boardRepresentation[i][j] ==0) {
                                        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                        droppableLocations[i][j]=9;
                                    }
                                }
                                else{
                                    if(boardRepresentation[i+x][j] >0){
                                        break;
                                    }
                                }
                                x++;
                            }
                            else{
                                if(boardRepresentation[i][j] ==0) {
                                    allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                    droppableLocations[i][j]=9;
                                }
                                break;
                            }
                        }
                        x=1;
                        while(x+j <BOARD_SIZE){
                            if(boardRepresentation[i][j+x] >=0){
                                if(boardRepresentation[i][j+x] ==0) {
                                    if(boardRepresentation[i][j] ==0) {
                                        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                        droppableLocations[i][j]=9;
                                    }
                                }
                                else{
                                    if(boardRepresentation[i][j+x] >0){
                                        break;
                                    }
                                }
                                x++;
                            }
                            else{
                                if(boardRepresentation[i][j] ==0) {
                                    allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                                    droppableLocations[i][j]=9;
                                }
                                break;
                            }
                        }
                    }
                }
                break;
            //player gold general
            case 13:
                // Positive gold: six neighbors matching its move rule, forward meaning i - 1.
                // Example: empty (4,4) with (3,4) empty is marked 13.
                for (i = 0; i < BOARD_SIZE; i++) {
                    for (j = 0; j < BOARD_SIZE; j++) {
                        if (i!=0 && (boardRepresentation[i - 1][j] == 0 || boardRepresentation[i - 1][j] < 0) && boardRepresentation[i][j] == 0) {
                            //Highlighting underneath
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=13;
                        }
                        if (i!=0 && j!=0 && (boardRepresentation[i - 1][j - 1] == 0 || boardRepresentation[i - 1][j - 1] < 0) && boardRepresentation[i][j] == 0) {
                            //Highlighting diagonal
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=13;
                        }
                        if (i!=0 && j!=8 && (boardRepresentation[i - 1][j + 1] == 0 || boardRepresentation[i - 1][j + 1] < 0) && boardRepresentation[i][j] == 0) {
                            //Highlighting diagonal
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=13;
                        }
                        if (j!=0 && (boardRepresentation[i][j - 1] == 0 || boardRepresentation[i][j - 1] < 0) && boardRepresentation[i][j] == 0) {
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=13;
                        }
                        if (j!=8 && (boardRepresentation[i][j + 1] == 0 || boardRepresentation[i][j + 1] < 0) && boardRepresentation[i][j] == 0) {
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=13;
                        }
                        if (i!=8 && (boardRepresentation[i + 1][j] == 0 || boardRepresentation[i + 1][j] < 0) && boardRepresentation[i][j] == 0) {
                            //Highlighting underneath
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=13;
                        }
                    }
                }
                break;
            //Player silver General
            case 11:
                // Positive silver: forward, the two forward diagonals and the two backward
                // diagonals, matching its move rule in makeHighlight.
                for (i = 0; i < BOARD_SIZE; i++) {
                    for (j = 0; j < BOARD_SIZE; j++) {
                        if (i !=0&& (boardRepresentation[i - 1][j] == 0 || boardRepresentation[i - 1][j] < 0) && boardRepresentation[i][j] == 0) {
                            //Highlighting underneath
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=11;
                        }
                        if (i !=0 && j!=0 && (boardRepresentation[i - 1][j - 1] == 0 || boardRepresentation[i - 1][j - 1] < 0) && boardRepresentation[i][j] == 0) {
                            //Highlighting diagonal
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=11;
                        }
                        if (i!=0 && j!=8 && (boardRepresentation[i - 1][j + 1] == 0 || boardRepresentation[i - 1][j + 1] < 0) && boardRepresentation[i][j] == 0) {
                            //Highlighting diagonal
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=11;
                        }
                        if (i!=8 && j!=0 && (boardRepresentation[i + 1][j - 1] == 0 || boardRepresentation[i + 1][j - 1] < 0) && boardRepresentation[i][j] == 0) {
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=11;
                        }
                        if (i!=8 && j!=8 && (boardRepresentation[i + 1][j + 1] == 0 || boardRepresentation[i + 1][j + 1] < 0) && boardRepresentation[i][j] == 0) {
                            allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                            droppableLocations[i][j]=11;
                        }
                    }
                }
                break;

        }
    }

    /**
     * If a player can drop a pawn, it will highlight all possible places
     */
    public void findDroppableLocationsPawn(){
        // The first pass closes columns that already hold an unpromoted pawn of the side to move.
        // The second marks empty squares in open columns, never on that side's far row, and only
        // where the square in front is empty or an enemy.
        int i,j;
        // Ten entries for nine columns; only indices 0 to 8 are read. Only the array of the side
        // to move is filled, and the other stays all true but is never consulted because of the
        // turn tests below.
        boolean[] playerFiles= new boolean[]{true,true,true,true,true,true,true,true,true,true};
        boolean[] opponentFiles= new boolean[]{true,true,true,true,true,true,true,true,true,true};

        for(i=0;i< BOARD_SIZE;i++){
            for(j=0;j< BOARD_SIZE;j++){
                if(playerTurn){
                    // Only code 1 closes a column, so a promoted pawn, 2, does not. At the start
                    // every column holds a pawn, so no pawn drop is offered until one has been
                    // captured or promoted.
                    if(boardRepresentation[i][j] ==1){
                        playerFiles[j] = false;
                    }
                }
                else{
                    if(boardRepresentation[i][j] ==-1){
                        opponentFiles[j] = false;
                    }
                }
            }
        }

        for(i=0;i< BOARD_SIZE;i++){
            for(j=0;j< BOARD_SIZE;j++){
                // i != 0 keeps the drop off row 0 and keeps i - 1 in range; the square at i - 1
                // must be empty or negative. Example: with column 3 open, an empty (5,3) whose
                // front square (4,3) is empty gets code 1.
                if(boardRepresentation[i][j] ==0 && playerFiles[j] && playerTurn && i != 0 && (boardRepresentation[i-1][j] <=0)) {
                    allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                    droppableLocations[i][j]=1;
                }
                else{
                    // Negative side mirror: row 8 is excluded and the square at i + 1 must be
                    // empty or positive.
                    if(boardRepresentation[i][j] ==0 && opponentFiles[j] && !playerTurn && i!=8 &&(boardRepresentation[i+1][j] >=0)){
                        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(DARKBLUE));
                        droppableLocations[i][j]=-1;
                    }
                }
            }
        }
    }

    /**
     * Drop off Pieces
     * @param i row
     * @param j column
     */
    public void dropPiece(int i, int j){
        // The previous placement sound is released first, as in makeMove.
        if(mediaPlayer!=null){
            mediaPlayer.release();
        }
        // The tapped square takes the code stored in droppableLocations, so the sign of that code
        // picks the side of the new piece.
        boardRepresentation[i][j]=droppableLocations[i][j];
        Log.i("Droppable location",Integer.toString(i)+" "+Integer.toString(j)+":"+Integer.toString(droppableLocations[i][j]));
        // Clears the dark blue of the tapped square; the rest are repainted by
        // resetBackgroundColor below.
        allBoardButtons[i][j].setBackgroundColor(Color.parseColor(BOARDCOLOR));
        // Each case draws the piece and takes one from the matching hand counter of its side.
        // Example: 13 draws the gold and lowers takenGold by one.
        switch (droppableLocations[i][j]){
            //Opponent Pieces
            case -1:
                //opponentpawn
                allBoardButtons[i][j].setImageResource(R.drawable.opponent_pawn);
                // Negative drops come from the opponent's hand.
                takenOpponentPawns--;
                break;
            case -3:
                //LANCE
                allBoardButtons[i][j].setImageResource(R.drawable.opponent_lance);
                takenOpponentLance--;
                break;
            case -5:
                //OpponentKNIGHT
                allBoardButtons[i][j].setImageResource(R.drawable.opponent_knight);
                takenOpponentKnight--;
                break;
            case -7:
                //Opponent Bishop
                allBoardButtons[i][j].setImageResource(R.drawable.opponent_bishop);
                takenOpponentBishops--;
                break;
            case -9:
                // Opponent Rook
                allBoardButtons[i][j].setImageResource(R.drawable.opponent_rook);
                takenOpponentRooks--;
                break;
            case -11:
                //Opponent Silver General
                allBoardButtons[i][j].setImageResource(R.drawable.opponent_silvergeneral);
                takenOpponentSilver--;
                break;
            case -13:
                //Opponent Gold General
                allBoardButtons[i][j].setImageResource(R.drawable.opponent_goldgeneral);
                takenOpponentGold--;
                break;
            //Player's pieces
            case 1:
                //Pawn
                allBoardButtons[i][j].setImageResource(R.drawable.pawn);
                takenPawn--;
                break;
            case 3:
                //Lance
                allBoardButtons[i][j].setImageResource(R.drawable.lance);
                takenLance--;
                break;
            case 5:
                //KNIGHT
                allBoardButtons[i][j].setImageResource(R.drawable.knight);
                takenKnight--;
                break;
            case 7:
                //Bishop
                allBoardButtons[i][j].setImageResource(R.drawable.bishop);
                takenBishops--;
                break;
            case 9:
                //Rook
                allBoardButtons[i][j].setImageResource(R.drawable.rook);
                takenRooks--;
                break;
            case 11:
                //Silver General
                allBoardButtons[i][j].setImageResource(R.drawable.silvergeneral);
                takenSilver--;
                break;
            case 13:
                //Gold General
                allBoardButtons[i][j].setImageResource(R.drawable.goldgeneral);
                takenGold--;
                break;
        }
        // This runs before the turn flips at the end of the method. It holds when the dropped code
        // belongs to the side to move, which is the case for every drop offered through
        // onCapturedPieceSelected. Example: player to move drops a silver (11), 11 > 0 is true
        // and matches playerTurn.
        if(playerTurn==(droppableLocations[i][j]>0)) {
            mediaPlayer = MediaPlayer.create(this, R.raw.place);
            mediaPlayer.start();
        }
        // Repaints the remaining markers and clears both grids; this must follow the sound test,
        // which reads droppableLocations at the tapped square.
        resetBackgroundColor();
        resetMoveablePositions();
        // The fragment is given the hand of the side that moves next: the opponent's after a
        // player drop, player one's after an opponent drop.
        Bundle args = new Bundle();
        args.putInt(NUM_PAWN,playerTurn ? takenOpponentPawns : takenPawn);
        args.putInt(NUM_GOLD,playerTurn ? takenOpponentGold : takenGold);
        args.putInt(NUM_BISHOP,playerTurn ? takenOpponentBishops : takenBishops);
        args.putInt(NUM_KNIGHT,playerTurn ? takenOpponentKnight : takenKnight);
        args.putInt(NUM_SILVER,playerTurn ? takenOpponentSilver : takenSilver);
        args.putInt(NUM_ROOKS,playerTurn ? takenOpponentRooks : takenRooks);
        args.putInt(NUM_LANCE,playerTurn ? takenOpponentLance : takenLance);
        mCapturedFragment.setArguments(args);
        resetFragment();
        // Flips last, so the Bundle above is chosen with the dropper's turn, and the makeHighlight
        // that follows in the tap sees the next side and does not select the piece just dropped.
        playerTurn = !playerTurn;
    }

    /**
     * Pauses the music object held statically by MenuActivity while this screen is hidden;
     * onResume starts the same object again.
     */
    @Override
    protected void onPause(){
        super.onPause();
        MenuActivity.backgroundMusic.pause();
    }
    @Override
    protected void onResume(){
        super.onResume();
        MenuActivity.backgroundMusic.start();
    }

    /**
     * Frees both sound players; mediaPlayer is still null if no move or drop has yet played a
     * sound.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        pageTurn.release();
        if(mediaPlayer!=null){
            mediaPlayer.release();
        }
    }
}
