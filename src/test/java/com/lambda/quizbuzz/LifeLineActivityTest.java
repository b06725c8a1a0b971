package com.lambda.quizbuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lambda.quizbuzz.game.view.DailyGameActivity;
import com.lambda.quizbuzz.game.view.LifeLineUseDialogBox;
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

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LifeLineActivityTest {

    private QuizBuzzServer server;
    private String uid;
    private MainActivity home;

    @Before
    public void setUp() {
        server = Host.setUp();
        uid = server.addUser("01766666666", "Nila", "Sylhet");
        home = Host.startSignedIn(uid, "01766666666", "Nila");
    }

    @Test
    public void paidPackageAddsItsLifelines() {
        home.findViewById(R.id.lifeLineButtonID).performClick();
        LifeLineActivity lifeLines = Host.nextScreen();
        assertEquals("5", ((TextView) lifeLines.findViewById(R.id.lifeLineTextID)).getText().toString());

        lifeLines.findViewById(R.id.lifeLinePackage3ID).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bkashButtonID).performClick();
        assertTrue(lifeLines.isFinishing());
        BkashActivity checkout = Host.nextScreen();
        assertEquals("LifeLineActivity", checkout.getIntent().getStringExtra("activityName"));
        assertEquals("10", checkout.getIntent().getStringExtra("howMuch"));
        assertEquals(5, server.lifelines(uid));

        WebView page = checkout.findViewById(R.id.webView);
        ((BkashJavaScriptInterface) shadowOf(page).getJavascriptInterface("PaymentData"))
                .OnPaymentSuccess("PaymentID= Q4M8 & TransactionID= 7XY2ZK & Amount= 10");
        PaymentSuccessActivity success = Host.nextScreen();

        assertEquals(23, server.lifelines(uid));
        assertEquals(1000, server.coins(uid));
        Dialog finish = ShadowDialog.getLatestDialog();
        assertTrue(finish instanceof DialogBoxPaymentFinish);
        assertTrue(((TextView) finish.findViewById(R.id.detailsTextID)).getText().toString().contains(" 18 "));
        finish.findViewById(R.id.yesButtonID).performClick();
        assertTrue(success.isFinishing());
        LifeLineActivity again = Host.nextScreen();
        assertEquals("23", ((TextView) again.findViewById(R.id.lifeLineTextID)).getText().toString());
    }

    @Test
    public void openedFromAGameBackReturnsToTheGame() {
        home.findViewById(R.id.dailyChallengeButtonID).performClick();
        Host.settle();
        RecyclerView categories = ShadowDialog.getLatestDialog().findViewById(R.id.categoryRecycler);
        categories.getChildAt(0).findViewById(R.id.category_card).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButtonID).performClick();
        DailyGameActivity game = Host.nextScreen();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Host.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125)); // ten questions left to time out
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed instanceof LifeLineUseDialogBox);

        failed.findViewById(R.id.buyLifeLineButtonID).performClick();
        LifeLineActivity lifeLines = Host.nextScreen();
        assertEquals("DailyGame", lifeLines.getIntent().getStringExtra("flag"));
        lifeLines.findViewById(R.id.backButtonID).performClick();

        assertTrue(lifeLines.isFinishing());
        assertNull(Host.nextScreen());
        assertFalse(game.isFinishing());
        assertEquals(600, server.coins(uid));
        assertEquals(5, server.lifelines(uid));
    }
}
