/*
 * Title-less Android dialog showing an image picked by product name, a caller-supplied message and
 * one button that calls back and closes it. The constructor only stores values; views are found
 * and filled in onCreate.
 */
package com.lambda.quizbuzz.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.mainActivity.view.DialogBoxOnClick;

public class DialogBoxPaymentFinish extends Dialog {
    private Button yesButton;
    private TextView detailsText;
    private String text;
    private String productName;
    private DialogBoxOnClick onClick;

    public DialogBoxPaymentFinish(Context context, String productName, String text, DialogBoxOnClick onClick) {
        super(context);
        this.text = text;
        this.onClick = onClick;
        this.productName = productName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_box_payment_finish);
        ImageView imageView = findViewById(R.id.paymentFinishImageID);
        // productName must be non-null because equals is called on it; any name other than coin or
        // lifeLine keeps the layout's own image.
        if (productName.equals("coin")) {
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.coin_image));
        } else if (productName.equals("lifeLine")) {
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.life_line_icon));
        }

        detailsText = findViewById(R.id.detailsTextID);
        detailsText.setText(text);

        yesButton = findViewById(R.id.yesButtonID);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss and always receives an empty string.
                onClick.onClickDialog("");
                dismiss();
            }
        });
    }
}
