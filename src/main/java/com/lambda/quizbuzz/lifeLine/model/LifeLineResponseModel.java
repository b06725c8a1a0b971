package com.lambda.quizbuzz.lifeLine.model;

/* Reply of api/life-line: the total comes in the header total_lifeline, the body is not read. */
public class LifeLineResponseModel {

}
