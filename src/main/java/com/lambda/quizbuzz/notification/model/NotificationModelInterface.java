/*
 * Callback contract that receives either the notification list or an error message.
 */
package com.lambda.quizbuzz.notification.model;

import java.util.List;

public interface NotificationModelInterface {
    void onSuccessCallBack(List<NotificationModel> notificationModels);
    void onErrorCallBack(String msg);

}
