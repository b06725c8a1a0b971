/*
 * Collects an 11-character payment number, sends it with the stored user id through
 * PaymentTypeModel, and handles the result in onSuccess. onCreateView wires the submit and back
 * buttons and shows any number saved earlier. sendBkashNumber checks the input, hides the
 * keyboard, starts the request and shows a progress overlay. onSuccess hides the overlay and
 * either saves the number, updates the label and shows a dialog, or shows a toast. The number
 * field carries the submitted value from the send step to the callback.
 */
package com.lambda.quizbuzz.paymentTypeActivity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.SuccessfulDialogBox;
import com.lambda.quizbuzz.paymentTypeActivity.model.PaymentTypeModel;
import com.lambda.quizbuzz.paymentTypeActivity.model.PaymentTypeModelInterface;
import com.lambda.quizbuzz.utils.MyKeyboard;
import com.lambda.quizbuzz.utils.MyToast;

public class BikashFragment extends Fragment implements PaymentTypeModelInterface {

    private View rootView;
    private TextView myBkashNumberText;
    private EditText phnEditText;
    private SharedPreferences preferences;
    private String number;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_bikash, container, false);

        // Every touch on the root view is consumed, so taps do not fall through to the activity
        // screen underneath, because the activity adds this fragment on top of its content instead
        // of replacing it.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        preferences = getContext().getSharedPreferences(
                "PaymentType", Context.MODE_PRIVATE);

        myBkashNumberText = rootView.findViewById(R.id.bKashNumberTextID);
        phnEditText = rootView.findViewById(R.id.bKashEditTextID);
        Button button = rootView.findViewById(R.id.submitButtonID);
        // An empty string is the default when nothing was saved, and in that case the label keeps
        // its layout text.
        if (!preferences.getString("bKashNumber","").isEmpty()){
            myBkashNumberText.setText("আপনার বিকাশ নাম্বার "+preferences.getString("bKashNumber",""));
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendBkashNumber();
            }
        });

        ImageView back = rootView.findViewById(R.id.bkash_back_button);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

        return rootView;
    }

    private void sendBkashNumber() {
        number = phnEditText.getText().toString().trim();
        // Only the trimmed length is checked here, so " 01712345678 " passes as 11 characters,
        // while a 10-character entry gets an error and leaves the request unsent.
        if (number.length()!=11){
            phnEditText.setError("Please enter 11 digit number.");
            phnEditText.requestFocus();
            return;
        }
        MyKeyboard.down((Activity) getContext());
        // The uid is the one ProfileCreateActivity stores under "userData" after registration, and
        // it falls back to an empty string if none was stored.
        String uid=getContext().getSharedPreferences(
                "userData", Context.MODE_PRIVATE).getString("uid","");
        // This fragment is passed as the callback, so the outcome comes back through onSuccess.
        PaymentTypeModel.setPaymentMethod(uid,number,this);
        showProgress(true);
    }

    @Override
    public void onSuccess(boolean success) {
        showProgress(false);
        if (success){
            // The number is saved only after a successful reply, so the label here and on later
            // openings shows the last accepted number.
            preferences.edit().putString("bKashNumber",number).apply();
            // The context is null once the fragment is detached, for example after back was
            // pressed during the request. In that case the label and dialog updates are skipped,
            // although the number was already saved.
            if (getContext() != null && !preferences.getString("bKashNumber","").isEmpty()){
                myBkashNumberText.setText("আপনার বিকাশ নাম্বার "+preferences.getString("bKashNumber",""));
                phnEditText.setText("");

                SuccessfulDialogBox box = new SuccessfulDialogBox(getContext(),
                        "\u0986\u09aa\u09a8\u09be\u09b0 \u09ac\u09bf\u0995\u09be\u09b6 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u09aa\u09be\u09a0\u09be\u09a8\u09cb \u09b8\u09ae\u09cd\u09aa\u09a8\u09cd\u09a8 \u09b9\u09df\u09c7\u099b\u09c7\u0964","bKashFragment");
                box.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                box.show();
            }
        }else if (getContext() != null) {
            // A false result is reported to the user as a number that is already in use.
            MyToast.makeToast((Activity) getContext(),"This number already used.");
        }
    }

    private void showProgress(boolean show) {
        if (show) {
            ImageView progressImage = rootView.findViewById(R.id.progress_bar_image);
            Glide.with(getContext())
                    .load(R.drawable.progress_bar)
                    .into(progressImage);
            CardView progressLayout=rootView.findViewById(R.id.progress_bar_layout);
            progressLayout.setVisibility(View.VISIBLE);
            // The overlay consumes touches, so the submit button beneath cannot start a second
            // request while one is pending.
            progressLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            // Hiding only changes visibility, and a view that is GONE receives no touches, so its
            // listener stops mattering.
            rootView.findViewById(R.id.progress_bar_layout).setVisibility(View.GONE);
        }
    }
}
