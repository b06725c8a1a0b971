/*
 * Keeps the user's coin balance in one shared instance and passes balance requests to CoinModel,
 * which answers through onSuccess or onError. Each request method stores the caller's view
 * callback before calling the model, so the answer goes to the most recent caller. A new request
 * made before an earlier one answers replaces the earlier callback.
 */
package com.lambda.quizbuzz.coin.presenter;

import android.app.Activity;

import com.lambda.quizbuzz.coin.model.CoinModel;
import com.lambda.quizbuzz.coin.model.CoinModelInterface;

public class ManageCoin implements CoinModelInterface {
    private static ManageCoin manageCoin = new ManageCoin();
    private int currentCoin;
    private CoinViewInterface coinViewInterface;

    public static ManageCoin getInstance() {
        return manageCoin;
    }

    public void lossCoin(int amount, String type, Activity activity, CoinViewInterface coinViewInterface) {
        this.coinViewInterface = coinViewInterface;
        // Spending is checked only against the cached balance. For example, with a balance of 50
        // and an amount of 100, the error is reported and the model is never contacted.
        if (ManageCoin.getInstance().getCurrentCoin() >= amount) {
            CoinModel.sendCoin(amount,"loss",type,this);
        } else {
            coinViewInterface.onCoinError("Insufficient coin");
        }
    }

    public void gainCoin(int amount, String type, CoinViewInterface coinViewInterface) {
        this.coinViewInterface = coinViewInterface;
        CoinModel.sendCoin(amount,"gain",type,this);
    }
    public void currentCoin(CoinViewInterface coinViewInterface) {
        this.coinViewInterface = coinViewInterface;
        CoinModel.getCoin(this);
    }

    @Override
    public void onSuccess(int coins) {
        ManageCoin.getInstance().setCurrentCoin(coins);
        coinViewInterface.onCoinSuccess();
    }

    @Override
    public void onError() {
        // A failed request resets the cached balance to 0, so any later lossCoin of a positive
        // amount is refused until a successful call sets it again.
        ManageCoin.getInstance().setCurrentCoin(0);
        coinViewInterface.onCoinError("Network Error");
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }
}
