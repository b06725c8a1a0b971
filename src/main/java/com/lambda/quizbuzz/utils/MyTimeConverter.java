/*
 * Converts between "yyyy-MM-dd HH:mm" text and epoch milliseconds in the device's default time
 * zone, and formats milliseconds as 12-hour text with an AM/PM marker.
 */
package com.lambda.quizbuzz.utils;

import android.text.format.DateFormat;

import java.util.Calendar;

public class MyTimeConverter {

    public MyTimeConverter() {

    }

    // Expects "yyyy-MM-dd HH:mm"; returns 0 when the text cannot be parsed
    public static long dateTimeToMillis(String dateTime) {
        long time = 0;
        try {
            String[] day = dateTime.split(" ");
            String[] date = day[0].split("-");
            String[] timeArray = day[1].split(":");

            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, so "03" becomes 2; seconds are set to zero.
            calendar.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]), Integer.parseInt(timeArray[0]), Integer.parseInt(timeArray[1]), 00);
            // Calendar.getInstance carries the current milliseconds, so they are cleared to make
            // the result depend only on the text.
            calendar.set(Calendar.MILLISECOND, 0);
            time = calendar.getTimeInMillis();

        } catch (Exception e) {

        }


        return time;
    }

    public static String millisToTime(long milisecond) {
        return DateFormat.format("yyyy/MM/dd hh:mm:ss aa", milisecond).toString();
    }
}
