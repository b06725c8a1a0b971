/*
 * Declares one no-argument callback, onClickNextDialog, which implementing classes must supply.
 */
package com.lambda.quizbuzz.game.view;

public interface NextLevelOnClick {
    void onClickNextDialog();
}
