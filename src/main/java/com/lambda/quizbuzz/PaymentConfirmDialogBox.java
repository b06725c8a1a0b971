/*
 * Shows a title-less confirmation dialog with a cancel button and one payment button. The payment
 * button notifies the caller through the PaymentConfirmInterface given to the constructor, then
 * closes the dialog. Cancel only closes it and sends no callback.
 */
package com.lambda.quizbuzz;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;

public class PaymentConfirmDialogBox extends Dialog implements View.OnClickListener {
    private PaymentConfirmInterface paymentConfirmInterface;
    private Button bKashButton;

    public PaymentConfirmDialogBox(@NonNull Context context,  PaymentConfirmInterface paymentConfirmInterface) {
        super(context);
        this.paymentConfirmInterface = paymentConfirmInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android refuses
        // window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_box_payment_confirm);

        bKashButton = findViewById(R.id.bkashButtonID);
        View cancelButton = findViewById(R.id.cancelButtonID);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
         bKashButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only bkashButtonID is registered with this listener. The callback runs before dismiss,
        // so the caller reacts while the dialog is still showing. Any other id falls through and
        // does nothing.
        switch (v.getId()){
            case R.id.bkashButtonID:
                paymentConfirmInterface.onBkashClick();
                dismiss();
                break;
        }
    }

    /**
     * Callback the dialog owner implements to learn that the payment option was chosen.
     */
    public interface PaymentConfirmInterface{
         void onBkashClick();
    }
}
