/*
 * Static wrappers that send or fetch a user's coins through NetworkCall, always for the user id
 * currently held in Config. Both expect the server's reply as a numeric string and pass its int
 * value to CoinModelInterface.onSuccess; failures reach onError with the message dropped.
 */
package com.lambda.quizbuzz.coin.model;

import com.lambda.quizbuzz.network.NetworkCall;
import com.lambda.quizbuzz.network.ResponseCallback;
import com.lambda.quizbuzz.utils.Config;

public class CoinModel {

    /**
     * Sends coins, type and Description along with the Config user id; the listener receives the
     * amount the server returns.
     */
    public static void sendCoin(int coins, String type,
                                String Description,
                                CoinModelInterface coinModelInterface) {

        new NetworkCall().sendCoin(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String amount) {

                // A reply that is not a plain integer, such as "12.5" or an empty string, makes
                // parseInt throw here instead of reaching onError.
                coinModelInterface.onSuccess(Integer.parseInt(amount));

            }

            @Override
            public void onError(String error) {
                coinModelInterface.onError();
            }
        }, Config.getInstanceConfig().getUserId(), coins, type, Description);
    }

    public static void getCoin(CoinModelInterface coinModelInterface) {
        new NetworkCall().getCoin(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String amount) {
                coinModelInterface.onSuccess(Integer.parseInt(amount));
            }

            @Override
            public void onError(String error) {
                coinModelInterface.onError();
            }
        }, Config.getInstanceConfig().getUserId());
    }


}
