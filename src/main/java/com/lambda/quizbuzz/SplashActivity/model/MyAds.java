/*
 * Holds the two ad lists for the whole process, filled by SplashActivity.onAdResponds from the
 * AdModel response. The constructor starts both lists empty, but the setters replace them with
 * whatever the response carried, which can be null.
 */
package com.lambda.quizbuzz.SplashActivity.model;

import java.util.ArrayList;
import java.util.List;

public class MyAds {
    public static MyAds myAds = new MyAds();



    private List<SponsorPageName> sponsorPageName;


    private List<QuizbuzzPageName> quizbuzzPageName;

    /**
     * Empty lists let readers see no ads, rather than null, when the ad call fails, since
     * onAdError leaves MyAds untouched.
     */
    public MyAds() {
        this.sponsorPageName = new ArrayList<>();
        this.quizbuzzPageName = new ArrayList<>();
    }


    public static MyAds getInstance() {
        return myAds;
    }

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
