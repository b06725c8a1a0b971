/*
 * Shows a title-less result dialog whose layout and text depend on activityName. "dailyChallenge"
 * and "liveChallenge" use the get-money layout with fixed Bengali reward lines. "bKashFragment"
 * uses the successful layout and shows the caller's detailsText. The only button, yesButtonID,
 * closes the dialog.
 */
package com.lambda.quizbuzz;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class SuccessfulDialogBox extends Dialog {

    private String detailsText;
    private String activityName;

    public SuccessfulDialogBox(@NonNull Context context, String detailsText, String activityName) {
        super(context);
        this.detailsText = detailsText;
        this.activityName = activityName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // activityName must be non-null and one of these three names. The branches are the only
        // place a layout is set, and the yes button is looked up in that layout afterwards.
        if(activityName.equals("dailyChallenge")){
            setContentView(R.layout.dialog_box_get_money);
            TextView detailsTextView;
            detailsTextView = findViewById(R.id.detailsTextID);
            // Both challenge branches show fixed text and ignore detailsText. Only the
            // "bKashFragment" branch uses it.
            detailsTextView.setText("আপনি জিতেছেন-   ৳ ৫");

        }else if(activityName.equals("bKashFragment")){
            setContentView(R.layout.dialog_box_successful);
            TextView detailsTextView;
            detailsTextView = findViewById(R.id.detailsTextID);
            detailsTextView.setText(detailsText);
        }else if(activityName.equals("liveChallenge")){
            setContentView(R.layout.dialog_box_get_money);
            TextView detailsTextView;
            detailsTextView = findViewById(R.id.detailsTextID);
            detailsTextView.setText("আপনি ১০টি লেভেল সম্পন্ন করায় বোনাস পেয়েছেন-   ১০০০ স্কোর");

        }
        // Every layout chosen above must contain yesButtonID. Tapping it only dismisses the dialog
        // and notifies no one.
        View yesButton = findViewById(R.id.yesButtonID);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
