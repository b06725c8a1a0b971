/*
 * Gson model for today's challenge leaderboard. It pairs the caller's own UserPosition with the
 * list of ranked QuizBuzzChallenge entries, each read from its JSON key.
 */
package com.lambda.quizbuzz.leaderBoard.model.quizBuzzChallengeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lambda.quizbuzz.leaderBoard.model.UserPosition;

import java.util.List;

public class Today {

    @SerializedName("userPosition")
    @Expose
    private UserPosition userPosition;
    @SerializedName("quizBuzzChallenge")
    @Expose
    private List<QuizBuzzChallenge> quizBuzzChallenge = null;

    public UserPosition getUserPosition() {
        return userPosition;
    }

    public void setUserPosition(UserPosition userPosition) {
        this.userPosition = userPosition;
    }

    public List<QuizBuzzChallenge> getQuizBuzzChallenge() {
        return quizBuzzChallenge;
    }

    public void setQuizBuzzChallenge(List<QuizBuzzChallenge> quizBuzzChallenge) {
        this.quizBuzzChallenge = quizBuzzChallenge;
    }

}
