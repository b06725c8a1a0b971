/*
 * Single-method callback that delivers one boolean outcome to its implementer.
 */
package com.lambda.quizbuzz.updateActivity.model;

public interface ProfileUpdateInterface {
    void onSuccess(boolean isSuccess);
}
