/*
 * The start of the app on this machine: the stand-in server up, the app pointed at it, and SplashActivity launched
 * under Robolectric (the host) as a fresh install; with -Dquizbuzz.start=home a signed-in user is stored first.
 * Prints each screen the app shows (its class and visible texts) until it rests. Run it as the README says.
 */
package com.lambda.quizbuzz.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lambda.quizbuzz.SplashActivity.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizBuzzStart {

    @Test
    public void start() {
        QuizBuzzServer server = Host.setUp();
        System.out.println("QuizBuzz stand-in server at " + server.url());
        if ("home".equals(System.getProperty("quizbuzz.start"))) {
            String phone = "01711000000";
            Host.storeUser(server.addUser(phone, "Start User", "Dhaka"), phone, "Start User");
        }
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        List<Dialog> printed = new ArrayList<>();
        while (screen != null) {
            Host.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            print(screen.getClass().getName(), screen.getWindow().getDecorView());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && !printed.contains(dialog)) {
                    printed.add(dialog);
                    print("  dialog " + dialog.getClass().getName(), dialog.getWindow().getDecorView());
                }
            }
            screen = Host.nextScreen();
        }
        System.out.println("The app rests.");
    }

    private static void print(String name, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
