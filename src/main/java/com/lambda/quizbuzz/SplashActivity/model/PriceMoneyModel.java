/*
 * Maps the prize info response (description, priceMoney, giftDay, nextGame and a time value) and
 * holds a shared copy of it. SplashModel.getPriceMoney parses a fresh instance, then copies every
 * field into the getInstance object, so other code reads the latest values there. All values stay
 * strings; nothing here parses the amount or the time.
 */
package com.lambda.quizbuzz.SplashActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceMoneyModel {

    /**
     * Every field is null until a price money call succeeds, because the error path writes nothing
     * into this instance.
     */
    private static PriceMoneyModel priceMoneyModel = new PriceMoneyModel();

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("priceMoney")
    @Expose
    private String priceMoney;
    @SerializedName("giftDay")
    @Expose
    private String giftDay;
    @SerializedName("nextGame")
    @Expose
    private String nextGame;

    /**
     * The JSON key is time, but the field and its accessors are named dateTime.
     */
    @SerializedName("time")
    @Expose
    private String dateTime;

    public static PriceMoneyModel getInstance() {
        return priceMoneyModel;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPriceMoney() {
        return priceMoney;
    }

    public void setPriceMoney(String priceMoney) {
        this.priceMoney = priceMoney;
    }

    public String getGiftDay() {
        return giftDay;
    }

    public void setGiftDay(String giftDay) {
        this.giftDay = giftDay;
    }

    public String getNextGame() {
        return nextGame;
    }

    public void setNextGame(String nextGame) {
        this.nextGame = nextGame;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
