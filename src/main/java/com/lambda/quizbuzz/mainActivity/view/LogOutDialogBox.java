/*
 * Confirmation dialog that logs the user out. The yes button signs out of Firebase, wipes cached
 * profile entries and app-wide session state, restarts at the splash screen and closes the hosting
 * activity. The no button only dismisses the dialog. Both buttons route through this class's
 * single onClick.
 */
package com.lambda.quizbuzz.mainActivity.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.firebase.auth.FirebaseAuth;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.SplashActivity.view.SplashActivity;
import com.lambda.quizbuzz.lifeLine.presenter.ManageLifeLine;
import com.lambda.quizbuzz.utils.Config;

public class LogOutDialogBox extends Dialog implements View.OnClickListener {

    private Context context;
    private Button yesButton, noButton;
    private FirebaseAuth mAuth;


    public LogOutDialogBox(Context context) {
        super(context);
        // Kept for SharedPreferences access, launching the next screen and finishing the host; it
        // must be an Activity, since the yes branch casts it.
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_box_logout);

        // Obtained here rather than in the constructor, so onClick relies on onCreate having run;
        // it always has, because the buttons only get their listeners here.
        mAuth=FirebaseAuth.getInstance();

        yesButton = findViewById(R.id.yesButtonID);
        noButton = findViewById(R.id.noButtonID);

        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yesButtonID:

                mAuth.signOut();
                // Each cached profile key is removed one by one from the private userData file, so
                // entries not named here survive logout; apply writes the change asynchronously.
                SharedPreferences sharedPreferences=context.getSharedPreferences("userData",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.remove("imageUrl");
                editor.remove("gender");
                editor.remove("hobby");
                editor.remove("dateOfBirth");
                editor.remove("name");
                editor.remove("phone");
                editor.remove("districtName");
                editor.remove("emailId");
                editor.remove("uid");
                editor.remove("profession");
                editor.remove("referID");
                editor.apply();
                // In-memory state is cleared too, so a later login does not inherit the old
                // lifeline count or user id.
                ManageLifeLine.getInstant().setCurrentLifeLine(0);
                Config.getInstanceConfig().setUserId("");

                Config.getInstanceConfig().resetConfig();

                // The splash screen is started before the host finishes, so a screen remains after
                // the current one closes.
                context.startActivity(new Intent(context, SplashActivity.class));
                ((Activity)context).finish();

                dismiss();
                break;
            case R.id.noButtonID:
                dismiss();
                break;
            default:
        }
    }

}
