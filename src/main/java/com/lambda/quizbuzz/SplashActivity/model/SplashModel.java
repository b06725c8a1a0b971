/*
 * Wraps three NetworkCall requests used during the splash: ads, price money and app version. Each
 * method takes the caller's SplashModelInterface and reports back through one of its callbacks,
 * and SplashActivity chains them so that each callback starts the next request. Price and version
 * results are stored in their model singletons and only a boolean is reported, while the ad
 * response object is handed over as it is.
 */
package com.lambda.quizbuzz.SplashActivity.model;

import com.lambda.quizbuzz.network.NetworkCall;
import com.lambda.quizbuzz.network.ResponseCallback;

public class SplashModel {

    /**
     * Passes the parsed AdModel or the error text straight through; storing the ads is left to the
     * listener.
     */
    public static void getAds(SplashModelInterface splashModelInterface) {
        new NetworkCall().getAds(new ResponseCallback<AdModel>() {
            @Override
            public void onSuccess(AdModel adModel) {
                splashModelInterface.onAdResponds(adModel);
            }


            @Override
            public void onError(String error) {
                splashModelInterface.onAdError(error);
            }

        });
    }

    public static void getPriceMoney(SplashModelInterface splashModelInterface) {

        new NetworkCall().getPriceMoneyInfo(new ResponseCallback<PriceMoneyModel>() {

            @Override
            public void onSuccess(PriceMoneyModel priceMoneyModel) {
                // Copies field by field into the shared instance instead of replacing it, so code
                // holding a getInstance reference sees the new values.
                PriceMoneyModel priceMoney = PriceMoneyModel.getInstance();
                priceMoney.setPriceMoney(priceMoneyModel.getPriceMoney());
                priceMoney.setDescription(priceMoneyModel.getDescription());
                priceMoney.setDateTime(priceMoneyModel.getDateTime());
                priceMoney.setGiftDay(priceMoneyModel.getGiftDay());
                priceMoney.setNextGame(priceMoneyModel.getNextGame());

                splashModelInterface.onPriceMoneyResponds(true);
            }


            @Override
            public void onError(String error) {
                // On failure the shared instance keeps its previous values, which are null on a
                // first run, and the listener only gets false.
                splashModelInterface.onPriceMoneyResponds(false);


            }
        });
    }
    /**
     * Same pattern as getPriceMoney: copies the url and version into the shared
     * AppUpdateCheckModel and reports true, or false on error; nothing here compares the version
     * with the installed one.
     */
    public static void checkAppVersion(SplashModelInterface splashModelInterface){
        new NetworkCall().checkAppUpdate(new ResponseCallback<AppUpdateCheckModel>() {
            @Override
            public void onSuccess(AppUpdateCheckModel appUpdateCheckModel) {
                AppUpdateCheckModel appUpdateCheckModel1 =AppUpdateCheckModel.getInstance();
                appUpdateCheckModel1.setAppUrl(appUpdateCheckModel.getAppUrl());
                appUpdateCheckModel1.setVersionNumber(appUpdateCheckModel.getVersionNumber());
                splashModelInterface.onAppUpdateCheck(true);
            }

            @Override
            public void onError(String error) {
                splashModelInterface.onAppUpdateCheck(false);

            }
        });
    }
}
