/*
 * Shows a dialog that asks the player to spend lifelines to continue, with the right and wrong
 * answer counts and the current lifeline total. Button taps go to the caller's
 * OnLifeLineDialogBoxClick. The use button first asks ManageLifeLine for the current total and
 * shows a blocking progress overlay. The answer comes back through CurrentLife or onError, which
 * hide the overlay and then either report the spend or show a toast.
 */
package com.lambda.quizbuzz.game.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.lifeLine.presenter.LifeLinePresenterInterface;
import com.lambda.quizbuzz.lifeLine.presenter.ManageLifeLine;
import com.lambda.quizbuzz.utils.MyToast;

public class LifeLineUseDialogBox extends Dialog implements View.OnClickListener, LifeLinePresenterInterface {
    /**
     * Callbacks to the host; each one fires just before the dialog dismisses itself.
     */
    interface OnLifeLineDialogBoxClick{
        void useLifeLine(int DiscardLife);
        void notUseLifeLine();
        void onClickLifeBuy();
    }
    private TextView  lifeLineText;
    private TextView rightAnsText;
    private TextView wrongAnsText;
    private TextView lifeLineMsgText;
    private Button buyLifeLine;
    private Button useLifeLine;
    private Button cancelButtonID;
    /**
     * Number of lifelines needed to continue, compared against the fetched total in CurrentLife.
     */
    private int lifeLine;
    private Context context;
    private String rightString;
    private String wrongString;
    private OnLifeLineDialogBoxClick onLifeLineDialogBoxClick;

    public LifeLineUseDialogBox(Context context,int lifeLine, int rightAns, int wrongAns,OnLifeLineDialogBoxClick onLifeLineDialogBoxClick) {
        super(context);
        this.lifeLine=lifeLine;
        this.context=context;
        this.rightString=rightAns+"";
        // The wrong count is derived as ten minus the right count, so rightAns 7 shows "3".
        this.wrongString=(10-rightAns)+"";
        this.onLifeLineDialogBoxClick=onLifeLineDialogBoxClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_box_use_lifeline);


        lifeLineText=findViewById(R.id.lifeLineTextID);
        rightAnsText=findViewById(R.id.rightAnsTextID);
        wrongAnsText=findViewById(R.id.wrongAnsTextID);
        lifeLineMsgText= findViewById(R.id.lifeLineMsgTextID);
        buyLifeLine=findViewById(R.id.buyLifeLineButtonID);
        useLifeLine=findViewById(R.id.useLifeLineButtonID);
        cancelButtonID=findViewById(R.id.cancelButtonID);


        rightAnsText.setText(rightString);
        wrongAnsText.setText(wrongString);
        // Shows the singleton's current lifeline total, while the message below shows the required
        // count.
        lifeLineText.setText(ManageLifeLine.getInstant().getCurrentLifeLine()+"");

        lifeLineMsgText.setText("পরবর্তী লেভেল খেলার জন্য  " +Integer.toString(lifeLine)+"  টি লাইফ লাইন ব্যবহার করতে হবে।" );

        buyLifeLine.setOnClickListener(this);
        useLifeLine.setOnClickListener(this);
        cancelButtonID.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.buyLifeLineButtonID:
                onLifeLineDialogBoxClick.onClickLifeBuy();
                dismiss();
                break;
            case R.id.useLifeLineButtonID:
                // The request is asynchronous and the dialog stays open; the result arrives in
                // CurrentLife or onError on this object.
                ManageLifeLine.getInstant().getLife(this);
                showProgress(true);
                break;
            case R.id.cancelButtonID:
                onLifeLineDialogBoxClick.notUseLifeLine();
                dismiss();
                break;
        }
    }

    @Override
    public void CurrentLife(int lifeLine) {
        showProgress(false);
        // With 1 lifeline held and 2 required, a toast is shown and the dialog stays open; with 3
        // held, useLifeLine(2) is called and the dialog closes.
        if(lifeLine<this.lifeLine)
            MyToast.makeToast((Activity) context,"You Don't have enough life\nplease buy.");
        else {

            onLifeLineDialogBoxClick.useLifeLine(this.lifeLine);
            dismiss();
        }
    }

    @Override
    public void onError(String msg) {
        showProgress(false);
        // Only this exact message, in any letter case, is shown as is; every other error shows a
        // generic network message.
        if("Insufficient Life Line".equalsIgnoreCase(msg))
            MyToast.makeToast((Activity)context,msg);
        else MyToast.makeToast((Activity)context,"Network error");

    }

    /**
     * Toggles the overlay that covers the dialog while the lifeline request is pending.
     */
    private void showProgress(boolean show) {
        if(show){
            ImageView imageView = findViewById(R.id.progress_bar_image);
            Glide.with(getContext())
                    .load(R.drawable.progress_bar)
                    .into(imageView);
            CardView layout=findViewById(R.id.progress_bar_layout);
            layout.setVisibility(View.VISIBLE);
            // Consume touches so the dialog can't be used while loading
            layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }else {
            findViewById(R.id.progress_bar_layout).setVisibility(View.GONE);
        }
    }
}
