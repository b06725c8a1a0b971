/*
 * getMoney only builds a NetworkCall and returns nothing.
 */
package com.lambda.quizbuzz.utils;

import com.lambda.quizbuzz.network.NetworkCall;

public class MoneyManagmentPresenter {

    public void getMoney() {
        NetworkCall networkCall = new NetworkCall();
    }
}
