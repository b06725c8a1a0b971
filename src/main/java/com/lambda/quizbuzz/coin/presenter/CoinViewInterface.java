/*
 * Callback pair through which coin operations report success or a text error message.
 */
package com.lambda.quizbuzz.coin.presenter;

public interface CoinViewInterface {
    void onCoinSuccess();
    void onCoinError(String error);
}
