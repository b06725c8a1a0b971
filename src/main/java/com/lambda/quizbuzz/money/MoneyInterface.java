/*
 * Callback receiving a fetched total money amount or a bare failure.
 */
package com.lambda.quizbuzz.money;

public interface MoneyInterface {
    void onSuccess(int totalMoney);
    void onError();
}
