/*
 * Callbacks through which SplashModel reports the results of its three requests back to the
 * caller.
 */
package com.lambda.quizbuzz.SplashActivity.model;

public interface SplashModelInterface {

    void onAppUpdateCheck(boolean result);
    void onPriceMoneyResponds(boolean status);

    void onAdResponds(AdModel adModel);

    void onAdError(String e);


}
