package com.lambda.quizbuzz.leaderBoard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPosition {

    /* the player's place, or "false" when the player is not on the board */
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("score")
    @Expose
    private double score;

    public String getPosition() {
        return position;
    }

    public double getScore() {
        return score;
    }

}
