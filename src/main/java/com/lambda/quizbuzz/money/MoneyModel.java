/*
 * Fetches the current user's total money for the user id held in Config, through a fresh
 * NetworkCall, and forwards the result to a MoneyInterface. The error message is dropped because
 * onError takes none.
 */
package com.lambda.quizbuzz.money;

import com.lambda.quizbuzz.network.NetworkCall;
import com.lambda.quizbuzz.network.ResponseCallback;
import com.lambda.quizbuzz.utils.Config;

public class MoneyModel {
    public static void getTotalMoney(MoneyInterface moneyInterface){
        NetworkCall networkCall=new NetworkCall();
        networkCall.getTotalMoney(new ResponseCallback<TotalMoneyModel>() {
            @Override
            public void onSuccess(TotalMoneyModel totalMoneyModel) {
                // totalTaka is an Integer unboxed into an int here, so a null value throws
                // NullPointerException.
                moneyInterface.onSuccess(totalMoneyModel.getTotalTaka());
            }

            @Override
            public void onError(String message) {
                moneyInterface.onError();
            }
        }, Config.getInstanceConfig().getUserId());
    }
}
