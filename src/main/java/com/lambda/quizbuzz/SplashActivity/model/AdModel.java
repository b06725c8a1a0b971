/*
 * Gson mapping of an ad response holding two lists, under the sponsor_page_name and
 * quizbuzz_page_name keys; SplashModel.getAds hands it to SplashActivity, which copies both lists
 * into the MyAds singleton.
 */
package com.lambda.quizbuzz.SplashActivity.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdModel {

    /**
     * Both lists start null, so a response missing a key leaves its getter returning null, and
     * SplashActivity copies that null into MyAds.
     */
    @SerializedName("sponsor_page_name")
    @Expose
    private List<SponsorPageName> sponsorPageName = null;
    @SerializedName("quizbuzz_page_name")
    @Expose
    private List<QuizbuzzPageName> quizbuzzPageName = null;

    public List<SponsorPageName> getSponsorPageName() {
        return sponsorPageName;
    }

    public void setSponsorPageName(List<SponsorPageName> sponsorPageName) {
        this.sponsorPageName = sponsorPageName;
    }

    public List<QuizbuzzPageName> getQuizbuzzPageName() {
        return quizbuzzPageName;
    }

    public void setQuizbuzzPageName(List<QuizbuzzPageName> quizbuzzPageName) {
        this.quizbuzzPageName = quizbuzzPageName;
    }
}
