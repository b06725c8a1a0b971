/*
 * Rewrites a whole-number string with Bengali digits, keeping a leading minus sign. getNumber
 * handles the sign and the parsing, and englishToBangla turns the value into digits.
 */
package com.lambda.quizbuzz.utils;

public class TextConverter {

    public String getNumber(String text) {
        // Empty text, or a lone "-", yields an empty string; any other non-numeric text makes
        // Long.parseLong throw NumberFormatException.
        if (!text.equals("")) {
            if (!text.contains("-")) {
                // Parsing to long drops leading zeros, so "007" becomes "৭".
                return  englishToBangla(Long.parseLong(text));
            } else {
                StringBuilder digits = new StringBuilder(text);
                // contains matches a minus anywhere, but only the first character is removed, so a
                // minus elsewhere reaches parseLong and throws.
                digits.deleteCharAt(0);
                if (!digits.toString().equals("")) {
                    return "-" + englishToBangla(Long.parseLong(digits.toString()));
                }
            }
        }

        return "";
    }
    private String englishToBangla(long num) {
        String bangla = "";
        // Digits are collected from the least significant one, then reversed
        while (num >= 0) {
            if (num == 0) {
                bangla = bangla.isEmpty() ? "০" : bangla;
                break;
            }
            long n = num % 10;
            num = num / 10;
            if (n == 0) {
                bangla = bangla + "০";
            } else if (n == 1) {
                bangla = bangla + "১";
            } else if (n == 2) {
                bangla = bangla + "২";
            } else if (n == 3) {
                bangla = bangla + "৩";
            } else if (n == 4) {
                bangla = bangla + "৪";
            } else if (n == 5) {
                bangla = bangla + "৫";
            } else if (n == 6) {
                bangla = bangla + "৬";
            } else if (n == 7) {
                bangla = bangla + "৭";
            } else if (n == 8) {
                bangla = bangla + "৮";
            } else {
                bangla = bangla + "৯";
            }
        }

        StringBuilder s = new StringBuilder(bangla);
        return s.reverse().toString();
    }
}
