/*
 * Runs a single-player peg solitaire game on a 7×7 grid of image views, where the 33 cells of a
 * cross are playable and the other cells are filled by one shared placeholder. Each cell carries a
 * state code (1 token, 2 hole, 3 selected token, 4 possible landing hole) that onClick reads and
 * rewrites: tapping a token marks it and its legal landing holes, and tapping a landing hole
 * completes the jump, recounts the tokens and runs gameOverTest. When no jump remains, an
 * eight-entry best-scores table is read from the activity's preferences and the score's rank is
 * found. endDialog then inserts and stores the score, and the scores dialog leads back to
 * resetGame. Banner and interstitial ads and three sound players follow the activity lifecycle.
 */
package com.brivato.singlehalma;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Shows the remaining token count, which is tokenNumber minus one after each jump.
     */
    private TextView tokenCounterView;
    /**
     * Board cells in row-major order, seven per row, so gameOverTest can treat index n as row n /
     * 7, column n % 7.
     */
    MyImageView[] myViewArr;
    MyImageView placeHolderView;
    private MediaPlayer chooseTokenSound;
    private MediaPlayer setTokenSound;
    private MediaPlayer gameOverSound;
    private AdView adView;
    private InterstitialAd myInterstitial;
    private AudioManager audio;
    private Typeface ttf;
    /**
     * Default token counts for the eight score slots, used when a preference key is missing; a
     * lower count ranks higher.
     */
    int[] pointsArr = {1, 2, 3, 4, 5, 6, 7, 8};
    /**
     * Default names for the same eight slots, read alongside pointsArr.
     */
    String[] namesArr = {"Obama", "Putin", "Elvis Presley", "Merkel", "Madonna", "Mick Jagger", "Schwarzenegger", "Danny Devito"};
    /**
     * Tokens on the board, starting at 32 (33 cells minus the empty centre). After a jump it is
     * recounted before the jumped-over token is removed, so the true count is tokenNumber minus
     * one.
     */
    private int tokenNumber = 32;
    /**
     * Backing list shared by every scores adapter; it is cleared and refilled from preferences
     * before each use.
     */
    public List<Gamer> gamerArr = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);
        LinearLayout layout = findViewById(R.id.advertisement);
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The interstitial is only created here; loadInterstitial requests it during play and
        // showInterstitial shows it after a finished round.
        myInterstitial = createInterstitial();
        tokenCounterView = findViewById(R.id.tokenCounter);
        // Must exist before arrayInit, which stores this same instance in every off-board slot.
        placeHolderView = new MyImageView(this, null);
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        ttf = Typeface.createFromAsset(getAssets(), "JandaManateeSolid.ttf");
        tokenCounterView.setTypeface(ttf);
        // Sound wird in die Variablen gelesen
        musicInit();
        // arrayInit has to run before the listener loop and before resetGame, because both iterate
        // myViewArr.
        arrayInit();
        for (MyImageView view : myViewArr) {
            view.setOnClickListener(this);
        }
        // Sets up the starting position; the view argument is not used.
        resetGame(placeHolderView);
    }

    /////////////////// ENDE von ONCREATE /////////////////////////////////////////////

    private void endDialog(final int value, final List<Gamer> gamers) {
        // value is the table slot 0–7 for the new score, or 8 when the score misses the table;
        // gamers must hold exactly the eight stored entries.
        Log.d("VALUE End Dialog", " " + value);
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.adddialog3_layout);
        TextView tv = dialog.findViewById(R.id.tokenCount);
        final EditText enterName = dialog.findViewById(R.id.nameInput);
        // Platzhalter fuer die Schleife upm das Editfield verschwinden zu lassen
        if (value == 8) {
            // Slot 8 means no place in the table, so no name can be entered.
            enterName.setFocusable(false);
            enterName.setVisibility(View.GONE);
        }
        // Shows the final score, tokenNumber minus one, matching the board counter.
        tv.setText("" + (tokenNumber - 1));
        dialog.findViewById(R.id.okButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name is stored as NO ENTRY; for slot 8 the hidden field stays empty, so
                // this always applies there.
                if (String.valueOf(enterName.getText()).equals("")) {
                    enterName.setText("NO ENTRY");
                }
                Gamer newGamer = new Gamer(String.valueOf(enterName.getText()), tokenNumber - 1);
                // Inserting at value shifts later entries down by one, and removing index 8 drops
                // the ninth entry, so eight remain. Example: value 3 moves old slots 3–7 to 4–8,
                // and the old slot 7 falls off; value 8 appends the new entry and removes it
                // again, leaving the table unchanged.
                gamers.add(value, newGamer);
                // Gibt immer einen Eintrag zu viel, darum wird Eintrag 8 entfernt
                gamers.remove(8);

                // Neu eintragen in die High Scores
                SharedPreferences sp = getPreferences(MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // Writes all eight slots under keys Punkte0–7 and Name0–7; the three loading loops
                // read them back, with pointsArr and namesArr as fallbacks.
                for (int i = 0; i < 8; i++) {
                    editor.putInt("Punkte" + i, gamers.get(i).getToken());
                    editor.putString("Name" + i, gamers.get(i).getName());
                    editor.commit();
                }
                for (int i = 0; i < 10; i++) {
                    Log.d("Name: " + enterName.getText(), "" + value);
                }
                // Closes this dialog before the scores dialog opens; that dialog reloads the
                // values just committed.
                dialog.dismiss();
                // Führt zu Highscoreseite
                showPlayAgainHighScore();
            }
        });
        dialog.show();
        if (value < 8) {
            // Zeigt die Tastatur nur, wenn ein Name eingegeben werden kann
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void musicInit() {
        // Each player is created once and reused with start(); onDestroy releases all three.
        chooseTokenSound = MediaPlayer.create(this, R.raw.sound1);
        setTokenSound = MediaPlayer.create(this, R.raw.sound3);
        gameOverSound = MediaPlayer.create(this, R.raw.gameoversound);
    }

    /**
     * Cells are listed row by row, 49 in all. Placeholders fill indices 0, 1, 5–8, 12, 13, 35, 36,
     * 40–43, 47 and 48, leaving a cross centred on index 24. gameOverTest uses the array index as
     * the grid position, while onClick uses each view's posNum attribute, so both orders must
     * agree.
     */
    private void arrayInit() {

        // Erstellt ein Array, wobei an den Stellen der Randlose Felder ein Vergleichsobjekt
        // eingetragen wird, um spätere !=null Abfrage durchführen zu können
        myViewArr = new MyImageView[]{placeHolderView, placeHolderView, findViewById(R.id.knopf29), findViewById(R.id.knopf4),
                findViewById(R.id.knopf22), placeHolderView, placeHolderView, placeHolderView, placeHolderView, findViewById(R.id.knopf24),
                findViewById(R.id.knopf3), findViewById(R.id.knopf23), placeHolderView, placeHolderView, findViewById(R.id.knopf33),
                findViewById(R.id.knopf31), findViewById(R.id.knopf9), findViewById(R.id.knopf2), findViewById(R.id.knopf10),
                findViewById(R.id.knopf14), findViewById(R.id.knopf15), findViewById(R.id.knopf32), findViewById(R.id.knopf30),
                findViewById(R.id.knopf8), findViewById(R.id.knopf1), findViewById(R.id.knopf7), findViewById(R.id.knopf16),
                findViewById(R.id.knopf17), findViewById(R.id.knopf34), findViewById(R.id.knopf35), findViewById(R.id.knopf11),
                findViewById(R.id.knopf5), findViewById(R.id.knopf12), findViewById(R.id.knopf18), findViewById(R.id.knopf28),
                placeHolderView, placeHolderView, findViewById(R.id.knopf13), findViewById(R.id.knopf6), findViewById(R.id.knopf19), placeHolderView,
                placeHolderView, placeHolderView, placeHolderView, findViewById(R.id.knopf27), findViewById(R.id.knopf26), findViewById(R.id.knopf25),
                placeHolderView, placeHolderView};
    }


    // Behandelt Klicks auf die Spielfelder
    @Override
    public void onClick(View v) {

        int selectedNumber;
        int removedTokenNumber = 0;
        int tokenBetweenNumber;
        // Every registered cell is a MyImageView, so the cast holds. Taps on a state 2 or state 3
        // cell match neither branch and do nothing.
        MyImageView tempClickView = (MyImageView) v;

        //Nur wenn ein Loch selektiert ist...
        if (tempClickView.getMyImgNum() == 4) {
            // Landing branch: the tapped highlighted hole receives the token.
            chooseTokenSound.start();
            tempClickView.setImageResource(R.drawable.token);
            tempClickView.setImgNum(1);
            //Positionsnummer mittels Getter von Loch zwischenspeichern
            selectedNumber = tempClickView.getMyPosNum();
            // Reset so the loop below recounts every state-1 cell, including the one just placed.
            tokenNumber = 0;
            // Setzt beim gewaehlten Token Loch auf Token und passendes Token auf Loch!!!
            for (MyImageView view : myViewArr) {
                // Setzt entferntes Token auf Loch
                if (view.getMyImgNum() == 3) {
                    // The selected token (state 3) is the origin of the jump; its posNum is kept
                    // to locate the middle cell.
                    view.setImageResource(R.drawable.hole2);
                    view.setImgNum(2);
                    // Positionsnummer wird mittels Getter von geloeschtem Token zwischengespeichert
                    removedTokenNumber = view.getMyPosNum();
                }
                // Setzt übrige mögliche Positionen zurück auf Loch
                if (view.getMyImgNum() == 4) {
                    // Clears the other highlighted targets, so each selection allows only one
                    // jump.
                    view.setImageResource(R.drawable.hole2);
                    view.setImgNum(2);
                }
                // Zaehlt die breits enthaltenen Token auf dem Brett
                if (view.getMyImgNum() == 1) {
                    tokenNumber++;
                    // The running count passes 15 on every move that leaves at least 15 tokens, so
                    // the load is requested repeatedly; loadInterstitial ignores requests while an
                    // ad is loading or loaded.
                    if(tokenNumber == 15){
                        loadInterstitial();
                    }
                }
            }
            // Setzt Tokenzaehler auf den aktuellen Wert
            tokenCounterView.setText(tokenNumber - 1 + "");
            // Formel ermittelt das Token zwischen dem bewegten Token (alt zu neu) und der Position (removedTokenNumber)
            tokenBetweenNumber = (selectedNumber - removedTokenNumber) / 2;
            // Midpoint example: origin 10 and landing 24 give (24 − 10) / 2 = 7, so cell 17 is
            // emptied; origin 24 and landing 22 give −1, so cell 23 is emptied. The division is
            // exact because targets differ from the origin by 2 or 14.
            for (MyImageView view : myViewArr) {
                if (view.getMyPosNum() == removedTokenNumber + tokenBetweenNumber) {
                    view.setImageResource(R.drawable.hole2);
                    view.setImgNum(2);
                    break;
                }
            }
            ////////////////GAMEOVER TEST///////////////////////////
            if (gameOverTest()) {
                // No jump is left, so the round ends and its score is ranked.
                gameOverSound.start();
                for (int i = 0; i < 30; i++) {
                    Log.d("TokenNumber GameOver", String.valueOf(tokenNumber));
                }

                // Ermittelt Token und NAmen vom Scoreboard
                SharedPreferences sp = getPreferences(MODE_PRIVATE);
                // Reloads the table so ranking uses the stored scores.
                gamerArr.clear();
                for (int i = 0; i < 8; i++) {
                    String name = sp.getString("Name" + i, namesArr[i]);
                    int zahl = sp.getInt("Punkte" + i, pointsArr[i]);
                    gamerArr.add(new Gamer(name, zahl));
                }
                for (int i = 0; i < gamerArr.size(); i++) {
                    Log.d("VALUE Game Over" + gamerArr.get(i).getName(), String.valueOf(gamerArr.get(i).getToken()));
                }
                // Finds the first slot whose stored count is at least the final score, so the new
                // score ties or beats that entry; i reaches 8 only if every entry is lower.
                // Example: with the default counts 1–8 and a final score of 5, i = 4.
                for (int i = 0; i <= 8; i++) {
                    if (i == 8) {
                        endDialog(i, gamerArr);
                        Log.d("Schleife ohne EditText", " " + i + "");
                        Log.d("Schleife ohne EditText", " " + (tokenNumber - 1));
                        break;
                    }
                    if ((tokenNumber - 1) <= gamerArr.get(i).token) {
                        endDialog(i, gamerArr);
                        Log.d("Schleife mit EditText", " " + i + "");
                        Log.d("Schleife mit EditText", " " + (tokenNumber - 1));
                        break;
                    }
                }
            }

//////////////ENDE DES GAMEOVER TEST
        }
        // Wenn aufgerufene Stelle ein Token enthaelt, dann...
        else if (tempClickView.getMyImgNum() == 1) {
            // Selection branch: a token was tapped.
            setTokenSound.start();
            // Candidate landing holes two cells away and the tokens between, all gathered in one
            // pass over the board.
            MyImageView tempViewOben = null;
            MyImageView tempViewUnten = null;
            MyImageView tempViewRechts = null;
            MyImageView tempViewLinks = null;
            MyImageView tempZwischenOben = null;
            MyImageView tempZwischenUnten = null;
            MyImageView tempZwischenRechts = null;
            MyImageView tempZwischenLinks = null;

            // Each cell is first restored from any earlier selection (3 back to token, 4 back to
            // hole) and only then tested, so a cell freed by that reset can still be found as a
            // target.
            for (MyImageView view : myViewArr) {
                if (view.getMyImgNum() == 3) {
                    view.setImageResource(R.drawable.token);
                    view.setImgNum(1);
                }
                if (view.getMyImgNum() == 4) {
                    view.setImageResource(R.drawable.hole2);
                    view.setImgNum(2);
                }

                //////////// OBEN
                if (view.getMyPosNum() == tempClickView.getMyPosNum() - 14 && view.getMyImgNum() == 2) {
                    tempViewOben = view;
                }
                if (view.getMyPosNum() == tempClickView.getMyPosNum() + 14 && view.getMyImgNum() == 2) {
                    tempViewUnten = view;
                }
                if (view.getMyPosNum() == tempClickView.getMyPosNum() - 2 && view.getMyImgNum() == 2) {
                    tempViewLinks = view;
                }
                if (view.getMyPosNum() == tempClickView.getMyPosNum() + 2 && view.getMyImgNum() == 2) {
                    tempViewRechts = view;
                }

                if (view.getMyPosNum() == tempClickView.getMyPosNum() - 7 && view.getMyImgNum() == 1) {
                    tempZwischenOben = view;
                }
                if (view.getMyPosNum() == tempClickView.getMyPosNum() + 7 && view.getMyImgNum() == 1) {
                    tempZwischenUnten = view;
                }
                if (view.getMyPosNum() == tempClickView.getMyPosNum() - 1 && view.getMyImgNum() == 1) {
                    tempZwischenLinks = view;
                }
                if (view.getMyPosNum() == tempClickView.getMyPosNum() + 1 && view.getMyImgNum() == 1) {
                    tempZwischenRechts = view;
                }
            }
            // Marked only after the loop, because the reset inside the loop would otherwise turn
            // this cell back into a plain token.
            tempClickView.setImageResource(R.drawable.selected);
            tempClickView.setImgNum(3);

            // A target is highlighted only when both the hole and the token in between were found.
            if (tempViewOben != null && tempZwischenOben != null) {
                tempViewOben.setImageResource(R.drawable.possible_position);
                tempViewOben.setImgNum(4);
            }
            if (tempViewUnten != null && tempZwischenUnten != null) {
                tempViewUnten.setImageResource(R.drawable.possible_position);
                tempViewUnten.setImgNum(4);
            }
            if (tempViewRechts != null && tempZwischenRechts != null) {
                // Horizontal targets must share the tapped cell's row, posNum / 7. Example: from
                // 20 (row 2) the hole at 22 (row 3) is rejected.
                if (tempClickView.getMyPosNum() / 7 == tempViewRechts.getMyPosNum() / 7) {
                    tempViewRechts.setImageResource(R.drawable.possible_position);
                    tempViewRechts.setImgNum(4);
                }
            }
            if (tempViewLinks != null && tempZwischenLinks != null) {
                if (tempClickView.getMyPosNum() / 7 == tempViewLinks.getMyPosNum() / 7) {
                    tempViewLinks.setImageResource(R.drawable.possible_position);
                    tempViewLinks.setImgNum(4);
                }
            }
        }
    }

    private boolean gameOverTest() {
        // Starts as game over and becomes false at the first token that has a token next to it and
        // a hole beyond it in any of the four directions.
        boolean gameover = true;
        //Achtung! Test funktioniert nur im erlaubten Feld! Da die Tokennummer kontrolliert wird
        // sollte das aber niemals eintreten
        for (int n = 2; n < 47; n++) {
            // The loop covers indices 2–46, and the placeholders inside that range hold state 0,
            // so they never pass the 1 or 2 checks.
            if (myViewArr[n].getMyImgNum() == 1) {
                //Fall 1: Oben kann man rechnen
                if (n - 14 > 1) {
                    // n − 14 > 1 keeps the target index at 2 or above, inside the array.
                    if (myViewArr[n - 7].getMyImgNum() == 1 && myViewArr[n - 14].getMyImgNum() == 2) {
                        gameover = false;
                        break;
                    }

                }
                //Fall 2: Unten kann man rechnen
                if (n + 14 < 47) {
                    if (myViewArr[n + 7].getMyImgNum() == 1 && myViewArr[n + 14].getMyImgNum() == 2) {
                        gameover = false;
                        break;
                    }
                }
                //Fall 3: Links
                if (n - 2 > 1) {
                    // Example: for n = 15 and n − 2 = 13, the rows 15 / 7 = 2 and 13 / 7 = 1
                    // differ, so no jump that wraps across rows is counted.
                    if (n / 7 == (n - 2) / 7) { // Beide Felder muessen in derselben Reihe liegen
                        if (myViewArr[n - 1].getMyImgNum() == 1 && myViewArr[n - 2].getMyImgNum() == 2) {
                            gameover = false;
                            break;
                        }
                    }
                }
                //Fall 4:Rechts
                if (n + 2 < 47) {
                    if (n / 7 == (n + 2) / 7) { // Beide Felder muessen in derselben Reihe liegen
                        if (myViewArr[n + 1].getMyImgNum() == 1 && myViewArr[n + 2].getMyImgNum() == 2) {
                            gameover = false;
                            break;
                        }
                    }
                }
            }
        }
        return gameover;
    }

    // Beim Klick auf Reset Button wird das Array wieder hergestellt
    public void resetGame(View v) {
        // Counter and field are set straight to 32 instead of being counted.
        tokenCounterView.setText("32");
        tokenNumber = 32;
        for (MyImageView view : myViewArr) {
            //Achtung die Plätze 0 und 24 sind nicht belegt
            if (view.getMyPosNum() != 24 && view.getMyPosNum() != 0) {
                // Placeholders have posNum 0 and are skipped, so they keep state 0; every other
                // cell except the centre becomes a token.
                view.setImgNum(1);
                view.setImageResource(R.drawable.token);
            }
            if (view.getMyPosNum() == 24) {
                // The centre is the only empty cell at the start.
                view.setImgNum(2);
                view.setImageResource(R.drawable.hole2);
            }
        }
    }

    private void showPlayAgainHighScore() {

        // Ermittelt Token und Namen vom Scoreboard
        SharedPreferences sp = getPreferences(MODE_PRIVATE);
        // Reads the values endDialog just committed, or the defaults for any slot never stored.
        gamerArr.clear();
        for (int i = 0; i < 8; i++) {
            String name = sp.getString("Name" + i, namesArr[i]);
            int zahl = sp.getInt("Punkte" + i, pointsArr[i]);
            gamerArr.add(new Gamer(name, zahl));
        }

        for (int i = 0; i < 8; i++) {
            Log.d("Aus der Liste Name: " + gamerArr.get(i).name, " Token: " + gamerArr.get(i).token);
        }

        final Dialog high_dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        high_dialog.setContentView(R.layout.highscore_layout);
        // The adapter wraps gamerArr itself, so it lists the entries just loaded.
        ArrayAdapter<Gamer> adapter = new MyInnerListAdapter();
        ListView list = high_dialog.findViewById(R.id.listView);
        list.setAdapter(adapter);
        high_dialog.findViewById(R.id.playButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Play again: the interstitial is shown only if it has finished loading, and then
                // the board is reset.
                high_dialog.dismiss();
                showInterstitial();
                resetGame(placeHolderView);
            }
        });
        high_dialog.show();
    }

    public void showHelp(View v) {

        // Full-screen help dialog that only its back button closes.
        final Dialog help_dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        help_dialog.setContentView(R.layout.help_layout);
        help_dialog.findViewById(R.id.backbtnhelp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                help_dialog.dismiss();
            }
        });
        help_dialog.show();
    }

    public void showBest(View v) {

        // Ermittelt Token und Namen vom Scoreboard
        SharedPreferences sp = getPreferences(MODE_PRIVATE);
        // Same loading as after a round, so the table can be viewed at any time.
        gamerArr.clear();
        for (int i = 0; i < 8; i++) {
            String name = sp.getString("Name" + i, namesArr[i]);
            int zahl = sp.getInt("Punkte" + i, pointsArr[i]);
            gamerArr.add(new Gamer(name, zahl));
        }

        final Dialog high_dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        high_dialog.setContentView(R.layout.highscore_layout);
        ArrayAdapter<Gamer> adapter = new MyInnerListAdapter();
        ListView list = high_dialog.findViewById(R.id.listView);
        list.setAdapter(adapter);
        Button highScoreButton = high_dialog.findViewById(R.id.playButton);
        // Reuses the scores layout; the play button is relabelled BACK and only closes the dialog,
        // leaving the game as it was.
        highScoreButton.setText("BACK");
        high_dialog.findViewById(R.id.playButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                high_dialog.dismiss();
            }
        });
        high_dialog.show();
    }


    class MyInnerListAdapter extends ArrayAdapter<Gamer> {
        public MyInnerListAdapter() {
            // gamerArr is passed as the adapter's data, so the row count follows that list's size.
            super(MainActivity.this, R.layout.mycell_layout, gamerArr);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Wenn kein View übergeben wurde, return einen neuen View mit den übergebenen Layout
            View itemView = convertView;
            // Reuses a recycled row when the list supplies one and inflates a new one only
            // otherwise.
            if (itemView == null) {
                itemView = getLayoutInflater().inflate(R.layout.mycell_layout, parent, false);
            }
            // Aktualisiert den aktuellen View (Name und Amount)
            Gamer currentItemInList = gamerArr.get(position);
            TextView nameText = itemView.findViewById(R.id.textViewName);
            nameText.setText(currentItemInList.name);
            TextView amountText = itemView.findViewById(R.id.textViewToken);
            amountText.setText(String.valueOf(currentItemInList.token));

            return itemView;
        }
    }

    private void loadInterstitial() {

        // Skips the request while an ad is loading or already loaded, since this runs on many
        // moves.
        if (!myInterstitial.isLoading() && !myInterstitial.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            myInterstitial.loadAd(adRequest);
        }
    }

    private void showInterstitial() {
        // Does nothing if no ad has finished loading.
        if (myInterstitial != null && myInterstitial.isLoaded()) {
            myInterstitial.show();
        }
    }

    private InterstitialAd createInterstitial() {
        // Created without loading; the unit id is set here, before any loadAd call.
        InterstitialAd tempInterstitial = new InterstitialAd(this);
        tempInterstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        return tempInterstitial;
    }

    // Ermöglicht die Lautstärke mit den Knöpfen zu justieren
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys adjust the music stream without showing the system volume panel (flags 0)
        // and are consumed; all other keys go to the default handling.
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, 0);
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, 0);
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner while the activity is in the background; onResume restarts it.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the ad view and all three players before the superclass teardown.
        if (adView != null) {
            adView.destroy();
        }
        if (chooseTokenSound != null) {
            chooseTokenSound.release();
        }
        if (setTokenSound != null) {
            setTokenSound.release();
        }
        if (gameOverSound != null) {
            gameOverSound.release();
        }
        super.onDestroy();
    }
}
