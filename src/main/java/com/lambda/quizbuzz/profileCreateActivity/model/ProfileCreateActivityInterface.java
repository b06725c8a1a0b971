/*
 * Callback that receives either the created profile model or an error message from
 * ProfileCreateActivityModel.userRegistration.
 */
package com.lambda.quizbuzz.profileCreateActivity.model;

public interface ProfileCreateActivityInterface {
    void onSuccess(NewProfileCreateModel model);
    void onError(String error);
}
