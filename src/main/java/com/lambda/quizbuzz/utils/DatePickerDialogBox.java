/*
 * Shows an untitled dialog holding a DatePicker and an OK button, optionally preset from a
 * day/month/year string. Pressing OK sends the chosen date back as day/month/year text through the
 * presenter's date method, then closes the dialog. The ProfileUpdateActivity passed in is kept as
 * a DatePresenter, so that activity receives the picked date.
 */
package com.lambda.quizbuzz.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.updateActivity.view.ProfileUpdateActivity;

public class DatePickerDialogBox extends Dialog implements View.OnClickListener {
    private Button okButton;
    private DatePicker datePicker;
    private DatePresenter datePresenter;
    /**
     * Left empty, the picker keeps its own starting date.
     */
    private String date = "";

    public DatePickerDialogBox(Context context, ProfileUpdateActivity datePresenter) {
        super(context);
        this.datePresenter = datePresenter;
    }

    public DatePickerDialogBox(Context context, String date, ProfileUpdateActivity datePresenter) {
        super(context);
        this.date = date;
        this.datePresenter = datePresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_box_date_picker);
        okButton = findViewById(R.id.datePickerOkButtonID);
        datePicker = findViewById(R.id.datePickerID);
        if (!date.isEmpty()) {
            // date is in day/month/year form
            String[] dates = date.split("/");
            // DatePicker months start at zero, so parts day 5, month 3 become updateDate(year, 2,
            // 5); fewer than three parts or non-numeric text throws here.
            datePicker.updateDate(Integer.parseInt(dates[2]), Integer.parseInt(dates[1]) - 1, Integer.parseInt(dates[0]));
        }
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.datePickerOkButtonID) {
            // Shifted back to 1-based so the text matches the form read in onCreate; no zero
            // padding is added.
            int month = datePicker.getMonth() + 1;
            String pickedDate = datePicker.getDayOfMonth() + "/" + month + "/" + datePicker.getYear();
            Log.e("date", "onClick: " + pickedDate);
            datePresenter.date(pickedDate);
            dismiss();
        }
    }
}
