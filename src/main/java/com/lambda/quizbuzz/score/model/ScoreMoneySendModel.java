/*
 * Sends a score update through NetworkCall.updateScore and ignores the reply. On error it calls
 * itself again with the same model, but only when the message equals one exact host-resolution
 * text, compared case-insensitively.
 */
package com.lambda.quizbuzz.score.model;

import com.lambda.quizbuzz.network.NetworkCall;
import com.lambda.quizbuzz.network.ResponseCallback;

public class ScoreMoneySendModel {

    public static void updateScore(ScoreMoneyModel scoreMoneyModel) {
        new NetworkCall().updateScore(new ResponseCallback<ScoreFeedBack>() {
            @Override
            public void onError(String message) {
                // Retry when the host could not be resolved
                if ("Unable to resolve host \"api.example\": No address associated with hostname".equalsIgnoreCase(message)) {
                    updateScore(scoreMoneyModel);
                }
            }

            // A successful reply needs no handling here.
            @Override
            public void onSuccess(ScoreFeedBack scoreFeedBack) {

            }
        }, scoreMoneyModel);
    }
}
