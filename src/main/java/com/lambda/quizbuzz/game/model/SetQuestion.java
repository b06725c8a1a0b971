/*
 * Fetches question lists from the network service and hands each result or error back to the
 * QuestionActivityInterface given at construction. It also reports the ids of answered questions.
 * Both fetch methods return at once, and the outcome arrives later through getQuestion or
 * getError.
 */
package com.lambda.quizbuzz.game.model;

import com.lambda.quizbuzz.network.MyApiService;
import com.lambda.quizbuzz.network.NetworkCall;
import com.lambda.quizbuzz.network.ResponseCallback;
import com.lambda.quizbuzz.utils.Config;

import java.util.List;

public class SetQuestion {

    MyApiService myApiService;
    QuestionActivityInterface questionActivityInterface;

    public SetQuestion(QuestionActivityInterface questionActivityInterface) {
        this.questionActivityInterface = questionActivityInterface;
        myApiService = new NetworkCall();
    }

    /**
     * Requests the question set for a category pair without a user id; presenters use it as the
     * fallback when no subcategory is chosen.
     */
    public void SetDefaultGameQuestion(String categories, String subcategories){
        myApiService.getQuestion(new ResponseCallback<List<QuestionModel>>() {
            @Override
            public void onSuccess(List<QuestionModel> questionModelList) {
                questionActivityInterface.getQuestion(questionModelList);
            }

            @Override
            public void onError(String error) {
                questionActivityInterface.getError(error);
            }
        }, categories, subcategories);
    }

    /**
     * Same request and callbacks as SetDefaultGameQuestion, but it also passes the current user id
     * from Config as the last argument.
     */
    public void SetGameQuestion(String categories, String subcategories){
        myApiService.getQuestion(new ResponseCallback<List<QuestionModel>>() {
            @Override
            public void onSuccess(List<QuestionModel> questionModelList) {
                questionActivityInterface.getQuestion(questionModelList);
            }

            @Override
            public void onError(String error) {
                questionActivityInterface.getError(error);
            }
        }, categories, subcategories, Config.getInstanceConfig().getUserId());
    }

    /**
     * Joins the ids into one comma-separated string, so [4, 7, 9] becomes "4,7,9", and sends it
     * with the user id; both replies are ignored. An empty list makes get(0) throw, the catch
     * swallows it and nothing is sent, which is why callers check the size first.
     */
    public static void setQuestionLog(List<Integer> gameIdList){

        try {
            StringBuilder stringBuider = new StringBuilder(gameIdList.get(0).toString());
            for (int i=1; i<gameIdList.size(); i++){
                stringBuider.append(","+gameIdList.get(i).toString());

            }
            NetworkCall networkCall = new NetworkCall();
            networkCall.setQuestionLog(new ResponseCallback<QuestionLogModel>() {
                @Override
                public void onSuccess(QuestionLogModel questionLogModel) {

                }

                @Override
                public void onError(String error) {

                }
            }, Config.getInstanceConfig().getUserId(), stringBuider.toString());

        }catch (Exception e){

        }

    }
}
