/*
 * Fetches category data over the network and publishes the result in two shared places: the
 * fetched model goes into the CategoryData singleton, and the ConfigCategory flags record whether
 * the daily and live challenges have any subcategories. The listener given to the constructor
 * learns through isInitiate whether the fetch succeeded; an error changes no shared state.
 */
package com.lambda.quizbuzz.game.catagory.model;

import com.lambda.quizbuzz.game.catagory.presenter.ConfigCategory;
import com.lambda.quizbuzz.game.util.CategoryData;
import com.lambda.quizbuzz.network.NetworkCall;
import com.lambda.quizbuzz.network.ResponseCallback;

public class ReceiveSentCategory {

    ReceiveSentCategoryInterface receiveSentCategoryInterface;
    NetworkCall networkCall;


    public ReceiveSentCategory(ReceiveSentCategoryInterface receiveSentCategoryInterface) {
        this.receiveSentCategoryInterface = receiveSentCategoryInterface;
        networkCall = new NetworkCall();
    }

    public void getCategory() {
        networkCall.getCategory(new ResponseCallback<CategoryDataModel>() {
            @Override
            public void onSuccess(CategoryDataModel model) {
                CategoryData.getInstance().setCategoryDataModel(model);
                // The listener is notified before the two flags below are updated, so code running
                // inside isInitiate still sees the previous flag values.
                receiveSentCategoryInterface.isInitiate(true);
                // A challenge counts as available only when its subcategory list is non-null and
                // non-empty.
                if (model.getDailyChallenge().getSubCategory() != null && model.getDailyChallenge().getSubCategory().size() > 0) {
                    ConfigCategory.getInstance().setDailyChallengeCategory(true);
                } else {
                    ConfigCategory.getInstance().setDailyChallengeCategory(false);
                }
                if (model.getLiveChallenge().getSubCategory() != null && model.getLiveChallenge().getSubCategory().size() > 0) {
                    ConfigCategory.getInstance().setLiveChallengeCategory(true);
                } else {
                    ConfigCategory.getInstance().setLiveChallengeCategory(false);
                }
            }

            @Override
            public void onError(String message) {

                receiveSentCategoryInterface.isInitiate(false);
            }
        });
    }
}
