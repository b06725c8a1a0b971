/*
 * Checks the refer screen. The code stored under referID is shown, Copy puts it at the start of
 * the clipboard text with a toast, and Share starts a chooser wrapping a SEND intent whose text
 * also begins with the code.
 */
package com.lambda.quizbuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReferActivityTest {

    @Test
    public void referCodeIsShownCopiedAndShared() {
        QuizBuzzServer server = Host.setUp();
        String uid = server.addUser("01733333333", "Tanvir", "Dhaka");
        // The server gives each user a ref_code; the test saves it under the key the app reads.
        String code = server.profile(uid).get("ref_code");
        RuntimeEnvironment.getApplication().getSharedPreferences("userData", 0).edit().putString("referID", code).apply();
        MainActivity home = Host.startSignedIn(uid, "01733333333", "Tanvir");

        home.findViewById(R.id.referButtonID).performClick();
        ReferActivity refer = Host.nextScreen();
        assertEquals(code, ((TextView) refer.findViewById(R.id.referTextViewID)).getText().toString());

        refer.findViewById(R.id.copyButtonID).performClick();
        ClipboardManager clipboard = (ClipboardManager) refer.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the prefix is checked: the code, then a space, then whatever text follows.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(code + " "));
        assertEquals("Code copy successfully", ShadowToast.getTextOfLatestToast());

        refer.findViewById(R.id.shareButtonID).performClick();
        // getNextStartedActivity returns the chooser itself, not the SEND intent it wraps.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(code + " "));
    }
}
