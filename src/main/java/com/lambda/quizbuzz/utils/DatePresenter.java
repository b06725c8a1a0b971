/*
 * Callback interface through which a date is delivered as plain text.
 */
package com.lambda.quizbuzz.utils;

public interface DatePresenter {
    void date(String date);
}
