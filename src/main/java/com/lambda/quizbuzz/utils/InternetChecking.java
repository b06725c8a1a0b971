/*
 * Reports whether the mobile or Wi-Fi network is in the CONNECTED state; other network types are
 * not consulted, and a missing NetworkInfo counts as disconnected.
 */
package com.lambda.quizbuzz.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetChecking {
    public static boolean isInternetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // && binds tighter than ||, so each null check guards only its own getState call.
        return (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED ||
                wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);
    }
}
