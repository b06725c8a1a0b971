/*
 * Receives the payment result from JavaScript running in a WebView. It parses the result's three
 * fields, opens PaymentSuccessActivity with them, and then finishes the current activity.
 */
package com.lambda.quizbuzz.payment.bkash.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.lambda.quizbuzz.payment.bkash.view.PaymentSuccessActivity;

public class BkashJavaScriptInterface {

    Context context;
    private String activityName;

    public BkashJavaScriptInterface(Context context, String activityName) {
        this.context = context;
        this.activityName = activityName;

    }

    @JavascriptInterface
    public void OnPaymentSuccess(String data) {
        // The result must have three '&'-separated parts in the order PaymentID, TransactionID,
        // Amount. For example, "PaymentID= p1&TransactionID= t9&Amount= 50" gives p1, t9 and 50.
        // Fewer parts throw ArrayIndexOutOfBoundsException.
        String[] tokens = data.split("&");
        String paymentId = tokens[0].trim().replace("PaymentID= ", "").trim();
        String transactionId = tokens[1].trim().replace("TransactionID= ", "").trim();
        String amount = tokens[2].trim().replace("Amount= ", "").trim();

        Intent intent = new Intent(context, PaymentSuccessActivity.class);
        intent.putExtra("TRANSACTION_ID", transactionId);
        intent.putExtra("Payment_ID", paymentId);
        intent.putExtra("PAID_AMOUNT", amount);
        intent.putExtra("activityName", activityName);
        System.out.println(data);
        // The context must be an Activity, because it is cast and finished after the launch.
        context.startActivity(intent);
        ((Activity) context).finish();
    }
}
