/*
 * Parsed live-challenge leaderboard response with a today block and a previous-day block;
 * MyLeaderBoardModel copies their lists and user positions into the shared singletons.
 */
package com.lambda.quizbuzz.leaderBoard.model.liveChallengeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveMainModel {

    @SerializedName("toDays")
    @Expose
    private ToDaysLive toDaysLive;
    /**
     * Read through getPreviousDay in the live success callback, once for the list and again inside
     * the try block for the user position.
     */
    @SerializedName("previousDay")
    @Expose
    private PreviousDay previousDay;

    public ToDaysLive getToDaysLive() {
        return toDaysLive;
    }

    public void setToDaysLive(ToDaysLive toDaysLive) {
        this.toDaysLive = toDaysLive;
    }

    public PreviousDay getPreviousDay() {
        return previousDay;
    }

    public void setPreviousDay(PreviousDay previousDay) {
        this.previousDay = previousDay;
    }

}
