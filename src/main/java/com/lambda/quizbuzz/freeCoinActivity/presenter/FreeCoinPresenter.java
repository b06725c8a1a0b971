/*
 * Runs a one-hour countdown for the free-coin screen and keeps it going across stops by saving its
 * state to the "prefs" SharedPreferences. resetTimer restarts from the full hour. onStop saves the
 * remaining time, the running flag and the wall-clock end time, then cancels the timer. onStart
 * reads them back and recomputes the remaining time from the saved end time, so time spent away
 * still counts. Each tick sends an mm:ss string to the interface, and expiry calls its
 * setDefaultValue.
 */
package com.lambda.quizbuzz.freeCoinActivity.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;

import java.util.Locale;

public class FreeCoinPresenter {
    /**
     * One hour in milliseconds; also the remaining time used when nothing has been saved yet.
     */
    private static final long START_TIME_IN_MILLIS = 3600000;
    private Activity activity;
    private FreeCoinPresenterInterface coinPresenterInterface;
    private CountDownTimer mCountDownTimer;
    private boolean mTimerRunning;
    private long mTimeLeftInMillis;
    private long mEndTime;

    public FreeCoinPresenter(FreeCoinPresenterInterface freeCoinPresenterInterface, Activity activity) {
        this.coinPresenterInterface = freeCoinPresenterInterface;
        this.activity = activity;
    }

    public void resetTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        mTimeLeftInMillis = START_TIME_IN_MILLIS;
        updateCountDownText();
        startTimer();
    }

    public void startTimer() {
        Log.i("myTime", "startTimer: ");
        // The absolute end time is recorded so onStart can derive the remaining time from the
        // clock instead of trusting the last tick value.
        mEndTime = System.currentTimeMillis() + mTimeLeftInMillis;
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;

                Log.i("myTime", "onTick: " + mTimeLeftInMillis);
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                mTimerRunning = false;

                Log.i("myTime", "onFinish: " + mTimeLeftInMillis);
                coinPresenterInterface.setDefaultValue();
            }
        }.start();

        mTimerRunning = true;
    }

    private void updateCountDownText() {
        // Example: 3599000 ms is 3599 s, giving 59 minutes and 59 seconds, formatted "59:59"; a
        // full hour shows "60:00" because minutes are not capped at 59.
        int minutes = (int) (mTimeLeftInMillis / 1000) / 60;
        int seconds = (int) (mTimeLeftInMillis / 1000) % 60;

        String timeLeftFormatted = String.format(Locale.getDefault(),
                "%02d:%02d", minutes, seconds);

        Log.i("myTime", "updateCountDownText: " + timeLeftFormatted);
        coinPresenterInterface.updateCountDownText(timeLeftFormatted);
    }

    public void onStop() {
        SharedPreferences pref = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putLong("millisLeft", mTimeLeftInMillis);
        editor.putBoolean("timerRunning", mTimerRunning);
        editor.putLong("endTime", mEndTime);
        editor.apply();

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public void onStart() {
        SharedPreferences pref = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);

        mTimeLeftInMillis = pref.getLong("millisLeft", START_TIME_IN_MILLIS);
        mTimerRunning = pref.getBoolean("timerRunning", false);

        // Shows the saved or default time before the running check, so a stopped timer still
        // displays a value.
        updateCountDownText();

        if (mTimerRunning) {
            mEndTime = pref.getLong("endTime", 0);
            // Example: if the saved end time was ten minutes ago, this is negative, so it is
            // clamped to 0 and the timer is treated as finished instead of restarted.
            mTimeLeftInMillis = mEndTime - System.currentTimeMillis();

            if (mTimeLeftInMillis < 0) {
                mTimeLeftInMillis = 0;
                mTimerRunning = false;
                updateCountDownText();
                coinPresenterInterface.setDefaultValue();
            } else {
                startTimer();
            }
        }
    }
}
