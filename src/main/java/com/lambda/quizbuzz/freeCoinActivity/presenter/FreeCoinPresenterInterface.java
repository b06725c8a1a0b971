/*
 * Contract with two callbacks, one taking an already formatted countdown string.
 */
package com.lambda.quizbuzz.freeCoinActivity.presenter;

public interface FreeCoinPresenterInterface {
    void updateCountDownText(String timeLeftFormatted);
    void setDefaultValue();
}
