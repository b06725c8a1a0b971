/*
 * Checks that switching both toggles off saves 0 under sound and vibration in the settings
 * preferences. It also checks that a newly opened settings screen shows both switches off.
 */
package com.lambda.quizbuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.appcompat.widget.SwitchCompat;

import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void switchedOffSoundAndVibrationStayOff() {
        QuizBuzzServer server = Host.setUp();
        String uid = server.addUser("01722222222", "Jui", "Barishal");
        MainActivity home = Host.startSignedIn(uid, "01722222222", "Jui");

        home.findViewById(R.id.setting_ButtonID).performClick();
        SettingActivity settings = Host.nextScreen();
        SwitchCompat sound = settings.findViewById(R.id.soundSwitchID);
        SwitchCompat vibration = settings.findViewById(R.id.vibrationSwitchID);
        // Both switches start on for a new user.
        assertTrue(sound.isChecked() && vibration.isChecked());
        sound.performClick();
        vibration.performClick();

        SharedPreferences stored = settings.getSharedPreferences("settings", 0);
        // A missing key would give the default 1 and fail the check, so a 0 proves the value was
        // written.
        assertEquals(0, stored.getInt("sound", 1));
        assertEquals(0, stored.getInt("vibration", 1));
        // Back closes this screen; opening it again from home builds a new activity that has to
        // read the stored values.
        settings.findViewById(R.id.back_button).performClick();
        home.findViewById(R.id.setting_ButtonID).performClick();
        SettingActivity again = Host.nextScreen();
        assertFalse(((SwitchCompat) again.findViewById(R.id.soundSwitchID)).isChecked());
        assertFalse(((SwitchCompat) again.findViewById(R.id.vibrationSwitchID)).isChecked());
    }
}
