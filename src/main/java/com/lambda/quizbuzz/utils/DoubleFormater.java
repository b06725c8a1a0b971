package com.lambda.quizbuzz.utils;

import java.text.DecimalFormat;

public class DoubleFormater {

    public static double doubleFormat(double currentScore, String format) {
        DecimalFormat decimalFormat = new DecimalFormat(format);
        String s=decimalFormat.format(currentScore);
        return Double.valueOf(s);
    }
}
