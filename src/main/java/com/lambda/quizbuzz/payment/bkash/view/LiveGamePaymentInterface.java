/*
 * Callback pair for a live-game payment: success carries a string, failure carries nothing.
 */
package com.lambda.quizbuzz.payment.bkash.view;

public interface LiveGamePaymentInterface {

    public void paymentSuccess(String pm);
    public void paymentFailed();

}
