/*
 * Gson fills this from the profile-creation reply; a missing status key leaves 0, which matches
 * neither documented code, and a missing ref_code leaves null.
 */
package com.lambda.quizbuzz.profileCreateActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewProfileCreateModel {

    /* 200: account made, 201: wrong refer code */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("ref_code")
    @Expose
    private String refCode;

    public int getStatus() {
        return status;
    }

    public String getRefCode() {
        return refCode;
    }

}
