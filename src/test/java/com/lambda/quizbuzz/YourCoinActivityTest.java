/*
 * Checks that the coin screen shows the count the server reports right now, leaves the server's
 * coins and lifelines unchanged, and goes back to home on back.
 */
package com.lambda.quizbuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YourCoinActivityTest {

    @Test
    public void showsTheCoinsTheApiReportsAndGoesBackHome() {
        QuizBuzzServer server = Host.setUp();
        String uid = server.addUser("01744444444", "Tanvir", "Rangpur");
        MainActivity home = Host.startSignedIn(uid, "01744444444", "Tanvir");
        // The coins are set after home has loaded, so the coin screen must fetch the count itself
        // rather than reuse home's 1000.
        server.setCoins(uid, 2750);

        home.findViewById(R.id.myCoinButtonID).performClick();
        YourCoinActivity yourCoins = Host.nextScreen();

        assertEquals("2750", ((TextView) yourCoins.findViewById(R.id.coinTextID)).getText().toString());
        // Opening the screen only reads data: coins and lifelines on the server are unchanged.
        assertEquals(2750, server.coins(uid));
        assertEquals(5, server.lifelines(uid));
        yourCoins.findViewById(R.id.backButtonID).performClick();
        assertTrue(yourCoins.isFinishing());
        assertEquals(MainActivity.class, Host.nextScreen().getClass());
    }
}
