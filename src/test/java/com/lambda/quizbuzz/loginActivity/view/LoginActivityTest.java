/*
 * Drives the phone-number sign-in screen against a fresh QuizBuzzServer from Host.setUp. A number
 * is typed and confirmed, the code the server texted is read back from its SMS log, and that code
 * is typed in. sendCode, codeSentTo and typeCode must run in that order, because a code can only
 * be read after its send has been settled. Each test then checks where the flow leads through
 * Host.nextScreen, and what the screen shows or saves.
 */
package com.lambda.quizbuzz.loginActivity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.profileCreateActivity.view.ProfileCreateActivity;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private QuizBuzzServer server;
    private LoginActivity login;

    @Before
    public void setUp() {
        server = Host.setUp();
        // setup() takes the activity through create, start and resume, so its views can be found
        // and clicked straight away in every test.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void sendCode(String phone) {
        ((EditText) login.findViewById(R.id.phoneEditTextID)).setText(phone);
        login.findViewById(R.id.loginConfirmButtonID).performClick();
        // Every send ends with Host.settle, so callers never settle on their own before reading
        // the SMS log or checking errors and visibility.
        Host.settle();
    }

    private String codeSentTo(String phone) {
        // The SMS log is looked up by the number with 88 put in front. The text must hold "Code: "
        // and four digits, and group 1 is only the digits: a message "Code: 4821" gives "4821".
        Matcher code = Pattern.compile("Code: (\\d{4})").matcher(server.lastSms("88" + phone));
        code.find();
        return code.group(1);
    }

    /**
     * There is no settle after the click, so the tests check the next screen or the field error
     * right after typing.
     */
    private void typeCode(String code) {
        ((EditText) login.findViewById(R.id.otpEditTextID)).setText(code);
        login.findViewById(R.id.confirmButtonID).performClick();
    }

    @Test
    public void knownNumberSignsInToHome() {
        // addUser returns the uid the server assigned, and the sign-in must later save that same
        // uid in the preferences.
        String uid = server.addUser("01722222222", "Karim", "Sylhet");
        sendCode("01722222222");
        assertEquals(View.VISIBLE, login.findViewById(R.id.otpLayoutID).getVisibility());

        typeCode(codeSentTo("01722222222"));

        assertEquals(MainActivity.class, Host.nextScreen().getClass());
        // After a known number signs in, the "userData" preferences must hold the server's uid,
        // name and district. No toast may have been shown.
        SharedPreferences prefs = login.getSharedPreferences("userData", 0);
        assertEquals(uid, prefs.getString("uid", ""));
        assertEquals("Karim", prefs.getString("name", ""));
        assertEquals("Sylhet", prefs.getString("districtName", ""));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownNumberGoesToRegistration() {
        // Removes the mobile network entry from the shadowed connectivity service. The
        // registration path must still complete with that entry gone.
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        sendCode("01733333333");
        typeCode(codeSentTo("01733333333"));

        ProfileCreateActivity create = Host.nextScreen();
        assertEquals("01733333333", create.getIntent().getStringExtra("number"));
    }

    /* A Bangla device writes its digits as ০১২৩; the player types the code on a digit keyboard. */
    @Test
    @Config(qualifiers = "bn")
    public void codeFromABanglaDeviceCanBeTyped() {
        sendCode("01766666666");
        typeCode(codeSentTo("01766666666"));
        assertEquals(ProfileCreateActivity.class, Host.nextScreen().getClass());
    }

    @Test
    public void badNumberOrCodeIsRefused() {
        EditText phone = login.findViewById(R.id.phoneEditTextID);
        EditText pin = login.findViewById(R.id.otpEditTextID);
        sendCode("");
        assertEquals("Enter phone number", phone.getError().toString());
        // Ten digits instead of eleven change the field error. No SMS may reach the server's log
        // for that number, looked up with 88 in front as codeSentTo does.
        sendCode("0174444444");
        assertEquals("number digit should be 11", phone.getError().toString());
        assertNull(server.lastSms("880174444444"));

        sendCode("01744444444");
        typeCode("");
        assertEquals("Enter verification code", pin.getError().toString());
        String code = codeSentTo("01744444444");
        // Picks a code sure to differ from the real one: if the sent code is 0000 the test types
        // 1111, otherwise it types 0000.
        typeCode(code.equals("0000") ? "1111" : "0000");
        assertEquals("code not match", pin.getError().toString());
        assertNull(Host.nextScreen());

        // With the SMS endpoint failing, back returns to the phone step and a new number is sent.
        // The failure must show a toast and leave both the progress layout and the code panel
        // gone.
        server.fail("smsapi", true);
        login.findViewById(R.id.backButtonID).performClick();
        sendCode("01744444445");
        assertEquals("Network Error please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.progress_bar_layout).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.otpLayoutID).getVisibility());
    }

    @Test
    public void codeCanBeResentAfterTheTimer() {
        sendCode("01755555555");
        View resend = login.findViewById(R.id.resendButtonID);
        assertEquals(View.INVISIBLE, resend.getVisibility());

        // Runs 101 seconds of main-looper time. The resend button is invisible right after sending
        // and must be visible by then, so the countdown has to end within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(101));
        assertEquals(View.VISIBLE, resend.getVisibility());
        resend.performClick();
        // The resend is settled before the log is read, so the code typed next is read after the
        // resend.
        Host.settle();

        typeCode(codeSentTo("01755555555"));
        assertEquals(ProfileCreateActivity.class, Host.nextScreen().getClass());
    }
}
