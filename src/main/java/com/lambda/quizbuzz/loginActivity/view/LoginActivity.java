/*
 * Runs a phone-number login screen. An 11-character number is read, a random four-digit code is
 * made here, and MyPhoneAuth is asked to send it in a text message to the number prefixed with
 * "88". When phoneAuthSuccessful reports success, the screen swaps to the code-entry layout and
 * starts a 100-second countdown that later reveals the resend button. A typed code is checked
 * against the stored one, and then MyPhoneAuth looks up the user. onSuccess caches the profile and
 * opens MainActivity, while the "CreateNewAccount" error opens profile creation instead. A
 * touch-blocking progress overlay covers each wait.
 */
package com.lambda.quizbuzz.loginActivity.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chaos.view.PinView;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.coin.presenter.ManageCoin;
import com.lambda.quizbuzz.lifeLine.presenter.LifeLinePresenterInterface;
import com.lambda.quizbuzz.lifeLine.presenter.ManageLifeLine;
import com.lambda.quizbuzz.loginActivity.model.MyPhoneAuth;
import com.lambda.quizbuzz.loginActivity.model.PhoneAuthInterface;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.profileCreateActivity.view.ProfileCreateActivity;
import com.lambda.quizbuzz.updateActivity.model.UserProfileModel;
import com.lambda.quizbuzz.utils.Config;
import com.lambda.quizbuzz.utils.Encode;
import com.lambda.quizbuzz.utils.InternetChecking;
import com.lambda.quizbuzz.utils.MyKeyboard;
import com.lambda.quizbuzz.utils.MyToast;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * All four buttons share the one onClick handler, and the lifeline listener callback is left empty
 * here.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, PhoneAuthInterface, LifeLinePresenterInterface {

    private ConstraintLayout otpLayout;
    private ConstraintLayout mainLayout;
    private EditText phoneEditText;
    private PinView otpEditText;
    private MyPhoneAuth myPhoneAuth;
    private Button resendButton;
    private ImageView backButton;
    private Button confirmButton;
    private Button loginConfirmButton;
    private TextView timeText;
    /**
     * Trimmed phone text saved by the last sendVerificationCode call.
     */
    private String number="";
    /**
     * Holds the last generated code and stays null until a send passes validation, so before that
     * every non-empty entry fails the equals check in verify.
     */
    private String otp;
    /**
     * Kept so that a new countdown, or onDestroy, can cancel the running one.
     */
    private CountDownTimer countDownTimer;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        myPhoneAuth = new MyPhoneAuth(this,this);
        phoneEditText = findViewById(R.id.phoneEditTextID);
        otpEditText = findViewById(R.id.otpEditTextID);
        backButton = findViewById(R.id.backButtonID);
        otpLayout = findViewById(R.id.otpLayoutID);
        mainLayout =findViewById(R.id.loginMainLayoutID);
        resendButton = findViewById(R.id.resendButtonID);
        // Stays hidden until a countdown finishes.
        resendButton.setVisibility(View.INVISIBLE);
        confirmButton = findViewById(R.id.confirmButtonID);
        loginConfirmButton =findViewById(R.id.loginConfirmButtonID);
        timeText =findViewById(R.id.timerTextViewID);

        // The screen starts on the phone-entry layout, with the code layout removed.
        otpLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        loginConfirmButton.setOnClickListener(this);

    }

    @Override
    public void phoneAuthSuccessful(boolean successful) {
        // Layouts change only on success, so a failed send leaves the user on phone entry, but the
        // overlay is hidden either way.
        if(successful){
            otpLayout.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
            timeCount();
        }
        showProgress(false);
    }

    private void timeCount() {
        // Cancelling first stops two timers from writing to the same label after a resend.
        if(countDownTimer!=null)countDownTimer.cancel();
         // 100000 ms with 1000 ms ticks, so the first tick shows about 99000/1000 = 99, because
         // integer division truncates.
         countDownTimer = new CountDownTimer(100000, 1000) {

            public void onTick(long millisUntilFinished) {
                timeText.setText("Seconds Remaining: " + millisUntilFinished / 1000);
            }
            public void onFinish() {
                timeText.setText("Resend Code!");
                resendButton.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    public void onSuccess(UserProfileModel userProfileModel) {
        // apply writes these keys to the private "userData" file in the background.
        SharedPreferences sharedPreferences = getSharedPreferences("userData", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("uid", userProfileModel.getUniqueKey());
        editor.putString("name",userProfileModel.getParName());
        editor.putString("emailId",userProfileModel.getParEmail());
        editor.putString("phone",userProfileModel.getParPhone());
        editor.putString("dateOfBirth",userProfileModel.getParDob());
        editor.putString("gender",userProfileModel.getGender());
        editor.putString("hobby",userProfileModel.getHobby());
        editor.putString("profession",userProfileModel.getProfession());
        editor.putString("districtName",userProfileModel.getDistrict());
        editor.putString("referID",userProfileModel.getRefCode());
        // The image URL is written only when a photo exists, so otherwise an earlier stored
        // imageUrl is kept.
        if(userProfileModel.getPhoto() != null)
            editor.putString("imageUrl",Encode.decodeValue(userProfileModel.getPhoto()));
        editor.apply();
        // The user id goes into Config first, and then lifelines are requested with this activity
        // as the listener and coins are reset to 0.
        Config.getInstanceConfig().setUserId(userProfileModel.getUniqueKey());
        ManageLifeLine.getInstant().getLife(this);
        ManageCoin.getInstance().setCurrentCoin(0);
        // finish takes login off the back stack, so Back from MainActivity does not return here.
        startActivity(new Intent(this, MainActivity.class).putExtra("activityCode",2));
        finish();
        showProgress(false);
    }


    @Override
    public void onError(String message) {
        // This exact message, matched case-insensitively, sends a number with no profile to
        // account creation, passing the trimmed phone text, while any other message shows a
        // generic network toast.
        if("CreateNewAccount".equalsIgnoreCase(message)){
            String phoneNumber = phoneEditText.getText().toString().trim();
            startActivity(new Intent(this, ProfileCreateActivity.class).putExtra("number",phoneNumber));
            finish();
        }else {
        MyToast.makeToast(this,"Network Error.");}
        showProgress(false);
    }


    @Override
    public void onClick(View v) {
            // Back only swaps the layouts and does not stop the countdown.
            switch (v.getId()) {
                case R.id.backButtonID:
                    mainLayout.setVisibility(View.VISIBLE);
                    otpLayout.setVisibility(View.GONE);
                    break;
                case R.id.resendButtonID:
                    sendVerificationCode();
                    break;
                case R.id.confirmButtonID:
                    // Connectivity is checked only before verifying, not before sending.
                    if (InternetChecking.isInternetConnected(this))verify();
                    else MyToast.makeToast(this,"Please check your internet");
                    break;
                case R.id.loginConfirmButtonID:
                    MyKeyboard.down(this);
                    sendVerificationCode();
                    break;
            }
    }

    /**
     * The comparison happens locally, and only a match reaches MyPhoneAuth.checkUserData, whose
     * result comes back through onSuccess or onError.
     */
    private void verify() {
        MyKeyboard.down(this);
        String code = otpEditText.getText().toString();
        if(code.isEmpty())
        {
            otpEditText.setError("Enter verification code");
            otpEditText.requestFocus();
        }
        else if(code.equals(this.otp)){
            String phoneNumber = phoneEditText.getText().toString().trim();
            myPhoneAuth.checkUserData(phoneNumber);
            showProgress(true);
        }else {
            otpEditText.setError("code not match");
            otpEditText.requestFocus();
            // Clearing the field lets the user type the code again from scratch.
            otpEditText.setText("");
        }
    }


    private void sendVerificationCode() {
        // The field is read again on every send or resend, so an edited number takes effect.
        number = phoneEditText.getText().toString().trim();
        resendButton.setVisibility(View.INVISIBLE);
        otpEditText.setText("");
        if(number.isEmpty())
        {
            phoneEditText.setError("Enter phone number");
            phoneEditText.requestFocus();
        }
        else if(number.length()!=11)
        {
            phoneEditText.setError("number digit should be 11");
            phoneEditText.requestFocus();
        }
        else {
            SecureRandom random = new SecureRandom();
            // nextInt(10000) gives 0 to 9999, and %04d pads a value such as 42 to "0042", so the
            // code always has four digits, and Locale.US keeps them as ASCII digits.
            int r = random.nextInt(10000);
            otp =String.format(Locale.US, "%04d", r);
            String msg = "QuizBuzz Code: " + otp+ " কুইজ খেলুন, পুরস্কার জিতুন।";
            myPhoneAuth.sendVerificationCode("88"+number,msg);
            // The overlay stays up until phoneAuthSuccessful or onError hides it.
            showProgress(true);
        }
    }
    private void showProgress(boolean show){
        // The views are looked up and the Glide animation is reloaded on every call, whether
        // showing or hiding.
        ImageView view = findViewById(R.id.splashProgressID);
        CardView progressLayout = findViewById(R.id.progress_bar_layout);
        Glide.with(getApplicationContext()).load(R.drawable.progress_bar).into(view);
        if(show) {
            progressLayout.setVisibility(View.VISIBLE);
            // Returning true consumes every touch, so controls under the overlay cannot be tapped
            // while it is visible.
            progressLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
        else progressLayout.setVisibility(View.GONE);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from updating views after the activity is gone.
        if(countDownTimer!=null)countDownTimer.cancel();
    }

    @Override
    public void CurrentLife(int life) {

    }
}
