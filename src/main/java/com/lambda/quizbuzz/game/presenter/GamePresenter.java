/*
 * Callbacks the game presenters use to drive the quiz screen: timer ticks, answer results, level
 * outcomes and the end of the game.
 */
package com.lambda.quizbuzz.game.presenter;

import com.lambda.quizbuzz.game.model.Questions;

public interface GamePresenter {
    public void onTimeTick(String secondsUntilFinished);
    public void onTimeFinish();

    /**
     * trueFalsePosition is the 1-based slot of the correct option.
     */
    public void questionAnswer(boolean ans, int trueFalsePosition);

    public void nextLevel(int rightAnswer, int level, double totalScore, int coin);
    public void nextLevelNotPass(int rightAnswer, int remainingRightAnswer, int level, double totalScore, int coin);
    public void onGetBonus();
    public void onGameFinished(double totalScore, int coin);
    public void questionView(Questions questions);
    public void onActivityFinished();

}
