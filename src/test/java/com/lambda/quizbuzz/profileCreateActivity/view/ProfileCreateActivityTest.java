/*
 * Opens the profile creation screen with the phone number passed as the "number" extra, as sign-in
 * hands over an unknown number. Forms are sent through save, which fills name, email and refer
 * code, taps save and settles. A valid save must create a server account and land on home. A
 * malformed email or an unknown refer code must keep the player on this screen.
 */
package com.lambda.quizbuzz.profileCreateActivity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;
import com.lambda.quizbuzz.utils.DialogBoxPaymentFinish;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfileCreateActivityTest {

    private QuizBuzzServer server;
    private ProfileCreateActivity create;

    @Before
    public void setUp() {
        server = Host.setUp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileCreateActivity.class)
                .putExtra("number", "01766666666");
        create = Robolectric.buildActivity(ProfileCreateActivity.class, intent).setup().get();
    }

    private void save(String name, String email, String referCode) {
        ((EditText) create.findViewById(R.id.nameEditTextID)).setText(name);
        ((EditText) create.findViewById(R.id.emailEditTextID)).setText(email);
        ((EditText) create.findViewById(R.id.referCodeEditTextID)).setText(referCode);
        create.findViewById(R.id.profileCreateSaveButtonID).performClick();
        Host.settle();
    }

    @Test
    public void newAccountIsSavedAndWelcomedWithCoins() {
        save("Nadia", "nadia@example.com", "");

        MainActivity home = Host.nextScreen();
        SharedPreferences prefs = create.getSharedPreferences("userData", 0);
        String uid = prefs.getString("uid", "");
        // A new account with no refer code must hold 1000 coins on the server, and home must show
        // the same 1000.
        assertEquals(1000, server.coins(uid));
        assertEquals("Nadia", prefs.getString("name", ""));
        assertEquals("01766666666", prefs.getString("phone", ""));
        // The refer id is only checked to be non-empty, not checked against a fixed value.
        assertTrue(prefs.getString("referID", "").length() > 0);
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof DialogBoxPaymentFinish));
        assertEquals("1000", ((TextView) home.findViewById(R.id.textViewCoin)).getText().toString());
    }

    @Test
    public void badEmailOrReferCodeIsRefused() {
        EditText email = create.findViewById(R.id.emailEditTextID);
        // "nadia@" has nothing after the at sign and is refused with an email error.
        save("Nadia", "nadia@", "");
        assertEquals("Enter valid email", email.getError().toString());

        // With the email left empty and an unknown refer code, the error lands on the refer-code
        // field and no screen is started.
        save("Nadia", "", "NO-SUCH-CODE");
        EditText referCode = create.findViewById(R.id.referCodeEditTextID);
        assertEquals("Enter valid refer code", referCode.getError().toString());
        assertNull(Host.nextScreen());
    }
}
