/*
 * The host's part of a run under Robolectric, as a device would do it: the network connected, media for the
 * app's raw sounds, the stand-in QuizBuzz server started and the app pointed at it, replies waited for, and each
 * screen that the app starts brought up. Used by QuizBuzzStart and the tests.
 */
package com.lambda.quizbuzz.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.SplashActivity.view.SplashActivity;
import com.lambda.quizbuzz.network.OtpApiClient;
import com.lambda.quizbuzz.network.RetrofitApiClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import okhttp3.OkHttpClient;

public class Host {

    public static QuizBuzzServer setUp() {
        QuizBuzzServer server = QuizBuzzServer.shared();
        server.reset();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    type, 0, true, NetworkInfo.State.CONNECTED));
        }
        for (int sound : new int[]{R.raw.time_tick, R.raw.right_music, R.raw.wrong_music}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        return server;
    }

    /* A user stored on the device, as a sign-in leaves it. */
    public static void storeUser(String uid, String phone, String name) {
        RuntimeEnvironment.getApplication().getSharedPreferences("userData", Context.MODE_PRIVATE).edit()
                .putString("uid", uid).putString("phone", phone).putString("name", name).apply();
    }

    /* A stored user's start at SplashActivity: the screen it lands on (the home screen). */
    public static <T extends Activity> T startSignedIn(String uid, String phone, String name) {
        storeUser(uid, phone, name);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return nextScreen();
    }

    /* Runs the main looper until no request is under way and nothing is due. */
    public static void settle() {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (inFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("the app did not settle");
    }

    private static int inFlight() {
        return ((OkHttpClient) RetrofitApiClient.getClient().callFactory()).dispatcher().runningCallsCount()
                + ((OkHttpClient) OtpApiClient.getClient().callFactory()).dispatcher().runningCallsCount();
    }

    /* The next screen the app started, brought up; null when it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T nextScreen() {
        settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(screen, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
