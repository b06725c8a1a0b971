/*
 * Gson model for a sponsor page entry, holding its name under "sponsor_page_name", an image and a
 * link URL. Each field stays null when the JSON omits that key.
 */
package com.lambda.quizbuzz.SplashActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SponsorPageName {

    @SerializedName("sponsor_page_name")
    @Expose
    private String sponsorPageName;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("url")
    @Expose
    private String url;

    public String getSponsorPageName() {
        return sponsorPageName;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

}
