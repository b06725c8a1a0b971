/*
 * Gson model for one row of the monthly district leaderboard: participant name, district, score
 * and photo URL. The unique_key is also kept on the object.
 */
package com.lambda.quizbuzz.leaderBoard.model.districtModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Monthly {

    @SerializedName("unique_key")
    @Expose
    private String uniqueKey;

    @SerializedName("par_name")
    @Expose
    private String parName;

    @SerializedName("district")
    @Expose
    private String district;

    /**
     * The score is a Double, so a missing score stays null instead of becoming 0; unboxing a null
     * value would throw a NullPointerException.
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

    public String getDistrict() {
        return district;
    }

    public Double getScore() {
        return score;
    }

    public String getPhoto() {
        return photo;
    }
}
