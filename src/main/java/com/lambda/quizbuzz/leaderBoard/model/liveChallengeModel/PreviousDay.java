/*
 * Gson target for the previous day's live leaderboard: the entry list under "Live Challenge" and
 * the user's position record under "userPosition".
 */
package com.lambda.quizbuzz.leaderBoard.model.liveChallengeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lambda.quizbuzz.leaderBoard.model.UserPosition;

import java.util.List;

public class PreviousDay {

    @SerializedName("Live Challenge")
    @Expose
    private List<LiveChallenge> liveChallenge = null;
    /**
     * The position inside arrives as a string, either a number or "false"; MyLeaderBoardModel
     * turns "false" into -1 before storing it.
     */
    @SerializedName("userPosition")
    @Expose
    private UserPosition userPosition;

    public UserPosition getUserPosition() {
        return userPosition;
    }

    public void setUserPosition(UserPosition userPosition) {
        this.userPosition = userPosition;
    }

    public List<LiveChallenge> getLiveChallenge() {
        return liveChallenge;
    }

    public void setLiveChallenge(List<LiveChallenge> liveChallenge) {
        this.liveChallenge = liveChallenge;
    }

}
