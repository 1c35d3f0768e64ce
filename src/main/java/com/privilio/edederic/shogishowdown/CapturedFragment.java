/*
 * Shows how many of each captured piece type are held, read from the fragment's arguments bundle,
 * and turns clicks on the piece images into selection callbacks to the host activity. onAttach
 * stores the host as the listener, and onCreateView then binds the views, resets the click
 * counters, installs one click handler per piece and fills in the counts. Each handler reports its
 * piece alone as selected when its count is positive and its counter is even, and otherwise
 * reports nothing selected. The arguments must be set before the view is created, because the
 * handlers and the count texts all read them.
 */
package com.privilio.edederic.shogishowdown;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The fragment to hold captured pieces
 *
 */

public class CapturedFragment extends Fragment {

    /**
     * Bundle keys for the per-type counts, which the code that creates this fragment must put in
     * with the same strings. Bundle.getInt returns 0 for an absent key, so a missing count shows
     * "0" and that image can only ever send the all-false callback.
     */
    private static final String NUM_PAWN = "numPawn";
    private static final String NUM_BISHOP = "numBishop";
    private static final String NUM_LANCE = "numLance";
    private static final String NUM_GOLD = "numGold";
    private static final String NUM_SILVER = "numSilver";
    private static final String NUM_KNIGHT = "numKnight";
    private static final String NUM_ROOKS = "numRooks";

    ImageView imagePawn;
    ImageView imageKnight;
    ImageView imageLance;
    ImageView imageRook;
    ImageView imageBishop;
    ImageView imageSilver;
    ImageView imageGold;
    TextView pawnCount;
    TextView bishopCount;
    TextView knightCounter;
    TextView lanceCount;
    TextView rookCount;
    TextView goldCount;
    TextView silverCount;
    /**
     * Per-piece click counters whose parity chooses between select and clear. Each piece has its
     * own counter, so clicking gold and then silver leaves both counters at 1.
     */
    private int clickedOnceGold;
    private int clickedOnceSilver;
    private int clickedOncePawn;
    private int clickedOnceRooks;
    private int clickedOnceKnight;
    private int clickedOnceBishop;
    private int clickedOnceLance;

    /**
     * Interface for handling events
     */
    public interface OnCapturedPieceSelectedListener{
        /**
         * Arguments are ordered pawn, lance, gold, silver, rook, bishop, knight, which differs
         * from the field order, so check positions when adding a piece. The handlers here pass at
         * most one true, and all false means no piece is selected.
         */
        void onCapturedPieceSelected(Boolean pawn, Boolean lance,Boolean gold, Boolean silver, Boolean rook, Boolean bishop, Boolean knight);

    }
    /**
     * Assigned from the host activity in onAttach and called by every click handler, so a click
     * before attach would find it null.
     */
    OnCapturedPieceSelectedListener mOnCapturedPieceSelectedListener;

    /**
     * Grabs the counter text view and image view for each of the images for each captured piece
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_captured, container, false);

        // Reset on each view creation, so the first click on any piece after the view is built is
        // a selecting click.
        clickedOncePawn=0;
        clickedOnceBishop=0;
        clickedOnceGold=0;
        clickedOnceKnight=0;
        clickedOnceRooks=0;
        clickedOnceSilver=0;
        clickedOnceLance=0;

        //Grab the text views
        goldCount=view.findViewById(R.id.gold_general_count);
        silverCount=view.findViewById(R.id.silver_general_count);
        pawnCount = view.findViewById(R.id.pawn_count);
        knightCounter = view.findViewById(R.id.knight_count);
        lanceCount=view.findViewById(R.id.lance_count);
        bishopCount=view.findViewById(R.id.bishop_count);
        rookCount=view.findViewById(R.id.rook_count);

        //Grab the image views
        imageGold=view.findViewById(R.id.gold_image);
        imageBishop=view.findViewById(R.id.bishop_image);
        imageSilver=view.findViewById(R.id.silver_image);
        imageRook=view.findViewById(R.id.rook_image);
        imageLance=view.findViewById(R.id.lance_image);
        imagePawn = view.findViewById(R.id.pawn_image);
        imageKnight=view.findViewById(R.id.knight_image);

        //See if user clicked gold and notify the listener; every second click deselects
        imageGold.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Log.i("Clicked gold", Integer.toString(getArguments().getInt(NUM_GOLD)));
                // Example with two golds held: click one sees counter 0 and selects gold, click
                // two sees 1 and clears, and click three sees 2 and selects again. With zero golds
                // every click clears but still advances the counter.
                if (getArguments().getInt(NUM_GOLD)>0&&clickedOnceGold%2==0) {
                    mOnCapturedPieceSelectedListener.onCapturedPieceSelected(false,false,true,false,false,false,false);
                    // The counter is incremented in both branches, so parity tracks clicks on this
                    // image rather than successful selections.
                    clickedOnceGold+=1;
                }else{
                    mOnCapturedPieceSelectedListener.onCapturedPieceSelected(false,false,false,false,false,false,false);
                    clickedOnceGold+=1;
                }
            }
        });

        //See if user clicked silver and notify the listener; every second click deselects
        imageSilver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Log.i("Clicked silver", Integer.toString(getArguments().getInt(NUM_SILVER)));
                if (getArguments().getInt(NUM_SILVER)>0&&clickedOnceSilver%2==0) {
                    mOnCapturedPieceSelectedListener.onCapturedPieceSelected(false,false,false,true,false,false,false);
                    clickedOnceSilver+=1;
                }
                else{
                    mOnCapturedPieceSelectedListener.onCapturedPieceSelected(false,false,false,false,false,false,false);
                    clickedOnceSilver+=1;
                }
            }
        });

        //See if user clicked rook and notify the listener; every second click deselects
        imageRook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Log.i("Clicked rook", Integer.toString(getArguments().getInt(NUM_ROOKS)));
                // The rook count is stored under NUM_ROOKS ("numRooks"), the one plural key, so
                // the bundle must use that exact spelling.
                if (getArguments().getInt(NUM_ROOKS)>0&&clickedOnceRooks%2==0) {
                    mOnCapturedPieceSelectedListener.onCapturedPieceSelected(false,false,false,false,true,false,false);
                    clickedOnceRooks+=1;
                }else{
                    mOnCapturedPieceSelectedListener.onCapturedPieceSelected(false,false,false,false,false,false,false);
                    clickedOnceRooks+=1;
                }
            }
        });

        //See if user clicked pawn and notify the listener; every second click deselects
        imagePawn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other handlers, this log shows the click counter rather than the held
                // count.
                Log.i("Clicked pawn", Integer.toString(clickedOncePawn));
                if (getArguments().getInt(NUM_PAWN) > 0&&clickedOncePawn%2==0) {
                    mOnCapturedPieceSelectedListener.onCapturedPieceSelected(true,false,false,false,false,false,false);
                    clickedOncePawn+=1;

                } else{
                    mOnCapturedPieceSelectedListener.onCapturedPieceSelected(false,false,false,false,false,false,false);
                    clickedOncePawn+=1;
                }
            }
        });

        //See if user clicked bishop and notify the listener; every second click deselects
        imageBishop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Log.i("Clicked bishop", Integer.toString(getArguments().getInt(NUM_BISHOP)));
                if (getArguments().getInt(NUM_BISHOP)>0&&clickedOnceBishop%2==0) {
                    mOnCapturedPieceSelectedListener.onCapturedPieceSelected(false,false,false,false,false,true,false);
                    clickedOnceBishop+=1;
                }else{
                    mOnCapturedPieceSelectedListener.onCapturedPieceSelected(false,false,false,false,false,false,false);
                    clickedOnceBishop+=1;
                }
            }
        });

        //See if user clicked lance and notify the listener; every second click deselects
        imageLance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Log.i("Clicked lance",Integer.toString(getArguments().getInt(NUM_LANCE)));
                if (getArguments().getInt(NUM_LANCE)>0&&clickedOnceLance%2==0) {
                    mOnCapturedPieceSelectedListener.onCapturedPieceSelected(false,true,false,false,false,false,false);
                    clickedOnceLance+=1;
                }else{
                    mOnCapturedPieceSelectedListener.onCapturedPieceSelected(false,false,false,false,false,false,false);
                    clickedOnceLance+=1;
                }
            }
        });

        //See if user clicked knight and notify the listener; every second click deselects
        imageKnight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Log.i("Clicked knight", Integer.toString(getArguments().getInt(NUM_KNIGHT)));
                if (getArguments().getInt(NUM_KNIGHT)>0&&clickedOnceKnight%2==0) {
                    // Knight is the last of the seven flags, matching the interface's parameter
                    // order rather than the order the handlers are installed in.
                    mOnCapturedPieceSelectedListener.onCapturedPieceSelected(false,false,false,false,false,false,true);
                    clickedOnceKnight+=1;
                }else{
                    mOnCapturedPieceSelectedListener.onCapturedPieceSelected(false,false,false,false,false,false,false);
                    clickedOnceKnight+=1;
                }
            }
        });

        // Counts are written once here from the arguments, and nothing in this class updates them
        // later, so new counts need a fragment whose arguments carry them.
        pawnCount.setText(Integer.toString(getArguments().getInt(NUM_PAWN)));
        goldCount.setText(Integer.toString(getArguments().getInt(NUM_GOLD)));
        silverCount.setText(Integer.toString(getArguments().getInt(NUM_SILVER)));
        knightCounter.setText(Integer.toString(getArguments().getInt(NUM_KNIGHT)));
        lanceCount.setText(Integer.toString(getArguments().getInt(NUM_LANCE)));
        bishopCount.setText(Integer.toString(getArguments().getInt(NUM_BISHOP)));
        rookCount.setText(Integer.toString(getArguments().getInt(NUM_ROOKS)));

        return view;
    }

    /**
     * Uses the older Activity overload of onAttach, which runs before onCreateView and so sets the
     * listener before any click handler can fire.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try{
            // The host activity itself must implement the listener interface; the cast fails for
            // any other host.
            mOnCapturedPieceSelectedListener=(OnCapturedPieceSelectedListener)activity;
        }catch(ClassCastException e){
            // Rethrown with the activity name so a host missing OnCapturedPieceSelectedListener
            // fails on attach with a readable message.
            throw new ClassCastException(activity.toString()+" must implement OnCapturedPieceSelectedListener");
        }
    }
}
