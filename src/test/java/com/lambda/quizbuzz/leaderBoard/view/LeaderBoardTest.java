/*
 * Fills the server with scores for four users, opens the leader board from the home screen and
 * reads each tab's views: the top three slots, the player's place, list rows, and the header score
 * and balance. Today's scores go through the app's own score upload, while addScore places older
 * ones, whose last argument moves them off today. Each tab's LeaderBoardButtonWeek switches from
 * today to that tab's longer window. Tabs are reached in order with a settle between them, and
 * rows are scrolled into place before they are read.
 */
package com.lambda.quizbuzz.leaderBoard.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lambda.quizbuzz.ImageViewDialogBox;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.leaderBoard.fragment.view.DailyChallengeFragment;
import com.lambda.quizbuzz.leaderBoard.fragment.view.DistrictFragment;
import com.lambda.quizbuzz.leaderBoard.fragment.view.LiveChallengeFragment;
import com.lambda.quizbuzz.leaderBoard.fragment.view.QuizBuzzFragment;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.network.NetworkCall;
import com.lambda.quizbuzz.network.ResponseCallback;
import com.lambda.quizbuzz.score.model.ScoreMoneyModel;
import com.lambda.quizbuzz.score.model.ScoreMoneySendModel;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;
import com.lambda.quizbuzz.updateActivity.model.ProfileUpdateResponseModel;
import com.lambda.quizbuzz.updateActivity.model.UserProfileModel;
import com.lambda.quizbuzz.utils.Encode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LeaderBoardTest {

    private QuizBuzzServer server;
    private String uid, rafi, nadia, karim;
    private MainActivity home;

    @Before
    public void setUp() {
        server = Host.setUp();
        uid = server.addUser("01788888888", "Sumi", "Rajshahi");
        rafi = server.addUser("01711111111", "Rafi", "Dhaka");
        nadia = server.addUser("01722222222", "Nadia", "Khulna");
        karim = server.addUser("01733333333", "Karim", "Sylhet");
        // The signed-in player is the first user added; the other three are only rivals on the
        // boards.
        home = Host.startSignedIn(uid, "01788888888", "Sumi");
    }

    @Test
    public void dailyBoardShowsTodayAndThirtyDays() {
        // setPhoto stores this URL encoded, yet the image dialog must end up holding the plain
        // URL.
        String photo = server.url() + "images/rafi.png";
        setPhoto(rafi, photo);
        sendScore(rafi, 90, "Daily Challenge", 100);
        sendScore(nadia, 80, "Daily Challenge", 50);
        sendScore(karim, 70, "Daily Challenge", 20);
        sendScore(uid, 60, "Daily Challenge", 10);
        // An older daily score of 200 with 30 taka: today's board ignores it, and the thirty-day
        // board adds it.
        server.addScore(uid, 200, "Daily Challenge", 30, 10);

        LeaderBoard board = openLeaderBoard();
        View daily = fragment(board, DailyChallengeFragment.class);

        // The balance of 40 is the 10 taka won today plus 30 from the older entry, while the
        // header score of 60.0 counts today only.
        assertEquals("40", text(board, R.id.userBalanceLeader));
        assertEquals("60.0", text(board, R.id.userScoreLeader));
        assertTopThree(daily, new int[]{R.id.dailyChallengeName1, R.id.dailyChallengeName2, R.id.dailyChallengeName3},
                "Rafi", "Nadia", "Karim");
        assertEquals("90.0", text(daily, R.id.dailyChallengeTodayScore1));
        assertEquals("৳ 100", text(daily, R.id.dailyChallengeMoney1));
        assertEquals("৳ 20", text(daily, R.id.dailyChallengeMoney3));
        // The player is fourth of four today, so their row is list position 3.
        assertEquals("4", text(daily, R.id.leaderPosition));
        assertRow(daily, 3, "4", "Sumi", "60.0");

        daily.findViewById(R.id.dailyChallengeTodayProfile1).performClick();
        assertEquals(photo, shownImage());

        // Tapping the top row opens a profile dialog with that player's name, place and today's
        // taka.
        row(daily, 0).performClick();
        Dialog profile = ShadowDialog.getLatestDialog();
        assertEquals(ViewProfileDialogBox.class, profile.getClass());
        assertEquals("Rafi", text(profile.findViewById(R.id.usernameTextID)));
        assertEquals("1", text(profile.findViewById(R.id.positionTextID)));
        assertEquals("100", text(profile.findViewById(R.id.moneyTextID)));
        profile.findViewById(R.id.profile_image).performClick();
        assertEquals(photo, shownImage());

        daily.findViewById(R.id.LeaderBoardButtonWeek).performClick();
        // Over thirty days the player's 260 (60 plus 200) beats the top 90, with 40 taka.
        assertEquals("Sumi", text(daily, R.id.dailyChallengeName1));
        assertEquals("৳ 40", text(daily, R.id.dailyChallengeMoney1));
        assertEquals("1", text(daily, R.id.leaderPosition));
        assertEquals("260.0", text(board, R.id.userScoreLeader));
    }

    @Test
    public void liveBoardShowsTodayAndPreviousDay() {
        // Today's live scores come through the upload, the previous day's from addScore with 1;
        // the entry with 2 falls outside both windows.
        sendScore(rafi, 50, "Live Challenge", 0);
        sendScore(uid, 40, "Live Challenge", 0);
        server.addScore(nadia, 30, "Live Challenge", 0, 1);
        server.addScore(uid, 20, "Live Challenge", 0, 1);
        server.addScore(karim, 10, "Live Challenge", 0, 1);
        server.addScore(karim, 99, "Live Challenge", 0, 2);

        LeaderBoard board = openLeaderBoard();
        View live = selectTab(board, 1, LiveChallengeFragment.class);
        int[] names = {R.id.liveChallengeName1, R.id.liveChallengeName2, R.id.liveChallengeName3};

        assertEquals("40.0", text(board, R.id.userScoreLeader));
        // Only two live scores today, so the third slot shows --.
        assertTopThree(live, names, "Rafi", "Sumi", "--");
        assertEquals("2", text(live, R.id.leaderPosition));
        assertRow(live, 1, "2", "Sumi", "40.0");

        live.findViewById(R.id.LeaderBoardButtonWeek).performClick();
        // The previous day holds 30, 20 and 10, and the 99 from one day earlier is left out, so
        // there are three rows.
        assertTopThree(live, names, "Nadia", "Sumi", "Karim");
        assertEquals("10.0", text(live, R.id.liveChallengeTodayScore3));
        assertEquals("2", text(live, R.id.leaderPosition));
        assertEquals("20.0", text(board, R.id.userScoreLeader));
        assertEquals(3, list(live).getAdapter().getItemCount());
    }

    @Test
    public void quizBuzzBoardShowsTodayAndSchedule() {
        sendScore(karim, 30, "Quizbuzz Challenge", 0);
        sendScore(rafi, 20, "Quizbuzz Challenge", 0);
        sendScore(nadia, 15, "Quizbuzz Challenge", 0);
        sendScore(uid, 10, "Quizbuzz Challenge", 0);
        // A 50 from six days back joins the schedule window but not today.
        server.addScore(uid, 50, "QuizBuzz Challenge", 0, 6);

        LeaderBoard board = openLeaderBoard();
        View quizBuzz = selectTab(board, 2, QuizBuzzFragment.class);
        int[] names = {R.id.quizBuzzChallengeName1, R.id.quizBuzzChallengeName2, R.id.quizBuzzChallengeName3};

        assertEquals("10.0", text(board, R.id.userScoreLeader));
        assertTopThree(quizBuzz, names, "Karim", "Rafi", "Nadia");
        assertEquals("30.0", text(quizBuzz, R.id.quizBuzzChallengeScore1));
        assertEquals("4", text(quizBuzz, R.id.leaderPosition));
        assertRow(quizBuzz, 3, "4", "Sumi", "10.0");
        assertEquals(View.GONE, row(quizBuzz, 3).findViewById(R.id.progressImageID).getVisibility());

        quizBuzz.findViewById(R.id.LeaderBoardButtonWeek).performClick();
        // With 10 plus 50, making 60, the player leads the schedule window over 30 and 20.
        assertTopThree(quizBuzz, names, "Sumi", "Karim", "Rafi");
        assertEquals("1", text(quizBuzz, R.id.leaderPosition));
        assertEquals("60.0", text(board, R.id.userScoreLeader));
    }

    @Test
    public void districtBoardShowsTheMonth() {
        sendScore(nadia, 80, "Daily Challenge", 0);
        sendScore(uid, 30, "Live Challenge", 0);
        // The district board sums all games over its window: the player's 30 live today plus 40
        // daily from twenty days back gives 70, and the score from forty days back is left out.
        server.addScore(uid, 40, "Daily Challenge", 0, 20);
        server.addScore(rafi, 500, "Daily Challenge", 0, 40);

        LeaderBoard board = openLeaderBoard();
        View district = selectTab(board, 3, DistrictFragment.class);

        // The header score shows -- while this tab is selected.
        assertEquals("--", text(board, R.id.userScoreLeader));
        assertEquals(2, list(district).getAdapter().getItemCount());
        assertRow(district, 0, "1", "Nadia", "80.0");
        assertRow(district, 1, "2", "Sumi", "70.0");
        // A district row's leaderPoint view shows the player's district.
        assertEquals("Rajshahi", text(row(district, 1).findViewById(R.id.leaderPoint)));
    }

    /* A German device writes 12,5 for 12.5. */
    @Test
    @Config(qualifiers = "de")
    public void fractionalScoresShowUnderACommaLocale() {
        // Every board must show these values with a dot, so the expected texts below stay the same
        // as under an English locale.
        sendScore(rafi, 90.5, "Daily Challenge", 100);
        sendScore(uid, 60.25, "Daily Challenge", 10);
        sendScore(nadia, 40.75, "Live Challenge", 0);
        sendScore(karim, 30.5, "Quizbuzz Challenge", 0);

        LeaderBoard board = openLeaderBoard();
        View daily = fragment(board, DailyChallengeFragment.class);
        assertEquals("60.25", text(board, R.id.userScoreLeader));
        assertEquals("90.5", text(daily, R.id.dailyChallengeTodayScore1));
        assertRow(daily, 1, "2", "Sumi", "60.25");
        daily.findViewById(R.id.LeaderBoardButtonWeek).performClick();
        assertEquals("60.25", text(board, R.id.userScoreLeader));

        assertEquals("40.75", text(selectTab(board, 1, LiveChallengeFragment.class), R.id.liveChallengeTodayScore1));
        View quizBuzz = selectTab(board, 2, QuizBuzzFragment.class);
        assertEquals("30.5", text(quizBuzz, R.id.quizBuzzChallengeScore1));
        assertRow(quizBuzz, 0, "1", "Karim", "30.5");
    }

    /* The system re-creates the screen (after a rotation, say) with its tabs. */
    @Test
    public void recreatedBoardKeepsWorking() {
        sendScore(uid, 60, "Daily Challenge", 10);
        // The board is built directly, not from the home screen, so its controller can recreate
        // it.
        ActivityController<LeaderBoard> controller = Robolectric.buildActivity(LeaderBoard.class).setup();
        selectTab(controller.get(), 3, DistrictFragment.class);
        // The board is recreated while the last tab shows; the old instance is gone, so the board
        // is fetched again from the controller.
        controller.recreate();
        Host.settle();
        LeaderBoard board = controller.get();

        ((TabLayout) board.findViewById(R.id.leaderBoardTabLayout)).getTabAt(0).select();
        Host.settle();
        fragment(board, DailyChallengeFragment.class).findViewById(R.id.LeaderBoardButtonWeek).performClick();
        // After recreation each tab's thirty-day button still updates the header: 60.0 for daily,
        // 0.0 where the player has no score.
        assertEquals("60.0", text(board, R.id.userScoreLeader));
        selectTab(board, 1, LiveChallengeFragment.class).findViewById(R.id.LeaderBoardButtonWeek).performClick();
        assertEquals("0.0", text(board, R.id.userScoreLeader));
        selectTab(board, 2, QuizBuzzFragment.class).findViewById(R.id.LeaderBoardButtonWeek).performClick();
        assertEquals("0.0", text(board, R.id.userScoreLeader));
    }

    @Test
    public void unplacedPlayerAndEmptyBoards() {
        // The player has no score at all; of the other two, one is from today and one is older.
        sendScore(rafi, 90, "Daily Challenge", 100);
        server.addScore(nadia, 50, "Daily Challenge", 30, 10);

        LeaderBoard board = openLeaderBoard();
        View daily = fragment(board, DailyChallengeFragment.class);

        assertEquals("0", text(board, R.id.userBalanceLeader));
        assertEquals("0.0", text(board, R.id.userScoreLeader));
        // An unplaced player's place shows --, and so do empty top slots.
        assertEquals("--", text(daily, R.id.leaderPosition));
        assertTopThree(daily, new int[]{R.id.dailyChallengeName1, R.id.dailyChallengeName2, R.id.dailyChallengeName3},
                "Rafi", "--", "--");
        assertEquals(1, list(daily).getAdapter().getItemCount());
        // Thirty days adds the older 50 as second place, and going back to today drops it again.
        daily.findViewById(R.id.LeaderBoardButtonWeek).performClick();
        assertEquals("Nadia", text(daily, R.id.dailyChallengeName2));
        daily.findViewById(R.id.LeaderBoardButtonToday).performClick();
        assertTopThree(daily, new int[]{R.id.dailyChallengeName1, R.id.dailyChallengeName2, R.id.dailyChallengeName3},
                "Rafi", "--", "--");
        assertEquals("--", text(daily, R.id.dailyChallengeTodayScore2));
        // An empty slot's money text is empty, not --.
        assertEquals("", text(daily, R.id.dailyChallengeMoney2));

        View live = selectTab(board, 1, LiveChallengeFragment.class);
        assertEquals("--", text(live, R.id.leaderPosition));
        assertTopThree(live, new int[]{R.id.liveChallengeName1, R.id.liveChallengeName2, R.id.liveChallengeName3},
                "--", "--", "--");
        // With no live scores, neither window has rows.
        assertEquals(0, list(live).getAdapter().getItemCount());
        live.findViewById(R.id.LeaderBoardButtonWeek).performClick();
        assertEquals("--", text(live, R.id.leaderPosition));
        assertEquals(0, list(live).getAdapter().getItemCount());
    }

    private void sendScore(String player, double score, String game, int taka) {
        // Sent through the app's own score upload, as a finished game sends it.
        ScoreMoneySendModel.updateScore(new ScoreMoneyModel(player, score, game, taka));
        Host.settle();
    }

    /* The photo as the profile update sends it (encoded). */
    private void setPhoto(String player, String url) {
        UserProfileModel profile = new UserProfileModel();
        profile.setUniqueKey(player);
        profile.setPhoto(Encode.encodeValue(url));
        new NetworkCall().profileUpdate(new ResponseCallback<ProfileUpdateResponseModel>() {
            @Override
            public void onSuccess(ProfileUpdateResponseModel response) {
            }

            @Override
            public void onError(String message) {
                // A failed update fails the test instead of passing unnoticed.
                throw new AssertionError(message);
            }
        }, profile);
        Host.settle();
    }

    private LeaderBoard openLeaderBoard() {
        home.findViewById(R.id.leaderBoardButton).performClick();
        LeaderBoard board = Host.nextScreen();
        // The board is read only after two seconds of main-looper time, letting its delayed work
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return board;
    }

    /* Tab by tab, as a player swipes: each board loads while its left neighbour shows. */
    private View selectTab(LeaderBoard board, int position, Class<? extends Fragment> tab) {
        // Starts at 1 because tab 0 is already selected when the board opens.
        for (int i = 1; i <= position; i++) {
            ((TabLayout) board.findViewById(R.id.leaderBoardTabLayout)).getTabAt(i).select();
            Host.settle();
        }
        return fragment(board, tab);
    }

    private static View fragment(LeaderBoard board, Class<? extends Fragment> tab) {
        // Returns the view of the first attached fragment of the type, or throws AssertionError
        // when there is none.
        for (Fragment fragment : board.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    private static String shownImage() {
        Dialog image = ShadowDialog.getLatestDialog();
        assertEquals(ImageViewDialogBox.class, image.getClass());
        // The URL is read from the dialog's private field.
        return ReflectionHelpers.getField(image, "imageUrl");
    }

    private static RecyclerView list(View fragment) {
        return fragment.findViewById(R.id.recyclerView);
    }

    private static View row(View fragment, int position) {
        RecyclerView list = list(fragment);
        // Scrolling then idling lays the row out; a row never bound has no view holder, and the
        // lookup would return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertRow(View fragment, int position, String place, String name, String score) {
        View row = row(fragment, position);
        assertEquals(place, text(row.findViewById(R.id.leaderPosition)));
        assertEquals(name, text(row.findViewById(R.id.leaderName)));
        assertEquals(score, text(row.findViewById(R.id.leaderPercentage)));
    }

    private static void assertTopThree(View fragment, int[] ids, String... names) {
        // Only the first three names are checked.
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], text(fragment, ids[i]));
        }
    }

    private static String text(LeaderBoard board, int id) {
        return text(board.findViewById(id));
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
