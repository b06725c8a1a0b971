/*
 * Registers a new user profile by passing the name, email, phone, uid and refCode to
 * NetworkCall.profileCreate. The resulting model or error string is passed on as-is to the
 * caller's ProfileCreateActivityInterface.
 */
package com.lambda.quizbuzz.profileCreateActivity.model;

import com.lambda.quizbuzz.network.NetworkCall;
import com.lambda.quizbuzz.network.ResponseCallback;

public class ProfileCreateActivityModel {

    public static void userRegistration(String name,
                                        String emailId,
                                        String phone,
                                        String uid,
                                        String refCode,
                                        ProfileCreateActivityInterface createActivityInterface) {
        NetworkCall networkCall=new NetworkCall();

        networkCall.profileCreate(new ResponseCallback<NewProfileCreateModel>() {
            @Override
            public void onSuccess(NewProfileCreateModel response) {
                createActivityInterface.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                createActivityInterface.onError(error);
            }
        },name,emailId,phone,uid,refCode);
    }
}
