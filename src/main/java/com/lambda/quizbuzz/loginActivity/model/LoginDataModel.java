/*
 * Gson mapping of a login reply holding a numeric status and the user's profile. A Gson built to
 * exclude fields without @Expose still reads both fields.
 */
package com.lambda.quizbuzz.loginActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lambda.quizbuzz.updateActivity.model.UserProfileModel;

public class LoginDataModel {
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("userDetails")
    @Expose
    private UserProfileModel userDetails;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public UserProfileModel getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(UserProfileModel userDetails) {
        this.userDetails = userDetails;
    }
}
