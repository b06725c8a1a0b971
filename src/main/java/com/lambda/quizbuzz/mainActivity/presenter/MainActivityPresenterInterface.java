/*
 * Callbacks a presenter uses to report a game-chance check's outcome.
 */
package com.lambda.quizbuzz.mainActivity.presenter;

public interface MainActivityPresenterInterface {
    void onGameCheckSuccess(int totalChances);
    void onGameCheckError(String message);
}
