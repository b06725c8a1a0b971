/*
 * Gson wrapper for the QuizBuzz challenge leaderboard response. It holds the "today" and
 * "schedule" objects, and each is null if its key is absent.
 */
package com.lambda.quizbuzz.leaderBoard.model.quizBuzzChallengeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuizBuzzMainModel {

    @SerializedName("today")
    @Expose
    private Today today;
    @SerializedName("schedule")
    @Expose
    private Schedule schedule;

    public Today getToday() {
        return today;
    }

    public Schedule getSchedule() {
        return schedule;
    }

}
