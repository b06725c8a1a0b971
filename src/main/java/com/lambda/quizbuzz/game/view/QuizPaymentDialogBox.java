/*
 * Shows a title-less dialog with the QuizBuzz challenge fee and description, taken from the shared
 * CategoryData singleton, and lets the player pay that fee in life lines to open the challenge
 * game. The pay button compares the fee with ManageLifeLine's current count, then asks
 * ManageLifeLine to deduct it, passing this dialog as the callback and showing a progress overlay.
 * CurrentLife starts QuizbuzzGameActivity and closes the dialog, onError shows a failure toast,
 * and both hide the overlay.
 */
package com.lambda.quizbuzz.game.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.game.util.CategoryData;
import com.lambda.quizbuzz.lifeLine.presenter.LifeLinePresenterInterface;
import com.lambda.quizbuzz.lifeLine.presenter.ManageLifeLine;
import com.lambda.quizbuzz.utils.MyToast;

public class QuizPaymentDialogBox extends Dialog implements LifeLinePresenterInterface {
    /**
     * Used for toasts, Glide and starting the game; each cast to Activity requires that the dialog
     * was built with an Activity context.
     */
    private Context context;
    public QuizPaymentDialogBox(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_box_quiz_payment);

        TextView amountTextView = findViewById(R.id.amountTextID);
        TextView detailsTextView = findViewById(R.id.detailsTextID);

        // A null fee means there is no challenge to show, so the dialog closes itself; the
        // description is only filled in when a fee exists.
        if(CategoryData.getInstance().getCategoryDataModel().getQuizBuzzChallenge().getFees()!=null){
            amountTextView.setText(CategoryData.getInstance().getCategoryDataModel().getQuizBuzzChallenge().getFees());
            detailsTextView.setText(CategoryData.getInstance().getCategoryDataModel().getQuizBuzzChallenge().getGameDescription());
        }else {
            dismiss();
        }


        findViewById(R.id.cancelButtonID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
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
     * The fee is re-read and parsed at tap time, and a null or zero fee stops here. For example,
     * with 5 life lines a fee of "3" deducts 3 and shows the overlay, while a fee of "10" only
     * shows the shortage toast.
     */
    private void useLife(){
        int currentLifeLine = ManageLifeLine.getInstant().getCurrentLifeLine();
        String quizBuzzChallengeFee = CategoryData.getInstance().getCategoryDataModel().getQuizBuzzChallenge().getFees();
        if (quizBuzzChallengeFee == null || Integer.parseInt(quizBuzzChallengeFee) == 0){
            MyToast.makeToast((Activity) context, "QuizBuzz is not available now.");
            return;
        }
        int quizBuzzFee = Integer.parseInt(quizBuzzChallengeFee);
        if(currentLifeLine >= quizBuzzFee){
            // The deduction reports back through this dialog's CurrentLife or onError, so the
            // overlay stays up until one of them runs.
            ManageLifeLine.getInstant().lossLife(quizBuzzFee,"QuizBuzz Challenge",this);
            showProgress(true);
        }else {
            MyToast.makeToast((Activity) context, "আপনার পর্যাপ্ত লাইফ লাইন নেই, লাইফ লাইন কিনুন।");
        }
    }
    @Override
    public void CurrentLife(int lifeLine) {
        Intent intent = new Intent((Activity) context, QuizbuzzGameActivity.class);
        // The game activity is launched only after ManageLifeLine confirms the deduction.
        context.startActivity(intent);
        dismiss();
        showProgress(false);
    }

    @Override
    public void onError(String message) {
        MyToast.makeToast((Activity) context,"Failed");
        showProgress(false);
    }

    /**
     * With true, the animated progress drawable is loaded and the overlay is shown over the
     * dialog's buttons. With false, the overlay is only set to GONE.
     */
    private void showProgress(boolean showing){
        if(showing){
            Glide.with(context)
                    .load(R.drawable.progress_bar)
                    .into((ImageView) findViewById(R.id.progress_bar_image));

            CardView cardView =findViewById(R.id.progress_bar_layout);
            cardView.setVisibility(View.VISIBLE);
            cardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Consume all touches so the dialog underneath is blocked while loading
                    return true;
                }
            });
        }else {
            findViewById(R.id.progress_bar_layout).setVisibility(View.GONE);
        }
    }
}
