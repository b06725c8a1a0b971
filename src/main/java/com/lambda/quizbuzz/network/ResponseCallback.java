/*
 * Callback interface that receives either a typed result or an error message.
 */
package com.lambda.quizbuzz.network;

public interface ResponseCallback<T>  {
    void onSuccess(T t);
    void onError(String message);

}
