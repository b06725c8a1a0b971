/*
 * Carries the app update check response, with app_url and version_number both kept as strings,
 * plus one shared instance that SplashModel.checkAppVersion fills from each successful response.
 */
package com.lambda.quizbuzz.SplashActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUpdateCheckModel {

    /**
     * Created at class load with null fields; instances that Gson builds from JSON are separate
     * objects whose values get copied in here.
     */
    private static AppUpdateCheckModel checkModel=new AppUpdateCheckModel();

    @SerializedName("app_url")
    @Expose
    private String appUrl;
    @SerializedName("version_number")
    @Expose
    private String versionNumber;



    public static AppUpdateCheckModel getInstance() {
        return checkModel;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
