/*
 * Gson model for a single challenge leaderboard entry. Each field is bound to a snake_case JSON
 * key by @SerializedName, so renaming a Java field leaves the JSON contract intact. @Expose only
 * takes effect when the Gson instance is built to exclude unannotated fields.
 */
package com.lambda.quizbuzz.leaderBoard.model.quizBuzzChallengeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuizBuzzChallenge {

    @SerializedName("par_name")
    @Expose
    private String parName;
    @SerializedName("unique_key")
    @Expose
    private String uniqueKey;
    /**
     * Boxed Double, so a response without a score key leaves this null rather than 0.0.
     */
    @SerializedName("score")
    @Expose
    private Double score;
    @SerializedName("photo")
    @Expose
    private String photo;

    public String getParName() {
        return parName;
    }

    public void setParName(String parName) {
        this.parName = parName;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

}
