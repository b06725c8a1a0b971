/*
 * Registers a new user by checking the name and an optional email, generating a random id and
 * sending the details, plus the phone number from the launching intent, through
 * ProfileCreateActivityModel. The result comes back through onSuccess or onError. On success the
 * profile is stored in the "userData" preferences, which the payment fragment later reads for its
 * uid. MainActivity then opens with activityCode 1, and this activity finishes so back does not
 * return here. On error a message is shown and the progress overlay is hidden.
 */
package com.lambda.quizbuzz.profileCreateActivity.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.profileCreateActivity.model.NewProfileCreateModel;
import com.lambda.quizbuzz.profileCreateActivity.model.ProfileCreateActivityInterface;
import com.lambda.quizbuzz.profileCreateActivity.model.ProfileCreateActivityModel;
import com.lambda.quizbuzz.utils.Config;
import com.lambda.quizbuzz.utils.MyKeyboard;
import com.lambda.quizbuzz.utils.MyToast;

import java.util.UUID;

public class ProfileCreateActivity extends AppCompatActivity implements View.OnClickListener, ProfileCreateActivityInterface {

    private ImageView saveButton;
    private EditText nameEditText, emailEditText,referCodeEditText;
    private String name, email;
    private String number, uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_create);

        // getStringExtra returns null when the launching intent has no "number" extra.
        number = getIntent().getStringExtra("number");

        nameEditText = findViewById(R.id.nameEditTextID);
        emailEditText = findViewById(R.id.emailEditTextID);
        referCodeEditText = findViewById(R.id.referCodeEditTextID);

        saveButton = findViewById(R.id.profileCreateSaveButtonID);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profileCreateSaveButtonID:
                MyKeyboard.down(this);
                postUserData();
                break;
        }
    }

    private void postUserData() {
        // The name is only checked for being empty, and unlike the email and referral code it is
        // not trimmed.
        name = nameEditText.getText().toString();
        email = emailEditText.getText().toString().trim();
        String referCode = referCodeEditText.getText().toString().trim();

        //validation

        if (name.isEmpty()) {
            nameEditText.setError("Enter your name");
            nameEditText.requestFocus();
            return;
        }

        // The email is optional. It is checked against the pattern only when something was typed.
        if (!email.isEmpty()) {
            if (!validEmail(email)) {
                emailEditText.setError("Enter valid email");
                emailEditText.requestFocus();
                return;
            }
        }

        // A random UUID with its hyphens removed gives 32 hex characters, so
        // "123e4567-e89b-12d3-a456-426614174000" becomes "123e4567e89b12d3a456426614174000".
        uid = UUID.randomUUID().toString().replace("-", "");
        ProfileCreateActivityModel.userRegistration(name,email,number,uid,referCode,this);

        // Config gets the new id right away, before any reply from the registration call.
        Config.getInstanceConfig().setUserId(uid);

        showProgress(true);

    }

    @Override
    public void onSuccess(NewProfileCreateModel model) {
        // The uid, email, phone and name come from fields set in postUserData, and only the
        // referral id comes from the server's reply.
        SharedPreferences userData = getSharedPreferences("userData", MODE_PRIVATE);
        SharedPreferences.Editor editor = userData.edit();
        editor.putString("uid", uid);
        editor.putString("emailId", email);
        editor.putString("phone", number);
        editor.putString("name", name);
        editor.putString("referID", model.getRefCode());
        editor.apply();

        Intent intent = new Intent(ProfileCreateActivity.this, MainActivity.class)
                .putExtra("activityCode", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void onError(String error) {
        // The error text is compared ignoring case, so a referral error marks the code field and
        // any other error becomes a general toast.
        if ("Wrong Refer Code".equalsIgnoreCase(error)){
            referCodeEditText.setError("Enter valid refer code");
            referCodeEditText.requestFocus();
        }else {
            MyToast.makeToast(this,"Failed please try again");
        }
        showProgress(false);
    }

    private void showProgress(boolean show) {
        // The animation is loaded on every call, including when the overlay is being hidden.
        ImageView progressImage = findViewById(R.id.splashProgressID);
        CardView progressLayout = findViewById(R.id.progress_bar_layout);
        Glide.with(getApplicationContext())
                .load(R.drawable.progress_bar)
                .into(progressImage);
        if (show) {
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            progressLayout.setVisibility(View.GONE);
        }
    }

    private boolean validEmail(String email) {
        // matches() requires the whole string to fit the email pattern, so trailing text after a
        // valid address fails.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
