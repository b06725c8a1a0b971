/*
 * Drives the three paid challenge games end to end under Robolectric, against the server that
 * Host.setUp returns. Each test signs in from the home screen, pays through the entry dialog and
 * waits for the first question. It then answers by asking the server for the right option and
 * tapping the card that shows it. Timed steps advance the main looper with idle, and the click
 * helpers call Host.settle after each tap. Results are checked on both sides: the score map the
 * server received, its coin and lifeline counts and question log, and the dialogs still showing.
 * Process lifecycle events are fed in by hand to test leaving the app.
 */
package com.lambda.quizbuzz.game.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lambda.quizbuzz.LifeLineActivity;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.SettingActivity;
import com.lambda.quizbuzz.game.catagory.view.DialogCategory;
import com.lambda.quizbuzz.game.util.BonusDialogBox;
import com.lambda.quizbuzz.game.util.GameFinishDialogBox;
import com.lambda.quizbuzz.game.util.NextLevelDialogBox;
import com.lambda.quizbuzz.mainActivity.view.DailyGameDialogBox;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.mainActivity.view.TimeDialogBox;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;
import com.lambda.quizbuzz.utils.MySound;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Date;
import java.util.Map;

/* The presenters score with System.currentTimeMillis(): instrumented, they read Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.lambda.quizbuzz.game.presenter")
public class ChallengeGamesTest {

    /**
     * One hour in milliseconds, used to place the live window before, after or around the current
     * time.
     */
    private static final long HOUR = 3600_000L;
    /**
     * CARDS and TEXTS run in parallel: the label at TEXTS[i] belongs to the card at CARDS[i], so
     * an index found by matching text is the card to tap.
     */
    private static final int[] CARDS = {R.id.option1CardViewID, R.id.option2CardViewID, R.id.option3CardViewID};
    private static final int[] TEXTS = {R.id.option1TextViewID, R.id.option2TextViewID, R.id.option3TextViewID};

    private QuizBuzzServer server;
    private String uid;

    @Before
    public void setUp() {
        // A fresh server for each test; the one user added here is the player every helper signs
        // in as, through uid.
        server = Host.setUp();
        uid = server.addUser("01799999999", "Rafi", "Khulna");
    }

    @Test
    public void dailyChallengeTakesEntryPlaysFiveLevelsAndPaysCoinsPerRightAnswer() {
        // The daily entry costs 400 coins. The balance of 500 falls to 100 once the game opens,
        // and the later 300 is that 100 plus 200 earned, four for each of the 50 right answers.
        server.setCoins(uid, 500);
        MainActivity home = home();
        // The observer count taken before the game opens, compared once the game is destroyed.
        int observers = process().getObserverCount();
        DailyGameActivity game = startDaily(home);
        firstQuestion();

        assertEquals(100, server.coins(uid));
        assertTrue(text(game, R.id.questionTextViewID).contains("Daily Challenge / Bangladesh"));
        assertEquals("1/10", text(game, R.id.questionCountTextViewID));
        playLevels(game, 5);

        // Five levels of ten right answers: 450 is nine points for each of the 50.
        Map<String, String> score = server.scores().get(0);
        assertScore(450, 50, score);
        assertEquals("Daily Challenge", score.get("game_category"));
        assertEquals("2", score.get("taka"));
        assertEquals(50, server.questionLog(uid).size());
        assertEquals(300, server.coins(uid));
        assertShown(score, dialog(GameFinishDialogBox.class));
        assertEquals("200", text(dialog(GameFinishDialogBox.class), R.id.coinGain));
        assertNotNull(dialog(BonusDialogBox.class));
        click(dialog(GameFinishDialogBox.class), R.id.yesButtonDailyID);
        assertDestroyedAndForgotten(game, observers);

        // The question request fails, so the game shows a toast and finishes itself; the failure
        // is switched off again so the rest of the test can reach the server.
        server.fail("api/get-question", true);
        DailyGameActivity unserved = startDaily(home);
        firstQuestion();
        assertEquals("Network error", ShadowToast.getTextOfLatestToast());
        assertTrue(unserved.isFinishing());
        server.fail("api/get-question", false);

        // With sub-categories set, the daily button goes straight to the confirm dialog and shows
        // no category list.
        server.setDailySubCategories();
        click(home, R.id.dailyChallengeButtonID);
        assertNull(dialog(DialogCategory.class));
        click(dialog(DailyGameDialogBox.class), R.id.yesButtonID);
        DailyGameActivity refused = Host.nextScreen();
        firstQuestion();
        // 300 coins falls short of the 400 entry, so the game refuses and the balance stays as it
        // was.
        assertEquals("Insufficient coin", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
        assertEquals(300, server.coins(uid));
    }

    @Test
    public void liveChallengeOpensInItsWindowForLifelinesAndPlaysTenLevelsWithBonus() {
        server.setLifelines(uid, 3);
        server.setDailySubCategories();
        MainActivity home = home();
        long now = new Date().getTime();
        // A window that closed an hour ago gives a toast, and one opening in an hour shows the
        // time dialog; of the three windows tried here, only the one around now lets payment
        // through.
        server.setLiveWindow(now - 2 * HOUR, now - HOUR);
        click(home, R.id.liveChallengeButtonID);
        assertEquals("Live is not available", ShadowToast.getTextOfLatestToast());
        server.setLiveWindow(now + HOUR, now + 2 * HOUR);
        click(home, R.id.liveChallengeButtonID);
        assertNotNull(dialog(TimeDialogBox.class));

        server.setLiveWindow(now - HOUR, now + HOUR);
        int observers = process().getObserverCount();
        click(home, R.id.liveChallengeButtonID);
        click(dialog(LivePaymentDialogBox.class), R.id.paymentButtonID);
        // Paying took two of the three lifelines.
        assertEquals(1, server.lifelines(uid));
        LiveGameActivity game = pickSubCategory();
        firstQuestion();
        assertTrue(text(game, R.id.questionTextViewID).contains("Live Challenge / Sports"));
        playLevels(game, 10);

        Map<String, String> score = server.scores().get(0);
        assertScore(1900, 100, score);
        assertEquals("Live Challenge", score.get("game_category"));
        assertEquals(100, server.questionLog(uid).size());
        assertNotNull(dialog(BonusDialogBox.class));
        click(dialog(GameFinishDialogBox.class), R.id.yesButtonDailyID);
        assertDestroyedAndForgotten(game, observers);

        // A second attempt with one lifeline left is refused with a toast and costs nothing.
        click(home, R.id.liveChallengeButtonID);
        click(dialog(LivePaymentDialogBox.class), R.id.paymentButtonID);
        assertEquals("আপনার পর্যাপ্ত লাইফ লাইন নেই, লাইফ লাইন কিনুন।", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.lifelines(uid));
    }

    @Test
    public void quizBuzzChallengeTakesItsFeeAndPlaysTenLevels() {
        server.punctuateAnswer("QuizBuzz Challenge", 2);
        MainActivity home = home();
        int observers = process().getObserverCount();
        QuizbuzzGameActivity game = startQuizBuzz(home);
        // The fee is taken at payment, before any question shows.
        assertEquals(2, server.lifelines(uid));
        firstQuestion();
        playLevels(game, 10);

        Map<String, String> score = server.scores().get(0);
        assertScore(1900, 100, score);
        assertEquals("Quizbuzz Challenge", score.get("game_category"));
        assertEquals(100, server.questionLog(uid).size());
        assertShown(score, dialog(GameFinishDialogBox.class));
        click(dialog(GameFinishDialogBox.class), R.id.yesButtonDailyID);
        assertDestroyedAndForgotten(game, observers);
    }

    /* The player answers, then leaves the app before the next question shows: no question or timer follows. */
    @Test
    public void leavingTheAppRightAfterAnAnswerEndsTheGameThere() {
        // Putting the process in the foreground first makes the later ON_STOP a move from
        // foreground to background.
        process().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        QuizbuzzGameActivity game = startQuizBuzz(home());
        firstQuestion();
        // The same one-second wait that play uses before it answers.
        idle(1);
        int shown = 0;
        while (!text(game, TEXTS[shown]).equals(server.answerOf(text(game, R.id.questionTextViewID)))) {
            shown++;
        }
        game.findViewById(CARDS[shown]).performClick();
        // The app goes to the background right after the tap, while the next question is still
        // pending.
        process().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // Twelve seconds covers the two-second gap before the next question plus the ten-second
        // answer timer, so either would have shown by now in a running game.
        idle(12);
        process().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);

        assertTrue(game.isFinishing());
        assertEquals("1/10", text(game, R.id.questionCountTextViewID));
        assertEquals(View.GONE, game.findViewById(R.id.timeUpLayoutID).getVisibility());
    }

    @Test
    public void failedLevelSpendsLifelinesOrEndsTheGameAndStillSendsTheScore() {
        QuizbuzzGameActivity game = startQuizBuzz(home());
        firstQuestion();
        // Five right then five wrong fails the level, and the lifeline dialog reports the five
        // wrong answers.
        play(game, 5, 10);
        LifeLineUseDialogBox failed = dialog(LifeLineUseDialogBox.class);
        assertEquals("5", text(failed, R.id.wrongAnsTextID));

        // With no lifelines, using one only shows a toast and leaves the dialog up, so the same
        // dialog's buy button can be pressed next.
        server.setLifelines(uid, 0);
        click(failed, R.id.useLifeLineButtonID);
        assertEquals("You Don't have enough life\nplease buy.", ShadowToast.getTextOfLatestToast());
        click(failed, R.id.buyLifeLineButtonID);
        // The game is paused by hand, as it would be while the shop covers it, and resumed below.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(game);
        LifeLineActivity shop = Host.nextScreen();
        // The shop opens with the flag DailyGame, even from this game.
        assertEquals("DailyGame", shop.getIntent().getStringExtra("flag"));
        click(shop, R.id.backButtonID);
        assertTrue(shop.isFinishing());
        // Backing out finishes the shop without opening another screen.
        assertNull(Host.nextScreen());

        // With two lifelines, the resumed game's dialog spends one of them and offers the next
        // level.
        server.setLifelines(uid, 2);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(game);
        idle(1);
        click(dialog(LifeLineUseDialogBox.class), R.id.useLifeLineButtonID);
        assertEquals(1, server.lifelines(uid));
        click(dialog(NextLevelDialogBox.class), R.id.yesButtonDailyID);
        // Three right out of ten fails again; cancelling ends the game instead of spending the
        // last lifeline.
        play(game, 3, 10);
        click(dialog(LifeLineUseDialogBox.class), R.id.cancelButtonID);

        // 72 is nine points for each of the eight right answers (five plus three), and the log
        // counts those eight, not the twenty questions answered.
        assertScore(72, 8, server.scores().get(0));
        assertEquals(8, server.questionLog(uid).size());
        assertEquals(1, server.lifelines(uid));
        assertNotNull(dialog(GameFinishDialogBox.class));
    }

    @Test
    public void timeOutCountsAsWrongAndObeysSoundAndVibrationSettings() {
        MainActivity home = home();
        // Tapping each switch in settings turns sound and vibration off, as the first time-out
        // below shows.
        click(home, R.id.setting_ButtonID);
        SettingActivity settings = Host.nextScreen();
        settings.findViewById(R.id.soundSwitchID).performClick();
        settings.findViewById(R.id.vibrationSwitchID).performClick();
        QuizbuzzGameActivity game = startQuizBuzz(home);
        firstQuestion();
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        // The sound helper's player before any time-out, kept to show by identity that no sound
        // was loaded at the first one.
        Object player = ReflectionHelpers.getField(MySound.getMySound(), "mediaPlayer");

        // The answer timer runs ten seconds: no time-up panel at nine, the panel at ten.
        idle(9);
        assertEquals(View.GONE, game.findViewById(R.id.timeUpLayoutID).getVisibility());
        idle(1);
        assertEquals(View.VISIBLE, game.findViewById(R.id.timeUpLayoutID).getVisibility());
        assertSame(player, ReflectionHelpers.getField(MySound.getMySound(), "mediaPlayer"));
        assertEquals(0, shadowOf(vibrator).getMilliseconds());

        // The next question shows two seconds after a time-up. The settings are then written
        // straight to preferences, with 1 meaning on, and the next ten seconds run that question
        // out.
        idle(2);
        game.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putInt("sound", 1).putInt("vibration", 1).apply();
        idle(10);
        MediaPlayer sound = ReflectionHelpers.getField(MySound.getMySound(), "mediaPlayer");
        // The second time-out loads the wrong-answer sound and vibrates for 500 ms.
        assertEquals(R.raw.wrong_music, shadowOf(sound).getSourceResId());
        assertEquals(500, shadowOf(vibrator).getMilliseconds());

        idle(2);
        // The two timed-out questions leave eight of the level's ten; answering all eight right
        // passes the level with eight correct.
        play(game, 8, 8);
        assertEquals("8", text(dialog(NextLevelDialogBox.class), R.id.writeAnswer));
        // Closing the game from the next-level dialog still sends the score: 72 for the eight
        // right answers.
        click(game, R.id.closeButtonID);
        assertScore(72, 8, server.scores().get(0));
        assertEquals(8, server.questionLog(uid).size());
    }

    private MainActivity home() {
        // Opens the home screen signed in as this test's user.
        return Host.startSignedIn(uid, "01799999999", "Rafi");
    }

    private DailyGameActivity startDaily(MainActivity home) {
        click(home, R.id.dailyChallengeButtonID);
        return pickSubCategory();
    }

    /* Picks the first sub-category of the shown DialogCategory and confirms it. */
    private <T extends Activity> T pickSubCategory() {
        RecyclerView list = dialog(DialogCategory.class).findViewById(R.id.categoryRecycler);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(dialog(DailyGameDialogBox.class), R.id.yesButtonID);
        // The result type is whatever the caller assigns it to, unchecked.
        return Host.nextScreen();
    }

    private QuizbuzzGameActivity startQuizBuzz(MainActivity home) {
        click(home, R.id.winChallengeButtonID);
        // Paying in the payment dialog opens the game screen.
        click(dialog(QuizPaymentDialogBox.class), R.id.paymentButtonID);
        return Host.nextScreen();
    }

    /* The game loads its questions three seconds after it opens. */
    private void firstQuestion() {
        idle(3);
        Host.settle();
    }

    /* Plays whole levels of ten questions, all answered right, going on after each passed level. */
    private void playLevels(Activity game, int levels) {
        for (int level = 1; level <= levels; level++) {
            play(game, 10, 10);
            // The last level has no next-level step; the game ends and its finish dialog shows
            // instead.
            if (level < levels) {
                click(dialog(NextLevelDialogBox.class), R.id.yesButtonDailyID);
            }
        }
        Host.settle();
    }

    /* Answers the next questions a second after each shows, the first ones right, the rest wrong. */
    private void play(Activity game, int right, int questions) {
        for (int i = 0; i < questions; i++) {
            // The second spent waiting here counts against the score, as assertScore allows for.
            idle(1);
            String answer = server.answerOf(text(game, R.id.questionTextViewID));
            int shown = 0;
            while (!text(game, TEXTS[shown]).equals(answer)) {
                shown++;
            }
            // A wrong tap takes the next card round, which is always a different option: a right
            // answer at index 2 gives a tap at index 0.
            int tapped = i < right ? shown : (shown + 1) % 3;
            game.findViewById(CARDS[tapped]).performClick();
            // The tapped card turns green or red by correctness, and the right card is green
            // either way.
            assertEquals(color(game, i < right ? R.color.greenColor : R.color.redColor), cardColor(game, CARDS[tapped]));
            assertEquals(color(game, R.color.greenColor), cardColor(game, CARDS[shown]));
            // Two seconds bring up the next question.
            idle(2);
        }
    }

    /* Each right answer scores ten less the seconds taken: a second here, and the question's pop-up. */
    private static void assertScore(double expected, int rightAnswers, Map<String, String> sent) {
        // Half a point of slack per right answer absorbs the pop-up's share of the time; for
        // example, 50 answers allow 450 plus or minus 25.
        assertEquals(expected, Double.parseDouble(sent.get("score")), rightAnswers * 0.5);
    }

    private static void assertShown(Map<String, String> sent, Dialog finished) {
        // The finish dialog must show the score that was sent, to within a hundredth.
        assertEquals(Double.parseDouble(sent.get("score")), Double.parseDouble(text(finished, R.id.scoreGain)), 0.01);
    }

    /* The app's process lifecycle, which the host reports (Robolectric leaves it be): ON_RESUME, the app in the
       foreground; ON_STOP, the app gone to the background. */
    private static LifecycleRegistry process() {
        return (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
    }

    /* A finished game, destroyed as the system does it, no longer watches the process lifecycle. */
    private static void assertDestroyedAndForgotten(Activity game, int observers) {
        assertTrue(game.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(game);
        assertEquals(observers, process().getObserverCount());
    }

    private static int cardColor(Activity game, int id) {
        return ((CardView) game.findViewById(id)).getCardBackgroundColor().getDefaultColor();
    }

    private static int color(Activity game, int id) {
        return game.getResources().getColor(id);
    }

    /* The latest shown dialog of the type that is still showing. */
    private static <T extends Dialog> T dialog(Class<T> type) {
        // Scans every dialog shown so far, in order, so the last match wins; it gives null when
        // none of that type is showing, which some tests assert.
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = type.cast(dialog);
            }
        }
        return found;
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Host.settle();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        Host.settle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock and runs every task due within that time, so delayed
        // posts and the presenters' scoring clock move together.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
