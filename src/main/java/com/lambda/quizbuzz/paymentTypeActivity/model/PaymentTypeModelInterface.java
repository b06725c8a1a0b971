/*
 * Callback for PaymentTypeModel.setPaymentMethod: true on success, false on any error.
 */
package com.lambda.quizbuzz.paymentTypeActivity.model;

public interface PaymentTypeModelInterface {
    void onSuccess(boolean success);
}
