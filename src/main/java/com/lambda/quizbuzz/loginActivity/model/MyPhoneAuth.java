/*
 * Wraps two network calls used during phone login: sending an OTP message to a number and looking
 * up the profile stored for a number. Each outcome is reported through the PhoneAuthInterface
 * given at construction.
 */
package com.lambda.quizbuzz.loginActivity.model;

import android.app.Activity;

import com.lambda.quizbuzz.network.NetworkCall;
import com.lambda.quizbuzz.network.ResponseCallback;
import com.lambda.quizbuzz.updateActivity.model.UserProfileModel;
import com.lambda.quizbuzz.utils.MyToast;

public class MyPhoneAuth {
    /**
     * Used only as the context for the toast shown when a send fails.
     */
    private Activity activity;
    private PhoneAuthInterface phoneAuthInterface;

    public MyPhoneAuth(Activity activity, PhoneAuthInterface phoneAuthInterface)
    {
        this.activity = activity;
        this.phoneAuthInterface = phoneAuthInterface;
    }

    public void sendVerificationCode(String number, String message) {
        // The reply body is ignored, so the caller learns only whether the send succeeded.
        new NetworkCall().sendOtp(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                phoneAuthInterface.phoneAuthSuccessful(true);
            }
            @Override
            public void onError(String response) {
                // Shows a fixed toast instead of the server's message, whereas checkUserData
                // forwards the error text unchanged.
                MyToast.makeToast(activity,"Network Error please try again");
                phoneAuthInterface.phoneAuthSuccessful(false);
            }
        }, number,message);
    }

    public void checkUserData(String number) {
        new NetworkCall().checkUserProfile(new ResponseCallback<UserProfileModel>() {
            @Override
            public void onSuccess(UserProfileModel response) {
                phoneAuthInterface.onSuccess(response);
            }
            @Override
            public void onError(String response) {
                phoneAuthInterface.onError(response);
            }
        }, number);
    }

}
