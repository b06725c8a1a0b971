/*
 * On each broadcast it receives, shows a short toast and logs under the NET tag whether the device
 * has an active network that is connected or connecting.
 */
package com.lambda.quizbuzz.network.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        System.out.println("connectivity is not initialized ");

        boolean isConnected;
        Toast.makeText(context, "connectivity checking", Toast.LENGTH_SHORT).show();

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network means there is no default network, so it counts as not connected;
        // a network that is still connecting counts as connected.
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        if(isConnected) {
            Log.i("NET", "Connected " + isConnected);
        } else {
            Log.i("NET", "Not Connected " + isConnected);
        }

    }
}
