/*
 * Reaches the profile update form through home and the profile screen, then fills it in two steps.
 * The first step holds name, gender, district, birth date and photo. Next reveals the tag step
 * with profession and hobby check boxes, whose check button sends the update. pickBirthDate opens
 * the date dialog, sets the picker and confirms it. The tests check the fields sent to the server,
 * the saved preferences and the profile screen shown afterwards, and that missing fields or a
 * failed request leave the player here with nothing changed.
 */
package com.lambda.quizbuzz.updateActivity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lambda.quizbuzz.MyProfileActivity;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;
import com.lambda.quizbuzz.utils.Encode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileUpdateActivityTest {

    private QuizBuzzServer server;
    private String uid;
    private ProfileUpdateActivity update;

    @Before
    public void setUp() {
        server = Host.setUp();
        // The user starts with an empty district and the name "Rafi". That name is later checked
        // as unchanged after a failed update.
        uid = server.addUser("01755555555", "Rafi", "");
        MainActivity home = Host.startSignedIn(uid, "01755555555", "Rafi");
        home.findViewById(R.id.profileUpdateButtonID).performClick();
        MyProfileActivity profile = Host.nextScreen();
        profile.findViewById(R.id.profileUpdateButtonID).performClick();
        update = Host.nextScreen();
    }

    /**
     * month is one-based, while DatePicker counts months from zero. So 5 is passed as 4, and the
     * date is later read back as "17/5/1995".
     */
    private void pickBirthDate(int year, int month, int day) {
        update.findViewById(R.id.cardViewDatePickerID).performClick();
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePickerID)).updateDate(year, month - 1, day);
        ShadowDialog.getLatestDialog().findViewById(R.id.datePickerOkButtonID).performClick();
    }

    @Test
    public void updatedProfileIsSentSavedAndShown() {
        ((EditText) update.findViewById(R.id.nameUpdateEditTextID)).setText("Rafiq Islam");
        update.findViewById(R.id.femaleRadioButtonID).performClick();
        String[] districts = update.getResources().getStringArray(R.array.bd_districts);
        // The Sylhet index is looked up in R.array.bd_districts rather than written as a fixed
        // number.
        int sylhet = Arrays.asList(districts).indexOf("Sylhet");
        ((Spinner) update.findViewById(R.id.spinnerDistrictID)).setSelection(sylhet);
        Host.settle();
        pickBirthDate(1995, 5, 17);

        update.findViewById(R.id.profile_image).performClick();
        // The photo tap must start an activity for result. The test answers it with a content URI
        // whose stream yields three bytes, registering that stream before delivering the result.
        ShadowActivity.IntentForResult picker = shadowOf(update).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(update.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(update).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // Next leads to the tag step. Passion 6 and hobbies 1 and 12 are then checked before the
        // check button sends the update.
        update.findViewById(R.id.updateNextButtonID).performClick();
        update.findViewById(R.id.passionCheckBox_6ID).performClick();
        update.findViewById(R.id.hobbyCheckBox_1ID).performClick();
        update.findViewById(R.id.hobbyCheckBox_12ID).performClick();
        update.findViewById(R.id.updateCheckButtonID).performClick();
        Host.settle();

        MyProfileActivity profile = Host.nextScreen();
        SharedPreferences prefs = update.getSharedPreferences("userData", 0);
        String photo = prefs.getString("imageUrl", "");
        Map<String, String> sent = server.profile(uid);
        assertEquals("Rafiq Islam", sent.get("par_name"));
        // The female button is sent as "মহিলা", and the date is sent as day/month/year without
        // zero padding.
        assertEquals("মহিলা", sent.get("gender"));
        assertEquals("Sylhet", sent.get("district"));
        assertEquals("17/5/1995", sent.get("par_dob"));
        assertEquals("অন্যান্য", sent.get("profession"));
        // Hobbies reach the server in bracketed list form. The profile shows them joined by a
        // comma without brackets.
        assertEquals("[বই পড়া, কুইজ]", sent.get("hobby"));
        // The photo is sent encoded, and decoding it gives the path saved in preferences. That
        // path must be a file URI, so the picked content ends up as a local file rather than its
        // content URI.
        assertEquals(photo, Encode.decodeValue(sent.get("photo")));
        assertEquals("file", Uri.parse(photo).getScheme());
        assertEquals("Rafiq Islam", prefs.getString("name", ""));
        assertEquals("Sylhet", prefs.getString("districtName", ""));
        assertEquals("Rafiq Islam", text(profile, R.id.nameTextID));
        assertEquals("17/5/1995", text(profile, R.id.birthDateTextID));
        assertEquals("মহিলা", text(profile, R.id.genderTextID));
        assertEquals("Sylhet", text(profile, R.id.districtTextID));
        assertEquals("বই পড়া, কুইজ", text(profile, R.id.hobbyTextID));
    }

    @Test
    public void missingFieldsOrAFailedUpdateKeepThePlayerHere() {
        // Checks run in the order name, gender, birth date, and each press of next reports the
        // first one missing. The tag layout stays gone until all three pass.
        EditText name = update.findViewById(R.id.nameUpdateEditTextID);
        name.setText("");
        update.findViewById(R.id.updateNextButtonID).performClick();
        assertEquals("Enter your name", name.getError().toString());

        name.setText("Rafiq");
        update.findViewById(R.id.updateNextButtonID).performClick();
        assertEquals("Please select gender", ShadowToast.getTextOfLatestToast());
        update.findViewById(R.id.maleRadioButtonID).performClick();
        update.findViewById(R.id.updateNextButtonID).performClick();
        assertEquals("Please select date of birth", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, update.findViewById(R.id.tagLayoutID).getVisibility());

        pickBirthDate(2000, 1, 2);
        update.findViewById(R.id.updateNextButtonID).performClick();
        assertEquals(View.VISIBLE, update.findViewById(R.id.tagLayoutID).getVisibility());
        update.findViewById(R.id.updateCheckButtonID).performClick();
        assertEquals("please select profession", ShadowToast.getTextOfLatestToast());
        // Checking and then unchecking passion 1 leaves no profession. The toast count must rise
        // by exactly one, which shows a new toast with the same text appeared rather than the old
        // one being read again.
        int toasts = ShadowToast.shownToastCount();
        update.findViewById(R.id.passionCheckBox_1ID).performClick();
        update.findViewById(R.id.passionCheckBox_1ID).performClick();
        update.findViewById(R.id.updateCheckButtonID).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("please select profession", ShadowToast.getTextOfLatestToast());

        SharedPreferences prefs = update.getSharedPreferences("userData", 0);
        // A remote imageUrl is saved first and the update endpoint is made to fail. Passion 1 is
        // toggled off again and passion 2 checked, so the request carries passion 2 only.
        prefs.edit().putString("imageUrl", server.url() + "images/rafi.png").apply();
        server.fail("api/user-details-update", true);
        update.findViewById(R.id.passionCheckBox_1ID).performClick();
        update.findViewById(R.id.passionCheckBox_1ID).performClick();
        update.findViewById(R.id.passionCheckBox_2ID).performClick();
        update.findViewById(R.id.updateCheckButtonID).performClick();
        Host.settle();
        assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextScreen());
        // After the failure, the server still holds the old name and the preferences still hold it
        // too.
        assertEquals("Rafi", server.profile(uid).get("par_name"));
        assertEquals("Rafi", prefs.getString("name", ""));

        server.fail("api/user-details-update", false);
        // With the endpoint working again, the same check button succeeds. Passion 2 is sent as
        // "চাকরিজীবী", and the remote photo url is sent encoded and kept unchanged in preferences.
        update.findViewById(R.id.updateCheckButtonID).performClick();
        assertEquals(MyProfileActivity.class, Host.nextScreen().getClass());
        assertEquals("চাকরিজীবী", server.profile(uid).get("profession"));
        assertEquals(server.url() + "images/rafi.png", Encode.decodeValue(server.profile(uid).get("photo")));
        assertEquals(server.url() + "images/rafi.png", prefs.getString("imageUrl", ""));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
