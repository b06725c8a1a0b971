/*
 * Reads on/off switches from the private settings preferences, where an int of 1 means on; a
 * missing key defaults to 1, so both features start enabled.
 */
package com.lambda.quizbuzz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class MySettings {
    private static SharedPreferences sharedPreferences;

    public static boolean isVibrationOn(Activity activity) {
        sharedPreferences = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("vibration", 1) == 1;
    }

    public static boolean isSoundOn(Activity activity) {
        sharedPreferences = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("sound", 1) == 1;
    }
}
