/*
 * Robolectric test of buying a lifeline package through bKash checkout, run against the in-process
 * QuizBuzzServer that Host provides. setUp makes a fresh server and a signed-in user whose home
 * screen leads to the lifeline screen. The test picks a package, pays by calling the checkout
 * page's JavaScript bridge, then checks the server totals, the finish dialog and the refreshed
 * count.
 */
package com.lambda.quizbuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.payment.bkash.model.BkashJavaScriptInterface;
import com.lambda.quizbuzz.payment.bkash.view.BkashActivity;
import com.lambda.quizbuzz.payment.bkash.view.PaymentSuccessActivity;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;
import com.lambda.quizbuzz.utils.DialogBoxPaymentFinish;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LifeLineActivityTest {

    private QuizBuzzServer server;
    private String uid;
    private MainActivity home;

    @Before
    public void setUp() {
        // A fresh server for each test, so every run starts from a new user's defaults of 5
        // lifelines and 1000 coins.
        server = Host.setUp();
        uid = server.addUser("01766666666", "Nila", "Sylhet");
        home = Host.startSignedIn(uid, "01766666666", "Nila");
    }

    @Test
    public void paidPackageAddsItsLifelines() {
        home.findViewById(R.id.lifeLineButtonID).performClick();
        LifeLineActivity lifeLines = Host.nextScreen();
        assertEquals("5", ((TextView) lifeLines.findViewById(R.id.lifeLineTextID)).getText().toString());

        // Package 3 costs 10 Tk (howMuch) and adds 18 lifelines, so the total goes from 5 to 5 +
        // 18 = 23.
        lifeLines.findViewById(R.id.lifeLinePackage3ID).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bkashButtonID).performClick();
        assertTrue(lifeLines.isFinishing());
        BkashActivity checkout = Host.nextScreen();
        assertEquals("LifeLineActivity", checkout.getIntent().getStringExtra("activityName"));
        assertEquals("10", checkout.getIntent().getStringExtra("howMuch"));
        // Nothing is added while checkout is merely open; lifelines change only after success is
        // reported.
        assertEquals(5, server.lifelines(uid));

        // Calling the bridge registered as PaymentData does what the checkout page's script does
        // on success; the amount in the string matches howMuch.
        WebView page = checkout.findViewById(R.id.webView);
        ((BkashJavaScriptInterface) shadowOf(page).getJavascriptInterface("PaymentData"))
                .OnPaymentSuccess("PaymentID= Q4M8 & TransactionID= 7XY2ZK & Amount= 10");
        PaymentSuccessActivity success = Host.nextScreen();

        assertEquals(23, server.lifelines(uid));
        // Coins stay at the starting 1000, because a lifeline purchase adds no coins.
        assertEquals(1000, server.coins(uid));
        Dialog finish = ShadowDialog.getLatestDialog();
        assertTrue(finish instanceof DialogBoxPaymentFinish);
        // The finish dialog quotes the 18 lifelines added, not the new total.
        assertTrue(((TextView) finish.findViewById(R.id.detailsTextID)).getText().toString().contains(" 18 "));
        finish.findViewById(R.id.yesButtonID).performClick();
        assertTrue(success.isFinishing());
        // Yes opens a new lifeline screen, which reads the count afresh and shows 23.
        LifeLineActivity again = Host.nextScreen();
        assertEquals("23", ((TextView) again.findViewById(R.id.lifeLineTextID)).getText().toString());
    }
}
