/*
 * Walks a signed-in user from home to the payment screen and opens its number form in setUp, then
 * submits payment numbers to the test server. submit types a number, presses submit and settles,
 * returning the field so a caller can read its error. The tests check three things: an accepted
 * number is stored and shown, back first closes the form while a request is pending, and short or
 * already used numbers are refused.
 */
package com.lambda.quizbuzz.paymentTypeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.SuccessfulDialogBox;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentTypeActivityTest {

    private QuizBuzzServer server;
    private String uid;
    private PaymentTypeActivity payment;

    @Before
    public void setUp() {
        server = Host.setUp();
        uid = server.addUser("01799999999", "Shuvo", "Cumilla");
        MainActivity home = Host.startSignedIn(uid, "01799999999", "Shuvo");
        home.findViewById(R.id.payment_ButtonID).performClick();
        payment = Host.nextScreen();
        payment.findViewById(R.id.b_payment).performClick();
        // Idling the main looper lets the form opened by the payment option settle before any test
        // looks up its fields.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText submit(String number) {
        EditText numberText = payment.findViewById(R.id.bKashEditTextID);
        numberText.setText(number);
        payment.findViewById(R.id.submitButtonID).performClick();
        Host.settle();
        return numberText;
    }

    @Test
    public void bkashNumberIsSentAndShown() {
        submit("01812345678");

        assertEquals("01812345678", server.bkashNumber(uid));
        assertEquals("আপনার বিকাশ নাম্বার 01812345678",
                ((TextView) payment.findViewById(R.id.bKashNumberTextID)).getText().toString());
        // A success dialog must be the latest one shown.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SuccessfulDialogBox);
    }

    /* Back while the number is on its way: the form closes first, the screen on the next back. */
    @Test
    public void backClosesTheFormBeforeTheScreen() {
        ((EditText) payment.findViewById(R.id.bKashEditTextID)).setText("01812345678");
        payment.findViewById(R.id.submitButtonID).performClick();
        // Back is pressed before Host.settle, so the request is still pending while the form
        // closes. It must still reach the server and be saved to the "PaymentType" preferences.
        payment.onBackPressed();
        Host.settle();

        assertFalse(payment.isFinishing());
        // A null lookup shows that the form's field has left the screen's view tree.
        assertNull(payment.findViewById(R.id.bKashEditTextID));
        assertEquals("01812345678", server.bkashNumber(uid));
        assertEquals("01812345678", payment.getSharedPreferences("PaymentType", 0).getString("bKashNumber", ""));
        payment.onBackPressed();
        assertTrue(payment.isFinishing());
    }

    @Test
    public void shortOrTakenNumberIsRefused() {
        // Seven digits instead of eleven give an error on the field.
        assertEquals("Please enter 11 digit number.", submit("0181234").getError().toString());

        // Another user is given the number first, so this user's submit takes the taken-number
        // path. It must show a toast, leave no number on the server for this user, and not show
        // the number.
        server.setBkashNumber(server.addUser("01600000000", "Other", "Dhaka"), "01812345678");
        submit("01812345678");
        assertEquals("This number already used.", ShadowToast.getTextOfLatestToast());
        assertNull(server.bkashNumber(uid));
        assertFalse(((TextView) payment.findViewById(R.id.bKashNumberTextID)).getText().toString().contains("01812345678"));
    }
}
