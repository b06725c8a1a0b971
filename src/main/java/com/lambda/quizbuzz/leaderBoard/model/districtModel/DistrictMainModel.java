/*
 * Gson wrapper for the district leaderboard response. The "monthly" array becomes a list, which is
 * null when the key is missing.
 */
package com.lambda.quizbuzz.leaderBoard.model.districtModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DistrictMainModel {

    @SerializedName("monthly")
    @Expose
    private List<Monthly> monthly = null;

    public List<Monthly> getMonthly() {
        return monthly;
    }
}
