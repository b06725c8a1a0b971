/*
 * Opens the gift list from the home screen, reached through a splash launch with a stored sign-in,
 * and checks the rows against the server's gifts and the toast shown when the request fails.
 */
package com.lambda.quizbuzz.giftActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.SplashActivity.view.SplashActivity;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftListActivityTest {

    private QuizBuzzServer server;

    @Before
    public void setUp() {
        // The user is added on the server and stored as signed in, so the splash screen leads on
        // to the home screen that openGifts picks up.
        server = Host.setUp();
        String uid = server.addUser("01577777777", "Anika", "Bogura");
        Host.storeUser(uid, "01577777777", "Anika");
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private GiftListActivity openGifts() {
        MainActivity home = Host.nextScreen();
        home.findViewById(R.id.giftListButtonID).performClick();
        return Host.nextScreen();
    }

    @Test
    public void giftsFromTheServerAreListed() {
        RecyclerView list = openGifts().findViewById(R.id.recyclerView);
        // A RecyclerView creates row views only once measured and laid out; screen-sized bounds
        // leave room for all three rows, so getChildAt reaches index 2.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Smartphone", ((TextView) list.getChildAt(0).findViewById(R.id.giftNameID)).getText().toString());
        assertEquals("50000", ((TextView) list.getChildAt(0).findViewById(R.id.giftCoinID)).getText().toString());
        assertEquals("T-shirt", ((TextView) list.getChildAt(2).findViewById(R.id.giftNameID)).getText().toString());
    }

    @Test
    public void failedRequestSaysSo() {
        // The gifts request fails, and the list is left with no adapter.
        server.fail("api/gifts", true);
        GiftListActivity gifts = openGifts();

        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) gifts.findViewById(R.id.recyclerView)).getAdapter());
    }
}
