/*
 * Gson mapping of a single totalCoins value; the boxed Integer stays null when the key is absent
 * from the JSON.
 */
package com.lambda.quizbuzz.coin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalCoinModel {

    @SerializedName("totalCoins")
    @Expose
    private Integer totalCoins;

    public Integer getTotalCoins() {
        return totalCoins;
    }

    public void setTotalCoins(Integer totalCoins) {
        this.totalCoins = totalCoins;
    }
}
