/*
 * Gson model for a promoted page entry, holding its name under "quizbuzz_page_name", an image and
 * a link URL. Each field is null when the JSON omits that key.
 */
package com.lambda.quizbuzz.SplashActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuizbuzzPageName {

    @SerializedName("quizbuzz_page_name")
    @Expose
    private String quizbuzzPageName;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("url")
    @Expose
    private String url;

    public String getQuizbuzzPageName() {
        return quizbuzzPageName;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

}
