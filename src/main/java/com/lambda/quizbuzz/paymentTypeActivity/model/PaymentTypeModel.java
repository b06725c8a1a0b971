/*
 * Sends a user's uid and phone number through NetworkCall.setPayment and reduces the outcome to a
 * single boolean for the caller's PaymentTypeModelInterface.
 */
package com.lambda.quizbuzz.paymentTypeActivity.model;

import com.lambda.quizbuzz.network.NetworkCall;
import com.lambda.quizbuzz.network.ResponseCallback;

public class PaymentTypeModel {

    public static void setPaymentMethod(String uid,
                                        String phoneNumber,
                                        PaymentTypeModelInterface paymentTypeModelInterface){

        NetworkCall networkCall = new NetworkCall();
        networkCall.setPayment(new ResponseCallback<PaymentMethodeModel>() {
            @Override
            public void onSuccess(PaymentMethodeModel response) {
                paymentTypeModelInterface.onSuccess(true);
            }

            @Override
            public void onError(String error) {
                // The error text and, on success, the response body are both dropped, so callers
                // only learn whether the request worked.
                paymentTypeModelInterface.onSuccess(false);
            }
        },uid,phoneNumber);
    }
}
