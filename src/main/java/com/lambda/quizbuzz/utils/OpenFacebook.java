package com.lambda.quizbuzz.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class OpenFacebook {

    private static final String FACEBOOK_URL = "https://www.facebook.com/sampletriviapage";

    /* The page in the Facebook app when it is installed, else in the browser. */
    public static String getFacebookPageURL(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL;
        }
    }
}
