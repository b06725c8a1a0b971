/*
 * Static helpers that issue the life-line network requests for the user id held in Config. They
 * hand each reply, success or error, back to the presenter callback passed in.
 */
package com.lambda.quizbuzz.lifeLine.model;

import com.lambda.quizbuzz.lifeLine.presenter.LifeLinePresenterInterface;
import com.lambda.quizbuzz.network.NetworkCall;
import com.lambda.quizbuzz.network.ResponseCallback;
import com.lambda.quizbuzz.utils.Config;

public class LifeLineModel {
    public static void getCurrentLife(LifeLinePresenterInterface linePresenterInterface)  {
        new NetworkCall().getLifeLine(new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                    linePresenterInterface.CurrentLife(response);
            }
            @Override
            public void onError(String response) {
                linePresenterInterface.onError(response);
            }
        },Config.getInstanceConfig().getUserId());
    }
    /**
     * Sends a change of lifeLineCount tagged with action and reason. The integer reply goes to
     * CurrentLife exactly as a fetched count does, so callers treat it as the new current total.
     */
    public static void sendLifeLine(int lifeLineCount, String action, String reason, LifeLinePresenterInterface linePresenterInterface)  {
        new NetworkCall().sendLifeLine(new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                linePresenterInterface.CurrentLife(response);
            }
            @Override
            public void onError(String response) {
                linePresenterInterface.onError(response);
            }
        }, Config.getInstanceConfig().getUserId(),lifeLineCount,action,reason);
    }
}
