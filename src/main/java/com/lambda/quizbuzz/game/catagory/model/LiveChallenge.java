/*
 * Gson model for one live challenge in the game category list: its sub-categories, fee,
 * description, start and end dates, and game id.
 */
package com.lambda.quizbuzz.game.catagory.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveChallenge {

    @SerializedName("sub_category")
    @Expose
    private List<String> subCategory = null;
    @SerializedName("fees")
    @Expose
    private String fees;
    @SerializedName("max_play")
    @Expose
    private Object maxPlay;
    @SerializedName("game_description")
    @Expose
    private String gameDescription;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    /**
     * Because this is a primitive int, a missing "game_id" leaves it at 0.
     */
    @SerializedName("game_id")
    @Expose
    private int gameId;

    public List<String> getSubCategory() {
        return subCategory;
    }

    public String getFees() {
        return fees;
    }

    public String getGameDescription() {
        return gameDescription;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getGameId() {
        return gameId;
    }

}
