/*
 * Holds the parsed daily-challenge leaderboard response as two blocks, today and the last thirty
 * days, which MyLeaderBoardModel reads after the network call.
 */
package com.lambda.quizbuzz.leaderBoard.model.dailyChallengeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailyMainModel {

    /**
     * Gson fills this from the JSON key "toDays" and leaves it null when the key is absent.
     */
    @SerializedName("toDays")
    @Expose
    private ToDaysDaily toDaysDaily;
    @SerializedName("lastThirtyDays")
    @Expose
    private LastThirtyDays lastThirtyDays;

    public ToDaysDaily getToDaysDaily() {
        return toDaysDaily;
    }

    public void setToDaysDaily(ToDaysDaily toDaysDaily) {
        this.toDaysDaily = toDaysDaily;
    }

    public LastThirtyDays getLastThirtyDays() {
        return lastThirtyDays;
    }

    public void setLastThirtyDays(LastThirtyDays lastThirtyDays) {
        this.lastThirtyDays = lastThirtyDays;
    }
}
