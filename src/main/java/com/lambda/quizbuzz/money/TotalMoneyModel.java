/*
 * Gson-bound response holding the total money, read from the JSON key total_taka; the Integer
 * stays null when the key is absent.
 */
package com.lambda.quizbuzz.money;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotalMoneyModel {
    @Expose
    @SuppressWarnings("WeakerAccess")
    @SerializedName("total_taka")
    private Integer totalTaka;

    public Integer getTotalTaka() {
        return totalTaka;
    }

    public void setTotalTaka(Integer totalTaka) {
        this.totalTaka = totalTaka;
    }
}
