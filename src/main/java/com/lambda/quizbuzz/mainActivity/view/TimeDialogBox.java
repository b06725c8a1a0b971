/*
 * Shows the live challenge's start time and description in a dialog. The constructor takes the
 * start time in milliseconds. onCreate formats that time with MyTimeConverter, reads the
 * description from the shared CategoryData instance, and makes both the yes and back buttons close
 * the dialog.
 */
package com.lambda.quizbuzz.mainActivity.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.game.util.CategoryData;
import com.lambda.quizbuzz.utils.MyTimeConverter;

public class TimeDialogBox extends Dialog {

    private long startTime;

    public TimeDialogBox(Context context, long startTime) {
        super(context);
        this.startTime = startTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_box_game_time);

        TextView timeTextView, detailsTextView;
        timeTextView = findViewById(R.id.timeTextID);
        detailsTextView = findViewById(R.id.detailsTextID);
        // Any failure here, such as fewer than three space-separated parts, leaves the time label
        // as the layout set it.
        try {
            // Show only hours and minutes with the trailing part of the converted time
            String time[] = MyTimeConverter.millisToTime(startTime).split(" ");
            // For example, if the parts are a date, "10:30:00" and "AM", the label shows "10:30
            // AM".
            String s[] = time[1].split(":");
            timeTextView.setText(s[0] + ":" + s[1] + " " + time[2]);
        } catch (Exception ignored) {
        }

        // This runs outside the try, so CategoryData must already hold a category model with a
        // live challenge before the dialog opens.
        detailsTextView.setText(CategoryData.getInstance().getCategoryDataModel().getLiveChallenge().getGameDescription());

        View closeButton = findViewById(R.id.yesButtonID);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The variable is reused for the back button, which also only dismisses.
        closeButton = findViewById(R.id.gameDialogBackID);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
