package com.lambda.quizbuzz.game.model;

/* Reply of api/save-question-log: nothing in it is read. */
public class QuestionLogModel {

}
