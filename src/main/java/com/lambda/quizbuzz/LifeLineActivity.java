/*
 * Lets the player pick one of four life-line packages, shows the current count from
 * ManageLifeLine, and passes the chosen amount to BkashActivity. A package tap stores its amount
 * in howMuch and opens PaymentConfirmDialogBox. The dialog then calls onBkashClick on this
 * activity, which reads howMuch, so the field must be set before the dialog is shown. The "flag"
 * extra decides where back navigation leads.
 */
package com.lambda.quizbuzz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lambda.quizbuzz.lifeLine.presenter.ManageLifeLine;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.payment.bkash.view.BkashActivity;
import com.lambda.quizbuzz.utils.InternetChecking;
import com.lambda.quizbuzz.utils.MyToast;

public class LifeLineActivity extends AppCompatActivity implements View.OnClickListener, PaymentConfirmDialogBox.PaymentConfirmInterface {

    /**
     * This is null when the launching intent carries no "flag" extra, and onBackPressed then
     * routes to MainActivity.
     */
    private String flag;
    /**
     * The package amount is held as a string, for example "10" for package 3, and onBkashClick
     * reads it later.
     */
    private String howMuch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_line);
        flag = getIntent().getStringExtra("flag");

        ImageView backButton = findViewById(R.id.backButtonID);
        TextView lifeLineTextView = findViewById(R.id.lifeLineTextID);
        lifeLineTextView.setText(ManageLifeLine.getInstant().getCurrentLifeLine() + "");

        backButton.setOnClickListener(this);
        findViewById(R.id.lifeLinePackage1ID).setOnClickListener(this);
        findViewById(R.id.lifeLinePackage2ID).setOnClickListener(this);
        findViewById(R.id.lifeLinePackage3ID).setOnClickListener(this);
        findViewById(R.id.lifeLinePackage4ID).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButtonID:
                onBackPressed();
                // This returns instead of breaking, so the back button never reaches the payment
                // dialog below the switch.
                return;
            case R.id.lifeLinePackage1ID:
                howMuch = "2";
                break;
            case R.id.lifeLinePackage2ID:
                howMuch = "5";
                break;
            case R.id.lifeLinePackage3ID:
                howMuch = "10";
                break;
            case R.id.lifeLinePackage4ID:
                howMuch = "25";
                break;
        }
        PaymentConfirmDialogBox dialogBox = new PaymentConfirmDialogBox(this, this);
        // The transparent window background lets the dialog layout's own shape show instead of the
        // default dialog frame.
        dialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Taps outside the dialog do not close it, so the user has to choose inside it.
        dialogBox.setCanceledOnTouchOutside(false);
        dialogBox.show();
    }

    @Override
    public void onBkashClick() {
        // Without a connection the user stays on this screen and only sees a toast.
        if (InternetChecking.isInternetConnected(this)) {
            Intent intent = new Intent(this, BkashActivity.class);
            // BkashActivity receives both the caller's name and the amount, for example "25" for
            // package 4.
            intent.putExtra("activityName", "LifeLineActivity");
            intent.putExtra("howMuch", howMuch);
            startActivity(intent);
            // This screen finishes after the payment screen starts, so going back from payment
            // does not return to this package list.
            finish();
        } else {
            MyToast.makeToast(this, "Please check your internet");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When the screen was opened without a flag, MainActivity is started again. With a flag,
        // the activity only finishes and returns to whatever launched it.
        if (flag == null) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
