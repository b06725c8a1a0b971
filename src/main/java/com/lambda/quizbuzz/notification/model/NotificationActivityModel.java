/*
 * Fetches notifications through NetworkCall and forwards the result to the caller's
 * NotificationModelInterface: a success delivers the list, and an error delivers the message.
 */
package com.lambda.quizbuzz.notification.model;

import com.lambda.quizbuzz.network.NetworkCall;
import com.lambda.quizbuzz.network.ResponseCallback;

import java.util.List;

public class NotificationActivityModel {

   public static void getNotification(NotificationModelInterface modelInterface){
       NetworkCall networkCall = new NetworkCall();
       // Each network result is passed on unchanged, so each response reaches just one of the
       // caller's two methods.
       ResponseCallback<List<NotificationModel>> pCallBack = new ResponseCallback<List<NotificationModel>>() {
           @Override
           public void onSuccess(List<NotificationModel> response) {
               modelInterface.onSuccessCallBack(response);
           }

           @Override
           public void onError(String failedMessage) {
               modelInterface.onErrorCallBack(failedMessage);
           }
       };
       networkCall.getNotification(pCallBack);
   }

}
