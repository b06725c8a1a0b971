package com.lambda.quizbuzz.score.model;

/* Reply of api/scoreboard: nothing in it is read. */
public class ScoreFeedBack {

}
