/*
 * Gson model for a game check response: total chances, user id, game id and reference, all as
 * strings. totalChances can only be read, while the other three also have setters, so code can
 * change them after parsing.
 */
package com.lambda.quizbuzz.mainActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameCheckModel {

    @SerializedName("total_chances")
    @Expose
    private String totalChances;
    @SerializedName("userID")
    @Expose
    private String userID;
    @SerializedName("gameID")
    @Expose
    private String gameID;
    @SerializedName("reference")
    @Expose
    private String reference;

    public String getTotalChances() {
        return totalChances;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getGameID() {
        return gameID;
    }

    public void setGameID(String gameID) {
        this.gameID = gameID;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

}
