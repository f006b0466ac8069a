/*
 * Drives MainActivity under Robolectric and checks what a player sees and hears. Before each test,
 * start() builds a fresh activity with the full board. The helpers read its state: cells found by
 * their knopf id, the counter text, private MediaPlayer and InterstitialAd fields read by
 * reflection, and typeface names. board() rewrites every cell's image number directly, so tests
 * can set up end positions without playing up to them; click() then plays moves by array index.
 * The first group of tests covers one user job each, and the second pins down the jump and
 * end-of-game rules those jobs rest on.
 */
package com.brivato.singlehalma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so tests can drive the lifecycle afterwards (pause, resume, stop, destroy) and watch
     * the banner follow it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // The device's decoder: media info for the raw sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // setup() takes the activity through create, start and resume, so views, sounds and the
        // banner exist before any test runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Looks the cell up by resource name, so knopf(3) finds the view whose id is named knopf3; an
     * unknown number gives id 0 and a null view.
     */
    private MyImageView knopf(int n) {
        return activity.findViewById(activity.getResources().getIdentifier("knopf" + n, "id", activity.getPackageName()));
    }

    private Button button(String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the label, ignoring case; the
        // first match is cast to Button, and no match throws on get(0).
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (Button) found.get(0);
    }

    private String counter() {
        return ((TextView) activity.findViewById(R.id.tokenCounter)).getText().toString();
    }

    private boolean played(String sound) {
        // The sound argument is the private field name, such as "setTokenSound"; a player counts
        // as played only while its shadow is still in STARTED state.
        MediaPlayer player = ReflectionHelpers.getField(activity, sound);
        return shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED;
    }

    private InterstitialAd interstitial() {
        return ReflectionHelpers.getField(activity, "myInterstitial");
    }

    private String font(TextView view) {
        // The family name is the font file's path, so callers check it with contains rather than
        // equals.
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    /** Every cell a hole but the given array indices, which become tokens. */
    private void board(int... tokens) {
        // Covers array indices 2 to 46; cells that are the shared placeHolderView stay untouched,
        // so off-board spots never become holes.
        for (int i = 2; i < 47; i++) {
            if (activity.myViewArr[i] != activity.placeHolderView) {
                activity.myViewArr[i].setImgNum(2);
            }
        }
        // Tokens are set after the holes, so any listed index ends as a token even if it was
        // cleared in the first loop.
        for (int i : tokens) {
            activity.myViewArr[i].setImgNum(1);
        }
    }

    private void click(int... indices) {
        for (int i : indices) {
            activity.myViewArr[i].performClick();
        }
    }

    private SharedPreferences scores() {
        return activity.getPreferences(android.content.Context.MODE_PRIVATE);
    }

    // ---- one test a job ----

    @Test
    public void startShowsFullBoardCounterBannerAndButtons() {
        assertEquals("32", counter());
        assertTrue(font((TextView) activity.findViewById(R.id.tokenCounter)).contains("JandaManateeSolid.ttf"));
        int tokens = 0;
        for (int n = 1; n <= 35; n++) {
            // Of knopf1 to knopf35, knopf20 and knopf21 are left out; the remaining 33 cells hold
            // 32 tokens and one hole, knopf1, as the next two asserts show.
            if (n != 20 && n != 21 && knopf(n).getMyImgNum() == 1) {
                tokens++;
            }
        }
        assertEquals(32, tokens);
        assertEquals(2, knopf(1).getMyImgNum());
        assertEquals(R.drawable.hole2, shadowOf(knopf(1).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.token, shadowOf(knopf(29).getDrawable()).getCreatedFromResId());
        LinearLayout banner = activity.findViewById(R.id.advertisement);
        // The banner is the first child of the advertisement layout, and its loaded flag is set
        // only by loadAd.
        assertTrue(ReflectionHelpers.getField(banner.getChildAt(0), "loaded"));
        for (String label : new String[]{"RESET", "HELP", "BEST"}) {
            assertTrue(font(button(label)).contains("JandaManateeSolid.ttf"));
        }
    }

    @Test
    public void clickOnTokenSelectsItAndMarksItsJumpsAndAnotherTokenClearsThem() {
        // Image numbers as these asserts use them: 1 token, 2 hole, 3 selected, 4 a hole the
        // selected token can jump into.
        knopf(3).performClick();
        assertEquals(3, knopf(3).getMyImgNum());
        assertEquals(4, knopf(1).getMyImgNum());
        assertEquals(R.drawable.possible_position, shadowOf(knopf(1).getDrawable()).getCreatedFromResId());
        assertTrue(played("setTokenSound"));

        // Choosing a second token turns the first back to 1 and its marked target back to 2.
        knopf(29).performClick();
        assertEquals(1, knopf(3).getMyImgNum());
        assertEquals(2, knopf(1).getMyImgNum());
        assertEquals(3, knopf(29).getMyImgNum());
    }

    @Test
    public void clickOnPossiblePositionMovesTheTokenOverItsNeighbour() {
        knopf(3).performClick();
        // knopf3 jumps over knopf2 into knopf1, so both cells it leaves become holes and the
        // counter drops from 32 to 31.
        knopf(1).performClick();
        assertEquals(1, knopf(1).getMyImgNum());
        assertEquals(2, knopf(3).getMyImgNum());
        assertEquals(2, knopf(2).getMyImgNum());
        assertEquals("31", counter());
        assertTrue(played("chooseTokenSound"));
        assertTrue(interstitial().isLoaded());
    }

    @Test
    public void gameOverSavesARankedScoreShowsTheTableThenPlayShowsTheAdAndResets() {
        // Plays one real move from the full board, then replaces the whole board with two tokens.
        click(10, 24);
        board(23, 24);
        // 23 jumps over 24 into 25, leaving one token with no jump, which ends the game.
        click(23, 25);
        assertTrue(played("gameOverSound"));
        Dialog end = ShadowDialog.getLatestDialog();
        assertEquals("1", ((TextView) end.findViewById(R.id.tokenCount)).getText().toString());
        assertEquals(View.VISIBLE, end.findViewById(R.id.nameInput).getVisibility());
        end.findViewById(R.id.okButton).performClick();

        // A tie goes above the older entry, an empty name is saved as NO ENTRY, the last one drops.
        assertEquals("NO ENTRY", scores().getString("Name0", null));
        // Fewer tokens rank higher: the previous last row (8 tokens for Danny Devito in the
        // default table) falls out, and the row with 7 moves down into slot 7.
        assertEquals(1, scores().getInt("Punkte0", 0));
        assertEquals("Obama", scores().getString("Name1", null));
        assertEquals("Madonna", scores().getString("Name5", null));
        assertEquals(7, scores().getInt("Punkte7", 0));

        Dialog table = ShadowDialog.getLatestDialog();
        assertEquals(8, ((ListView) table.findViewById(R.id.listView)).getAdapter().getCount());
        // Play both closes the table and shows the interstitial, which uses the loaded ad up, then
        // resets the board to 32.
        table.findViewById(R.id.playButton).performClick();
        assertFalse(table.isShowing());
        assertFalse(interstitial().isLoaded());
        assertEquals("32", counter());
        assertEquals(1, knopf(3).getMyImgNum());
    }

    @Test
    public void resetButtonPutsTheBoardBack() {
        click(10, 24);
        button("RESET").performClick();
        assertEquals("32", counter());
        assertEquals(1, knopf(3).getMyImgNum());
        assertEquals(1, knopf(2).getMyImgNum());
        assertEquals(2, knopf(1).getMyImgNum());
    }

    @Test
    public void helpButtonOpensTheRulesAndBackClosesThem() {
        button("HELP").performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.backbtnhelp).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void bestButtonShowsTheDefaultTableWithABackButton() {
        button("BEST").performClick();
        Dialog table = ShadowDialog.getLatestDialog();
        ListView list = table.findViewById(R.id.listView);
        // Row 7 is the last of the eight default rows.
        View row = list.getAdapter().getView(7, null, list);
        assertEquals("Danny Devito", ((TextView) row.findViewById(R.id.textViewName)).getText().toString());
        assertEquals("8", ((TextView) row.findViewById(R.id.textViewToken)).getText().toString());
        Button back = table.findViewById(R.id.playButton);
        assertEquals("BACK", back.getText().toString());
        back.performClick();
        assertFalse(table.isShowing());
    }

    @Test
    public void volumeKeysRaiseAndLowerTheMusicStream() {
        AudioManager audio = activity.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // Each key press moves the music stream one step: 5 goes to 6, then two presses down give
        // 4.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void bannerFollowsTheActivityAndInterstitialWaitsForTheCountOf15() {
        AdView banner = (AdView) ((LinearLayout) activity.findViewById(R.id.advertisement)).getChildAt(0);
        controller.pause();
        assertTrue(ReflectionHelpers.getField(banner, "paused"));
        controller.resume();
        assertFalse(ReflectionHelpers.getField(banner, "paused"));

        // After this move five tokens are left and jumps remain; the interstitial must still be
        // unloaded, whereas the first move from the full board loaded it.
        board(23, 24, 30, 31, 37, 38);
        click(23, 25);
        assertFalse(interstitial().isLoaded());

        controller.pause().stop().destroy();
        assertTrue(ReflectionHelpers.getField(banner, "destroyed"));
    }

    @Test
    public void changeImgCyclesThePictureOnlyAndChangeImgBackShowsTheIcon() {
        MyImageView cell = knopf(29);
        int[] cycle = {R.drawable.possible_position, R.drawable.selected, R.drawable.hole2, R.drawable.token};
        for (int picture : cycle) {
            // changeImg moves only the picture, from token through possible_position, selected and
            // hole2 back to token; the image number stays 1 throughout.
            cell.changeImg();
            assertEquals(picture, shadowOf(cell.getDrawable()).getCreatedFromResId());
            assertEquals(1, cell.getMyImgNum());
        }
        assertEquals("die aktuelle Zahl: 2 modulo: 0", ShadowToast.getTextOfLatestToast());
        cell.changeImgBack();
        assertEquals(R.mipmap.ic_launcher, shadowOf(cell.getDrawable()).getCreatedFromResId());
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void jumpIsOfferedOnlyOverATokenIntoAHoleAndNeverAcrossARowEnd() {
        // 20 ends row 2 and 21 starts row 3: 20 -> 22 and 21 -> 19 would cross a row's end.
        board(16, 17, 20, 21, 30, 37);
        // 20 over 21 into 22 lies across a row end, so 22 must stay a plain hole (2) rather than
        // be marked 4.
        click(20);
        assertEquals(2, activity.myViewArr[22].getMyImgNum());
        click(21);
        assertEquals(2, activity.myViewArr[19].getMyImgNum());
        click(16);
        // 16 over 17 into 18 stays within a row, so 18 is offered.
        assertEquals(4, activity.myViewArr[18].getMyImgNum());
        // 30 has a hole (31) beside it, then a hole (32): no jump; 30 over 37 into 44 is one.
        click(30);
        assertEquals(2, activity.myViewArr[32].getMyImgNum());
        assertEquals(4, activity.myViewArr[44].getMyImgNum());
        // Selecting 30 clears the mark that 16's selection left on 18.
        assertEquals(2, activity.myViewArr[18].getMyImgNum());
    }

    @Test
    public void gameIsOverExactlyWhenNoTokenCanJump() {
        // After 23 -> 25 one jump is left: 2 down over 9, 44 up over 37, 28 right over 29, 34 left over 33.
        for (int[] pair : new int[][]{{2, 9}, {44, 37}, {28, 29}, {34, 33}}) {
            // Each pair gives one jump still open after 23 to 25, so no end dialog appears;
            // Robolectric clears the latest dialog between tests, so null here means none was
            // opened.
            board(23, 24, pair[0], pair[1]);
            click(23, 25);
            assertNull(ShadowDialog.getLatestDialog());
        }
        // After 23 -> 25 the tokens 20 and 21 meet only across a row's end: over, 3 left.
        board(23, 24, 20, 21);
        // Tokens 20, 21 and 25 remain; the only neighbours, 20 and 21, sit across a row end, so
        // the count shown is 3.
        click(23, 25);
        Dialog end = ShadowDialog.getLatestDialog();
        assertEquals("3", ((TextView) end.findViewById(R.id.tokenCount)).getText().toString());
    }

    @Test
    public void scoreRankingNowhereGetsNoNameFieldAndLeavesTheTable() {
        SharedPreferences.Editor editor = scores().edit();
        for (int i = 0; i < 8; i++) {
            // Eight scores of 0 fill the table, so an end with 1 token can't rank anywhere.
            editor.putInt("Punkte" + i, 0).putString("Name" + i, "P" + i);
        }
        editor.commit();
        board(23, 24);
        click(23, 25);
        Dialog end = ShadowDialog.getLatestDialog();
        // Without a rank there is nothing to name, so the name field is hidden.
        assertEquals(View.GONE, end.findViewById(R.id.nameInput).getVisibility());
        end.findViewById(R.id.okButton).performClick();
        // Every row keeps its old name and score after OK.
        for (int i = 0; i < 8; i++) {
            assertEquals("P" + i, scores().getString("Name" + i, null));
            assertEquals(0, scores().getInt("Punkte" + i, -1));
        }
    }
}
