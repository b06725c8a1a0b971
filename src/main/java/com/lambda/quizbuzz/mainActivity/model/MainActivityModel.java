/*
 * Asks the server, through NetworkCall, how many game chances a user has, or renews them, and
 * reports the result to the presenter interface. Each static method creates a new NetworkCall per
 * request and passes an anonymous ResponseCallback. Its success and error branches each call
 * either onGameCheckSuccess or onGameCheckError, so the presenter gets one of the two per
 * callback.
 */
package com.lambda.quizbuzz.mainActivity.model;

import android.util.Log;

import com.lambda.quizbuzz.mainActivity.presenter.MainActivityPresenterInterface;
import com.lambda.quizbuzz.network.NetworkCall;
import com.lambda.quizbuzz.network.ResponseCallback;

public class MainActivityModel {

    /**
     * The chance count is sent as a decimal string, so 3 becomes "3"; the user id is passed as is.
     */
    public static void checkGameChance(String userId, int gameChances, MainActivityPresenterInterface presenterInterface) {
        NetworkCall networkCall = new NetworkCall();
        networkCall.gameCheck(new ResponseCallback<GameCheckModel>() {
            @Override
            public void onSuccess(GameCheckModel gameCheckModel) {
                // A reply with no total is reported as an error, not as zero chances.
                if (gameCheckModel.getTotalChances() != null) {
                    presenterInterface.onGameCheckSuccess(Integer.parseInt(gameCheckModel.getTotalChances()));
                    Log.i("GameCheck", "onSuccess: ");
                } else
                    presenterInterface.onGameCheckError("Data not found");
            }

            // Only this exact message text counts as zero chances; any other message, even a
            // similar one, reaches onGameCheckError as is.
            @Override
            public void onError(String message) {
                // A bare number instead of an object in the response means no chances are left
                if("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was NUMBER at line 1 column 2 path $".equals(message))
                    presenterInterface.onGameCheckSuccess(0);
                else
                    presenterInterface.onGameCheckError(message);
            }
        }, userId, Integer.toString(gameChances));

    }

    /**
     * The given model is handed to renewGameChance as is, and the reply's total goes to the
     * presenter through the same success callback that checkGameChance uses.
     */
    public static void renewGameChance(GameCheckModel gameCheckModel, MainActivityPresenterInterface presenterInterface) {
        NetworkCall networkCall = new NetworkCall();
        networkCall.renewGameChance(new ResponseCallback<GameCheckModel>() {
            @Override
            public void onSuccess(GameCheckModel gameCheckModel) {
                // The total arrives as a string, so "5" is parsed to the int 5 before it reaches
                // the presenter.
                presenterInterface.onGameCheckSuccess(Integer.parseInt(gameCheckModel.getTotalChances()));
            }

            @Override
            public void onError(String message) {
                presenterInterface.onGameCheckError(message);
            }
        }, gameCheckModel);
    }
}
