/*
 * Opens the notification list from a signed-in home screen and checks what it shows from the
 * server. openNotifications taps the home button and takes the started NotificationActivity. Each
 * test then reads that screen's list, toast and progress layout after the request has been
 * answered or has failed.
 */
package com.lambda.quizbuzz.notification;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    private QuizBuzzServer server;
    private MainActivity home;

    @Before
    public void setUp() {
        server = Host.setUp();
        String uid = server.addUser("01788888888", "Sumi", "Rajshahi");
        home = Host.startSignedIn(uid, "01788888888", "Sumi");
    }

    @Test
    public void listsTheServersNotifications() {
        server.addNotification("Live Challenge tonight", "The Live Challenge starts at 9 pm.");

        NotificationActivity notifications = openNotifications();
        RecyclerView list = notifications.findViewById(R.id.recyclerview);

        // Two rows are expected: the one added here, and an entry already held by the server that
        // must appear second. The added entry comes first, at position 0.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Live Challenge tonight", text(first, R.id.notificationTitleID));
        assertEquals("The Live Challenge starts at 9 pm.", text(first, R.id.notificationDetailsID));
        // The row date must equal LocalDate.now() in its default year-month-day form, so the entry
        // carries the day the test runs.
        assertEquals(LocalDate.now().toString(), text(first, R.id.dateTextID));
        assertEquals("Welcome to QuizBuzz", text(list.findViewHolderForAdapterPosition(1).itemView,
                R.id.notificationTitleID));
        assertEquals(View.GONE, notifications.findViewById(R.id.progress_bar_layout).getVisibility());
    }

    @Test
    public void failedRequestSaysToCheckTheConnection() {
        // Failing the push-notification endpoint must give the connection toast and still hide the
        // progress layout.
        server.fail("api/push-notification", true);

        NotificationActivity notifications = openNotifications();

        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, notifications.findViewById(R.id.progress_bar_layout).getVisibility());
    }

    private NotificationActivity openNotifications() {
        home.findViewById(R.id.notification_buttonID).performClick();
        return Host.nextScreen();
    }

    private static String text(View row, int id) {
        // Reads a row's text by view id. The cast fails if that id is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
