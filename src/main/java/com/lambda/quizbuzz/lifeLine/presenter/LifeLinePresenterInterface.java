/*
 * Callback pair receiving either a life count or an error message.
 */
package com.lambda.quizbuzz.lifeLine.presenter;

public interface LifeLinePresenterInterface {
    void CurrentLife(int life);
    void onError(String s);
}
