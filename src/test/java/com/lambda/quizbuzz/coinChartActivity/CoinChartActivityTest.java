/*
 * Tests coin purchase from the coin chart. setUp opens the chart from a new user's home screen.
 * The checkout helper taps a grid cell and then the bKash button, and returns the checkout screen.
 * One test pays through the page's JavaScript bridge and checks the coins and the refreshed chart.
 * The other cancels with back and checks that nothing changed.
 */
package com.lambda.quizbuzz.coinChartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.lambda.quizbuzz.R;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class CoinChartActivityTest {

    private QuizBuzzServer server;
    private String uid;
    private CoinChartActivity chart;

    @Before
    public void setUp() {
        server = Host.setUp();
        uid = server.addUser("01799999999", "Karim", "Khulna");
        MainActivity home = Host.startSignedIn(uid, "01799999999", "Karim");
        home.findViewById(R.id.coinBuyingID).performClick();
        // Every test starts on this chart, and the new user begins with 1000 coins.
        chart = Host.nextScreen();
    }

    @Test
    public void paidPackageAddsItsCoins() {
        // Grid position 2 is the 10 Tk package that adds 1400 coins, so the total goes from 1000
        // to 2400.
        BkashActivity checkout = checkout(2);
        WebView page = checkout.findViewById(R.id.webView);
        assertEquals("10", checkout.getIntent().getStringExtra("howMuch"));
        // The checkout page is loaded from the payment host, and this check pins the exact URL.
        assertEquals("https://payment.checkout-host.example/payment.php", shadowOf(page).getLastLoadedUrl());
        // No coins are added while checkout is only open.
        assertEquals(1000, server.coins(uid));
        // a sub-resource (an icon, say) that fails to load: a request not for the main frame
        WebResourceRequest icon = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> false);
        shadowOf(page).getWebViewClient().onReceivedError(page, icon, null);
        // An error on a sub-resource leaves checkout open.
        assertFalse(checkout.isFinishing());

        ((BkashJavaScriptInterface) shadowOf(page).getJavascriptInterface("PaymentData"))
                .OnPaymentSuccess("PaymentID= P7K2 & TransactionID= 9AB3CD & Amount= 10");
        PaymentSuccessActivity success = Host.nextScreen();

        // Coins rise by the package's 1400, and lifelines keep their starting 5.
        assertEquals(2400, server.coins(uid));
        assertEquals(5, server.lifelines(uid));
        Dialog finish = ShadowDialog.getLatestDialog();
        assertTrue(finish instanceof DialogBoxPaymentFinish);
        // The finish dialog quotes the 1400 coins added.
        assertTrue(((TextView) finish.findViewById(R.id.detailsTextID)).getText().toString().contains(" 1400 "));
        finish.findViewById(R.id.yesButtonID).performClick();
        assertTrue(success.isFinishing());
        // Yes returns to a new chart, which shows the updated total.
        CoinChartActivity again = Host.nextScreen();
        assertEquals("2400", ((TextView) again.findViewById(R.id.coinTextID)).getText().toString());
    }

    @Test
    public void backFromCheckoutCancelsToTheChart() {
        // Position 0 is enough here, because this test only checks cancelling.
        BkashActivity checkout = checkout(0);

        // Back does not leave right away; it first asks for confirmation, and the positive button
        // confirms the cancel.
        checkout.onBackPressed();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to cancel payment process?", shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals(CoinChartActivity.class, Host.nextScreen().getClass());
        assertTrue(checkout.isFinishing());
        assertEquals("Payment canceled", ShadowToast.getTextOfLatestToast());
        // Cancelling adds no coins.
        assertEquals(1000, server.coins(uid));
    }

    /**
     * Taps the cell at this grid position, then the bKash button in the dialog that opens. The
     * chart must finish, and the next started screen is returned as the checkout.
     */
    private BkashActivity checkout(int position) {
        GridView grid = chart.findViewById(R.id.coinGridViewID);
        grid.getChildAt(position).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bkashButtonID).performClick();
        assertTrue(chart.isFinishing());
        return Host.nextScreen();
    }
}
