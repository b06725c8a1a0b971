/*
 * Callbacks through which phone authentication reports a success flag, a user profile, or an
 * error.
 */
package com.lambda.quizbuzz.loginActivity.model;

import com.lambda.quizbuzz.updateActivity.model.UserProfileModel;

public interface PhoneAuthInterface {

    void phoneAuthSuccessful(boolean successful);

    void onSuccess(UserProfileModel userProfileModel);
    void onError(String message);
}
