/*
 * Single callback for every MyLeaderBoardModel load: true follows a received response, false a
 * request error.
 */
package com.lambda.quizbuzz.leaderBoard.model.networkModel;

public interface MyLeaderBoardModelInterface {
    void onSuccess(boolean isSuccess);
}
