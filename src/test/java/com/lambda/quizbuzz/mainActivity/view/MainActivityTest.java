/*
 * Starts a signed-in home screen for a fresh server user before each test, then checks three
 * behaviours. A refresh must pull new coins and an app version that brings up the update dialog.
 * The popup ad must appear only once across two home screens. Log-out must clear the saved user
 * and move on through the splash screen to login.
 */
package com.lambda.quizbuzz.mainActivity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.SplashActivity.view.SplashActivity;
import com.lambda.quizbuzz.loginActivity.view.LoginActivity;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private QuizBuzzServer server;
    private String uid;
    private MainActivity home;

    @Before
    public void setUp() {
        server = Host.setUp();
        uid = server.addUser("01788888888", "Sumi", "Rajshahi");
        home = Host.startSignedIn(uid, "01788888888", "Sumi");
    }

    @Test
    public void pullToRefreshReloadsAndOffersANewerVersion() {
        server.setCoins(uid, 500);
        // The server now reports 500 coins and version "30". After the refresh, the coin view must
        // read "500" and an update dialog must be among the dialogs shown.
        server.setVersion("30");

        SwipeRefreshLayout refresh = home.findViewById(R.id.swipeLayoutID);
        // Calls the layout's private listener field directly, which is the same callback a pull
        // gesture would reach, since no swipe is simulated.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        Host.settle();

        assertEquals("500", ((TextView) home.findViewById(R.id.textViewCoin)).getText().toString());
        assertFalse(refresh.isRefreshing());
        // Searches every shown dialog rather than only the latest one, so the check does not
        // depend on which dialog opened last.
        Dialog update = ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof UpdateAppDialogBox).findFirst().get();
        update.findViewById(R.id.updateButtonID).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.lambda.quizbuzz", page.getDataString());
    }

    @Test
    public void homePopupAdShowsOnce() {
        // The popup is expected once one second of main-looper time has passed. Its cancel button
        // then closes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof MainPopupAd);
        popup.findViewById(R.id.cancel_button).performClick();

        // A second home screen is built and given the same second. The latest dialog must still be
        // the first popup, so this second screen created no new popup.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(popup, ShadowDialog.getLatestDialog());
    }

    @Test
    public void logOutForgetsTheUser() {
        SharedPreferences prefs = home.getSharedPreferences("userData", 0);
        // Extra keys are stored first, so the test proves log-out removes more than the sign-in
        // keys.
        prefs.edit().putString("profession", "Student").putString("referID", "QB000001").apply();
        home.findViewById(R.id.logout_ButtonID).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButtonID).performClick();

        assertFalse(prefs.contains("uid"));
        assertFalse(prefs.contains("profession"));
        assertFalse(prefs.contains("referID"));
        // Log-out must start the splash screen and then the login screen, read in that order from
        // Host.nextScreen.
        assertEquals(SplashActivity.class, Host.nextScreen().getClass());
        assertEquals(LoginActivity.class, Host.nextScreen().getClass());
    }
}
