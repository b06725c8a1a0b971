/*
 * Eagerly created singleton carrying one string, null until set, so a value written by one caller
 * is read by any later caller.
 */
package com.lambda.quizbuzz.utils;

public class PaymentRequestFor {

    private static PaymentRequestFor paymentRequest =new PaymentRequestFor();
    private String whichFor;

    private PaymentRequestFor(){ }

    public String getWhichFor() {
        return whichFor;
    }

    public void setWhichFor(String whichFor) {
        this.whichFor = whichFor;
    }

    public static PaymentRequestFor getPaymentRequest() {
        return paymentRequest;
    }
}
