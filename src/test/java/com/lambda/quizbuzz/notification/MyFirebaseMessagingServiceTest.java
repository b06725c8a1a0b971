/*
 * Checks the push path. A signed-in home screen must subscribe to the "General" topic, and a data
 * message handed to the messaging service must post exactly one notification whose tap opens the
 * home screen. The topic set is read straight out of the FirebaseMessaging instance and emptied
 * first, so only the subscription made by this start is counted.
 */
package com.lambda.quizbuzz.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void homeSubscribesToGeneralAndAPushOpensHome() throws PendingIntent.CanceledException {
        QuizBuzzServer server = Host.setUp();
        String uid = server.addUser("01788888888", "Sumi", "Rajshahi");
        // getField returns the set object itself, so subscriptions made afterwards show up through
        // topics.
        Set<String> topics = ReflectionHelpers.getField(FirebaseMessaging.getInstance(), "topics");
        topics.clear();

        Host.startSignedIn(uid, "01788888888", "Sumi");
        assertTrue(topics.contains("General"));

        Map<String, String> data = new HashMap<>();
        data.put("title", "Live Challenge");
        data.put("message", "Starts in ten minutes.");
        // The title and message travel only in the data map. The posted notification must carry
        // them as its title and text extras.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Live Challenge", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Starts in ten minutes.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the content intent stands in for a tap, and it must start MainActivity.
        notification.contentIntent.send();
        assertEquals(MainActivity.class, Host.nextScreen().getClass());
    }
}
