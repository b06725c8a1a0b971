/*
 * Eagerly created process-wide singleton holding two flags that say whether the daily and live
 * challenges have any subcategories; ReceiveSentCategory sets them after a successful fetch.
 */
package com.lambda.quizbuzz.game.catagory.presenter;

public class ConfigCategory {


    private static ConfigCategory configCategory = new ConfigCategory();

    /**
     * Both start false and stay false until a fetch succeeds, since an error leaves them
     * untouched.
     */
    private Boolean dailyChallengeCategory = false;
    private Boolean liveChallengeCategory = false;

    private ConfigCategory() {

    }

    public static ConfigCategory getInstance() {
        return configCategory;
    }

    public Boolean getDailyChallengeCategory() {
        return dailyChallengeCategory;
    }

    public void setDailyChallengeCategory(Boolean dailyChallengeCategory) {
        this.dailyChallengeCategory = dailyChallengeCategory;
    }

    public Boolean getLiveChallengeCategory() {
        return liveChallengeCategory;
    }

    public void setLiveChallengeCategory(Boolean liveChallengeCategory) {
        this.liveChallengeCategory = liveChallengeCategory;
    }
}
