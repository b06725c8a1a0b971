/*
 * Rounds a double by formatting it with the given pattern under US symbols, so the decimal
 * separator is a dot, then parsing it back; 3.14159 with "#.##" gives 3.14.
 */
package com.lambda.quizbuzz.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DoubleFormater {

    public static double doubleFormat(double currentScore, String format) {
        DecimalFormat decimalFormat = new DecimalFormat(format, DecimalFormatSymbols.getInstance(Locale.US));
        String s=decimalFormat.format(currentScore);
        return Double.valueOf(s);
    }
}
