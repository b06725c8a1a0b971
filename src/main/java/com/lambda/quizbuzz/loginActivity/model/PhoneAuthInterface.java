package com.lambda.quizbuzz.loginActivity.model;

import com.lambda.quizbuzz.updateActivity.model.UserProfileModel;

public interface PhoneAuthInterface {

    void phoneAuthSuccessful(boolean b);

    void onSuccess(UserProfileModel object);
    void onError(String message);
}
