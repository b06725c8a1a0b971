/*
 * Checks the splash screen's two routes. With no stored user it opens login. With a stored user it
 * loads the account from the server and ends on the home screen, with the coin, lifeline and prize
 * figures shown and the ads and version data filled in.
 */
package com.lambda.quizbuzz.SplashActivity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.SplashActivity.model.AppUpdateCheckModel;
import com.lambda.quizbuzz.SplashActivity.model.MyAds;
import com.lambda.quizbuzz.loginActivity.view.LoginActivity;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private QuizBuzzServer server;

    @Before
    public void setUp() {
        server = Host.setUp();
    }

    @Test
    public void freshInstallOpensLogin() {
        // With no stored user, setup() runs the splash screen through its lifecycle, and the next
        // screen it opens is login.
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(LoginActivity.class, Host.nextScreen().getClass());
    }

    @Test
    public void storedUserLoadsAccountAndOpensHome() {
        String uid = server.addUser("01711111111", "Rahim", "Dhaka");
        server.setCoins(uid, 750);
        server.setLifelines(uid, 6);
        // The server values are set before sign-in, so the account load sees 750 coins and 6
        // lifelines.
        MainActivity home = Host.startSignedIn(uid, "01711111111", "Rahim");

        assertEquals("750", ((TextView) home.findViewById(R.id.textViewCoin)).getText().toString());
        assertEquals("6", ((TextView) home.findViewById(R.id.lifeLineTextID)).getText().toString());
        assertEquals("5000 Tk", ((TextView) home.findViewById(R.id.priceMoneyTextID)).getText().toString());
        // The ads list and the version number are filled from the server's replies during startup.
        assertTrue(MyAds.getInstance().getSponsorPageName().size() > 0);
        assertEquals("29", AppUpdateCheckModel.getInstance().getVersionNumber());
        // No screen was opened after home.
        assertNull(Host.nextScreen());
    }
}
