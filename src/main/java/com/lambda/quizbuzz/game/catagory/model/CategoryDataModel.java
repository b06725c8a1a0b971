/*
 * Holds the top-level JSON object as Gson maps it: each of three keys binds to its own challenge
 * object, and the accessors only read and write those fields. A key missing from the JSON leaves
 * its field null.
 */
package com.lambda.quizbuzz.game.catagory.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryDataModel {

    /**
     * The JSON keys contain spaces and capitals, so no Java field name can match them without this
     * annotation.
     */
    @SerializedName("Daily Challenge")
    @Expose
    private DailyChallenge dailyChallenge;
    @SerializedName("Live Challenge")
    @Expose
    private LiveChallenge liveChallenge;
    @SerializedName("QuizBuzz Challenge")
    @Expose
    private QuizBuzzChallenge quizBuzzChallenge;

    public DailyChallenge getDailyChallenge() {
        return dailyChallenge;
    }

    public void setDailyChallenge(DailyChallenge dailyChallenge) {
        this.dailyChallenge = dailyChallenge;
    }

    public LiveChallenge getLiveChallenge() {
        return liveChallenge;
    }

    public void setLiveChallenge(LiveChallenge liveChallenge) {
        this.liveChallenge = liveChallenge;
    }

    public QuizBuzzChallenge getQuizBuzzChallenge() {
        return quizBuzzChallenge;
    }

    public void setQuizBuzzChallenge(QuizBuzzChallenge quizBuzzChallenge) {
        this.quizBuzzChallenge = quizBuzzChallenge;
    }

}
