/*
 * Submits a profile through NetworkCall.profileUpdate and reduces the outcome to a boolean passed
 * to the caller's ProfileUpdateInterface; the response body itself is not read.
 */
package com.lambda.quizbuzz.updateActivity.model;

import android.util.Log;

import com.lambda.quizbuzz.network.NetworkCall;
import com.lambda.quizbuzz.network.ResponseCallback;

public class ProfileUpdateModel {

    public static void netWorkCall(UserProfileModel model,ProfileUpdateInterface updateInterface){
        new NetworkCall().profileUpdate(new ResponseCallback<ProfileUpdateResponseModel>() {
            @Override
            public void onSuccess(ProfileUpdateResponseModel profileUpdateResponseModel) {
                updateInterface.onSuccess(true);
            }

            @Override
            public void onError(String message) {
                Log.i("CheckUpdate", "onError: "+message);
                // Failure also goes through onSuccess, with false, so callers must branch on the
                // flag.
                updateInterface.onSuccess(false);
            }
        },model);
    }
}
