package com.lambda.quizbuzz.paymentTypeActivity.model;

/* Reply of api/price-taken: nothing in it is read. */
public class PaymentMethodeModel {

}
