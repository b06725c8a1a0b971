/*
 * Hands a URL to whatever app handles ACTION_VIEW for it, and shows a short toast instead of
 * crashing when no such app is installed.
 */
package com.lambda.quizbuzz.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class MyBrowser {

    public static void open(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            MyToast.makeToast(activity, "No browser found");
        }
    }
}
