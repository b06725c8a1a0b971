/*
 * Vibrates the device once for the given milliseconds.
 */
package com.lambda.quizbuzz.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class MyVibration {

    public static void makeVibration(Activity activity,int mili){
        Vibrator vibrator=(Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and later take a one-shot VibrationEffect at default strength; older versions use
        // the duration-only vibrate call.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            vibrator.vibrate(VibrationEffect.createOneShot(mili,VibrationEffect.DEFAULT_AMPLITUDE));
        }else {
            vibrator.vibrate(mili);
        }
    }
}
