/*
 * Holds the display strings for one coin package tile: the coin count and the price label, which
 * ChartAdapter shows as text.
 */
package com.lambda.quizbuzz.coinChartActivity;

public class CoinChartModel {
    private String coin;
    private String coinPrice;

    /**
     * Leaves both fields null until the setters are called.
     */
    public CoinChartModel() {
    }

    public CoinChartModel(String coin, String coinPrice) {
        this.coin = coin;
        this.coinPrice = coinPrice;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCoinPrice() {
        return coinPrice;
    }

    public void setCoinPrice(String coinPrice) {
        this.coinPrice = coinPrice;
    }
}
