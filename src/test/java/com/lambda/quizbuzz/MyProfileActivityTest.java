/*
 * Checks that the profile screen shows the stored profile: the name and phone come from sign-in
 * and the rest from the userData preferences written beforehand. It also checks that back finishes
 * the screen and returns to home.
 */
package com.lambda.quizbuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {

    @Test
    public void drawerShowsTheStoredProfileAndBackReturnsHome() {
        QuizBuzzServer server = Host.setUp();
        String uid = server.addUser("01744444444", "Mitu", "Khulna");
        // These values are written before the home screen starts, so the profile screen finds
        // them. The file name and keys must match the ones MyProfileActivity reads.
        RuntimeEnvironment.getApplication().getSharedPreferences("userData", 0).edit()
                .putString("emailId", "mitu@example.com").putString("dateOfBirth", "3/9/1998")
                .putString("gender", "মহিলা").putString("districtName", "Khulna")
                .putString("profession", "চাকরিজীবী").putString("hobby", "[গান, ভ্রমণ]").apply();
        MainActivity home = Host.startSignedIn(uid, "01744444444", "Mitu");

        home.findViewById(R.id.profileUpdateButtonID).performClick();
        MyProfileActivity profile = Host.nextScreen();

        // The hobby is stored as a list's text with brackets, "[গান, ভ্রমণ]", and is expected on
        // screen without them, as "গান, ভ্রমণ".
        assertEquals("Mitu 01744444444 mitu@example.com 3/9/1998 মহিলা Khulna চাকরিজীবী গান, ভ্রমণ",
                String.join(" ", text(profile, R.id.nameTextID), text(profile, R.id.phoneTextID),
                        text(profile, R.id.emailTextID), text(profile, R.id.birthDateTextID),
                        text(profile, R.id.genderTextID), text(profile, R.id.districtTextID),
                        text(profile, R.id.professionTextID), text(profile, R.id.hobbyTextID)));
        profile.findViewById(R.id.backButtonID).performClick();
        assertTrue(profile.isFinishing());
        assertEquals(MainActivity.class, Host.nextScreen().getClass());
    }

    /**
     * Reads the text of the view with this id; every id passed here must belong to a TextView.
     */
    private static String text(MyProfileActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
