package com.lambda.quizbuzz.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/* Photo URLs travel to and from the API as Base64 text. */
public class Encode {

    private static final Pattern BASE64 = Pattern.compile("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=)?$");

    public static String encodeValue(String value) {
        if (value == null) {
            return null;
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /* Returns the value unchanged when it is not Base64 (e.g. a plain URL). */
    public static String decodeValue(String value) {
        if (value == null || !BASE64.matcher(value).matches()) {
            return value;
        }
        try {
            return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }
}
