/*
 * Describes one challenge block as Gson reads it, binding snake_case JSON keys to camelCase fields
 * through @SerializedName. Only the sub-category list has a concrete element type, and every other
 * field is Object, so the JSON value itself decides the runtime type. The accessors pass values
 * through unchanged.
 */
package com.lambda.quizbuzz.game.catagory.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyChallenge {

    /**
     * Stays null when the JSON omits this key or sends null, so callers must check it before
     * iterating.
     */
    @SerializedName("sub_category")
    @Expose
    private List<String> subCategory = null;
    /**
     * Being Object, a JSON number here arrives as a Double, a string as a String and a nested
     * object as a map, so callers must test the type before casting.
     */
    @SerializedName("fees")
    @Expose
    private Object fees;
    @SerializedName("max_play")
    @Expose
    private Object maxPlay;
    @SerializedName("game_description")
    @Expose
    private Object gameDescription;
    @SerializedName("start_date")
    @Expose
    private Object startDate;
    @SerializedName("end_date")
    @Expose
    private Object endDate;
    @SerializedName("game_id")
    @Expose
    private Object gameId;

    public List<String> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(List<String> subCategory) {
        this.subCategory = subCategory;
    }

    public Object getFees() {
        return fees;
    }

    public void setFees(Object fees) {
        this.fees = fees;
    }

    public Object getMaxPlay() {
        return maxPlay;
    }

    public void setMaxPlay(Object maxPlay) {
        this.maxPlay = maxPlay;
    }

    public Object getGameDescription() {
        return gameDescription;
    }

    public void setGameDescription(Object gameDescription) {
        this.gameDescription = gameDescription;
    }

    public Object getStartDate() {
        return startDate;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public Object getGameId() {
        return gameId;
    }

    public void setGameId(Object gameId) {
        this.gameId = gameId;
    }

}
