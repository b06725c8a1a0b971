/*
 * Shows the message briefly in a short-duration toast, using the activity as its context.
 */
package com.lambda.quizbuzz.utils;

import android.app.Activity;
import android.widget.Toast;

public class MyToast {

    public static void makeToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
