package com.lambda.quizbuzz.updateActivity.model;

/* Reply of api/user-details-update: nothing in it is read. */
public class ProfileUpdateResponseModel {

}
