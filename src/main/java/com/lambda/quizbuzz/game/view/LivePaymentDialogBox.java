/*
 * Dialog that offers entry to the live challenge for a fee counted in life lines. It reads the fee
 * from CategoryData, and the pay button deducts that many life lines through ManageLifeLine with
 * this dialog as listener. The result reaches the caller through LiveLifeInterface.onUseLifeLine:
 * true on success and false on error. The dialog dismisses itself either way.
 */
package com.lambda.quizbuzz.game.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.game.util.CategoryData;
import com.lambda.quizbuzz.lifeLine.presenter.LifeLinePresenterInterface;
import com.lambda.quizbuzz.lifeLine.presenter.ManageLifeLine;
import com.lambda.quizbuzz.utils.MyToast;

public class LivePaymentDialogBox extends Dialog implements LifeLinePresenterInterface {

    /**
     * Must be an Activity, because useLife casts it to one for toasts.
     */
    Context context;
    private TextView textAmount;
    private LiveLifeInterface lifeInterface;

    public LivePaymentDialogBox(Context context, LiveLifeInterface lifeInterface) {
        super(context);
        this.context = context;
        this.lifeInterface = lifeInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_box_live_payment);

        textAmount = findViewById(R.id.amountTextID);


        textAmount.setText("৳ " + CategoryData.getInstance().getCategoryDataModel().getLiveChallenge().getFees());

        // A null fee closes the dialog at once, because no entry price is known.
        if (CategoryData.getInstance().getCategoryDataModel().getLiveChallenge().getFees() != null) {
            textAmount.setText(CategoryData.getInstance().getCategoryDataModel().getLiveChallenge().getFees());
        } else {
            this.dismiss();
        }


        findViewById(R.id.cancelButtonID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivePaymentDialogBox.this.dismiss();
            }
        });

        findViewById(R.id.paymentButtonID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                useLife();
            }
        });

    }

    /**
     * Parses the fee as an integer number of life lines. A null fee or a fee of 0 means the
     * challenge is unavailable, and a fee above the current balance only shows a toast. For
     * example, a fee of "3" with 2 life lines deducts nothing, while with 5 life lines it calls
     * lossLife(3) and shows the overlay until the reply.
     */
    private void useLife() {
        int currentLifeLine = ManageLifeLine.getInstant().getCurrentLifeLine();
        String fees = CategoryData.getInstance().getCategoryDataModel().getLiveChallenge().getFees();
        if (fees != null && Integer.parseInt(fees) != 0) {
            if (currentLifeLine >= Integer.parseInt(fees)) {
                ManageLifeLine.getInstant().lossLife(Integer.parseInt(fees), "Live Challenge", this);
                showProgress(true);
            } else {
                MyToast.makeToast((Activity) context, "আপনার পর্যাপ্ত লাইফ লাইন নেই, লাইফ লাইন কিনুন।");
            }
        } else {
            MyToast.makeToast((Activity) context, "Live is not available now.");
        }

    }

    @Override
    public void CurrentLife(int lifeLine) {
        lifeInterface.onUseLifeLine(true);
        showProgress(false);
        dismiss();
    }

    @Override
    public void onError(String errorMSG) {
        lifeInterface.onUseLifeLine(false);
        showProgress(false);
        dismiss();
    }

    /**
     * Implemented by the screen that opens this dialog, to learn whether the entry fee was paid.
     */
    public interface LiveLifeInterface {
        void onUseLifeLine(boolean lifeUse);
    }

    private void showProgress(boolean show) {
        if (show) {
            ImageView imageView = findViewById(R.id.progress_bar_image);
            Glide.with(context).load(R.drawable.progress_bar).into(imageView);
            CardView progressLayout = findViewById(R.id.progress_bar_layout);

            progressLayout.setVisibility(View.VISIBLE);

            // Swallow all touches while the progress overlay is shown
            progressLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });

        } else {
            findViewById(R.id.progress_bar_layout).setVisibility(View.GONE);
        }
    }
}
