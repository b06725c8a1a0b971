/*
 * Gson model for one gift: name, image URL and coin cost. The coin is an Integer, so a missing
 * value is null, which GiftAdapter shows as blank text.
 */
package com.lambda.quizbuzz.giftActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftModel {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("coin")
    @Expose
    private Integer coin;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Integer getCoin() {
        return coin;
    }
}
