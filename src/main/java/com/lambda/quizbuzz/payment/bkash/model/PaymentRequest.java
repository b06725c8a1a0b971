/*
 * Carries the two values sent as the bKash paymentRequest; with no getters, the fields are read
 * only when Gson serializes them under the amount and intent keys.
 */
package com.lambda.quizbuzz.payment.bkash.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/* The paymentRequest object handed to the bKash checkout page. */
public class PaymentRequest {

    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("intent")
    @Expose
    private String intent;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

}
