/*
 * Singleton holding session state (a user id, a coin flag and a string flag) shared by every
 * caller of getInstanceConfig.
 */
package com.lambda.quizbuzz.utils;

public class Config {
    private String userId;
    private static Config config = new Config();
    private boolean coinInit;
    private String whichFlag = "";

    private Config() {
    }

    public String getWhichFlag() {
        return whichFlag;
    }

    public void setWhichFlag(String whichFlag) {
        this.whichFlag = whichFlag;
    }

    public boolean isCoinInit() {
        return coinInit;
    }

    public void setCoinInit(boolean coinInit) {
        this.coinInit = coinInit;
    }

    /**
     * Replaces the static instance, so later getInstanceConfig calls see userId null, coinInit
     * false and whichFlag empty, while references fetched earlier still point at the old object.
     */
    public void resetConfig() {
        config = new Config();
    }

    public static Config getInstanceConfig() {
        return config;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
