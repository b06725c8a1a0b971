/*
 * Receives the coin amount that CoinModel parsed, or a bare error signal without its message.
 */
package com.lambda.quizbuzz.coin.model;

public interface CoinModelInterface {
    void onSuccess(int amount);
    void onError();
}
