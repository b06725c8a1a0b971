/*
 * Gson target for the thirty-day part of the daily response: a ranked entry list plus the
 * requesting user's own position and score.
 */
package com.lambda.quizbuzz.leaderBoard.model.dailyChallengeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lambda.quizbuzz.leaderBoard.model.UserPosition;

import java.util.List;

public class LastThirtyDays {

    /**
     * The JSON key contains a space, so it cannot follow the field name and is mapped explicitly.
     * The list stays null when the key is missing.
     */
    @SerializedName("Daily Challenge")
    @Expose
    private List<DailyChallenge> dailyChallenge = null;
    @SerializedName("userPosition")
    @Expose
    private UserPosition userPosition;

    public UserPosition getUserPosition() {
        return userPosition;
    }

    public void setUserPosition(UserPosition userPosition) {
        this.userPosition = userPosition;
    }

    public List<DailyChallenge> getDailyChallenge() {
        return dailyChallenge;
    }

    public void setDailyChallenge(List<DailyChallenge> dailyChallenge) {
        this.dailyChallenge = dailyChallenge;
    }
}
