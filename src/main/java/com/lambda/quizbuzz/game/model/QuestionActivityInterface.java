/*
 * Callback contract that receives either a list of QuestionModel questions or an error message.
 */
package com.lambda.quizbuzz.game.model;

import java.util.List;

public interface QuestionActivityInterface {
    void getQuestion(List<QuestionModel> questionList);
    void getError(String message);
}
