/*
 * Callback pair for a quiz payment: success carries a string, failure carries nothing.
 */
package com.lambda.quizbuzz.payment.bkash.view;

public interface QuizPaymentInterface {

    public void paymentSuccessQuizBuzz(String pm);
    public void paymentFailedQuizBuzz();
}
