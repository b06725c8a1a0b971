/*
 * Signs a user in on the home screen and follows each link it offers. Three taps must each start
 * an external view intent, read back in tap order by nextView. The feedback and play buttons open
 * in-app screens taken from Host.nextScreen. For the in-app web page, the test also feeds the web
 * client a failed sub-resource load and checks that the page stays open without a toast.
 */
package com.lambda.quizbuzz.mainActivity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.WebActivity;
import com.lambda.quizbuzz.howToPlayActivity.HowPlayActivity;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityLinksTest {

    @Test
    public void drawerAndSponsorLinksOpenTheirPages() {
        QuizBuzzServer server = Host.setUp();
        String uid = server.addUser("01588888888", "Lima", "Jashore");
        MainActivity home = Host.startSignedIn(uid, "01588888888", "Lima");

        home.findViewById(R.id.fb_ButtonID).performClick();
        assertEquals("https://www.facebook.com/sampletriviapage", nextView());
        home.findViewById(R.id.ratingItemID).performClick();
        assertEquals("market://details?id=com.lambda.quizbuzz", nextView());
        home.findViewById(R.id.homeAdImageID).performClick();
        // The home ad opens a path under the test server's own url, so the expected value follows
        // whatever server.url() returns.
        assertEquals(server.url() + "ads/title-home-page", nextView());

        home.findViewById(R.id.feedback_ButtonID).performClick();
        WebActivity web = Host.nextScreen();
        WebView page = web.findViewById(R.id.webViewID);
        assertEquals("https://app-site.example/contact", shadowOf(page).getLastLoadedUrl());
        // a sub-resource (an icon, say) that fails to load: a request not for the main frame
        WebResourceRequest icon = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> false);
        // The proxy answers false to every call, so isForMainFrame reports a request outside the
        // main frame. The error argument itself is passed as null.
        shadowOf(page).getWebViewClient().onReceivedError(page, icon, null);
        assertFalse(web.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.play_buttonID).performClick();
        HowPlayActivity howPlay = Host.nextScreen();
        // Each challenge label must match exactly one view in the how-to-play window. The label is
        // passed as the assertion message, so a failure names it.
        for (String challenge : new String[]{"ডেইলি চ্যালেঞ্জ", "লাইভ চ্যালেঞ্জ", "কুইজ-বাজ চ্যালেঞ্জ"}) {
            ArrayList<View> found = new ArrayList<>();
            howPlay.getWindow().getDecorView().findViewsWithText(found, challenge, View.FIND_VIEWS_WITH_TEXT);
            assertEquals(challenge, 1, found.size());
        }
    }

    private static String nextView() {
        // Each call consumes one started activity from the application's queue, so calls must
        // follow the taps in the same order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }
}
