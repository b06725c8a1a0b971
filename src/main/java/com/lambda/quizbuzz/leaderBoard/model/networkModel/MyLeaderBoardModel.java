/*
 * Fetches each leaderboard category through NetworkCall and sends the parsed result to two shared
 * singletons: entry lists go to FragmentDataModel, and the current user's rank and score go to
 * UserPositionModel. Each method follows the same order: store the lists, parse the positions
 * inside a try, then report through MyLeaderBoardModelInterface. The boolean passed back tells
 * whether a response arrived, not whether the user's position parsed. Results come only through
 * the callback, so callers should read the singletons after it fires.
 */
package com.lambda.quizbuzz.leaderBoard.model.networkModel;

import android.util.Log;

import com.lambda.quizbuzz.leaderBoard.model.dailyChallengeModel.DailyMainModel;
import com.lambda.quizbuzz.leaderBoard.model.districtModel.DistrictMainModel;
import com.lambda.quizbuzz.leaderBoard.model.liveChallengeModel.LiveMainModel;
import com.lambda.quizbuzz.leaderBoard.model.quizBuzzChallengeModel.QuizBuzzMainModel;
import com.lambda.quizbuzz.network.NetworkCall;
import com.lambda.quizbuzz.network.ResponseCallback;
import com.lambda.quizbuzz.utils.Config;

public class MyLeaderBoardModel {
    /**
     * Requests daily data for the configured user id; the callback fills both daily lists and the
     * today and thirty-day positions and scores.
     */
    public static void getDailyChallenge(MyLeaderBoardModelInterface modelInterface){
        NetworkCall networkCall=new NetworkCall();
        networkCall.getDailyData(new ResponseCallback<DailyMainModel>() {
            @Override
            public void onSuccess(DailyMainModel data) {
                FragmentDataModel fragmentDataModel=FragmentDataModel.getInstance();
                // Lists are stored before the try block, so they update even when position parsing
                // later fails.
                fragmentDataModel.setToDayDailyChallengeList(data.getToDaysDaily().getDailyChallenge());
                fragmentDataModel.setThirtyDayDailyChallengeList(data.getLastThirtyDays().getDailyChallenge());

                UserPositionModel userPositionModel=UserPositionModel.getInstance();
                try {
                    // The server sends the position as a string. "false" means the user has no
                    // rank and is stored as -1; anything else is parsed, so "7" becomes 7. A
                    // non-numeric value such as "n/a" throws NumberFormatException. That skips
                    // every remaining setter in the block, so the thirty-day position and both
                    // scores keep their previous values.
                    if(!data.getToDaysDaily().getUserPosition().getPosition().equals("false")){
                        userPositionModel.setTodayDailyChallenge(Integer.parseInt(data.getToDaysDaily().getUserPosition().getPosition()));
                    }else{
                        userPositionModel.setTodayDailyChallenge(-1);
                    }
                    Log.i("TestLeaderBoard", "onSuccess: "+data.getToDaysDaily().getUserPosition().getPosition()+" "+Config.getInstanceConfig().getUserId()+" "+userPositionModel.getTodayDailyChallenge());
                    if(!data.getLastThirtyDays().getUserPosition().getPosition().equals("false")){
                        userPositionModel.setThirtyDayDailyChallenge(Integer.parseInt(data.getLastThirtyDays().getUserPosition().getPosition()));
                    }else{
                        userPositionModel.setThirtyDayDailyChallenge(-1);
                    }

                    userPositionModel.setTodayDailyChallengeScore(data.getToDaysDaily().getUserPosition().getScore());
                    userPositionModel.setThirtyDayDailyChallengeScore(data.getLastThirtyDays().getUserPosition().getScore());
                }catch (Exception e){
                    Log.i("TestLeaderBoard", "onSuccess: "+e.getMessage());
                }

                // Signals after both singletons have been written, so observers reading them in
                // the callback see the new lists.
                modelInterface.onSuccess(true);

            }

            @Override
            public void onError(String error) {
                // Network or server failures reach the same interface method with false; the
                // singletons keep whatever an earlier call stored.
                modelInterface.onSuccess(false);
            }
        },Config.getInstanceConfig().getUserId());
    }

    /**
     * Same flow as getDailyChallenge for the live leaderboard, writing today and previous-day
     * lists, positions and scores.
     */
    public static void getLiveChallenge(MyLeaderBoardModelInterface modelInterface){
        NetworkCall networkCall=new NetworkCall();
        networkCall.getLiveData(new ResponseCallback<LiveMainModel>() {
            @Override
            public void onSuccess(LiveMainModel data) {
                FragmentDataModel fragmentDataModel=FragmentDataModel.getInstance();
                fragmentDataModel.setToDayLiveChallengeList(data.getToDaysLive().getLiveChallenge());
                fragmentDataModel.setPreviousLiveChallengeList(data.getPreviousDay().getLiveChallenge());

                // Unlike the daily version, an exception here is dropped without logging. A
                // position of "false" gives -1, and "12" gives 12.
                try{
                    UserPositionModel userPositionModel=UserPositionModel.getInstance();
                    if(!data.getToDaysLive().getUserPosition().getPosition().equals("false")){
                        userPositionModel.setTodayLiveChallenge(Integer.parseInt(data.getToDaysLive().getUserPosition().getPosition()));
                    }else{
                        userPositionModel.setTodayLiveChallenge(-1);
                    }

                    if(!data.getPreviousDay().getUserPosition().getPosition().equals("false")){
                        userPositionModel.setPreviousLiveChallenge(Integer.parseInt(data.getPreviousDay().getUserPosition().getPosition()));
                    }else{
                        userPositionModel.setPreviousLiveChallenge(-1);
                    }
                    // Scores are set only after both positions parse, so a failure above leaves
                    // them at their old values, or 0.0 at startup.
                    userPositionModel.setTodayLiveChallengeScore(data.getToDaysLive().getUserPosition().getScore());
                    userPositionModel.setPreviousLiveChallengeScore(data.getPreviousDay().getUserPosition().getScore());
                }catch (Exception exception){

                }

                modelInterface.onSuccess(true);
            }

            @Override
            public void onError(String error) {
                modelInterface.onSuccess(false);
            }
        },Config.getInstanceConfig().getUserId());

    }

    /**
     * Loads QuizBuzz data: the today block maps to today's list and position, and the schedule
     * block to the schedule list and the seven-day position fields.
     */
    public static void getQuizBuzzData(MyLeaderBoardModelInterface modelInterface){
        NetworkCall networkCall=new NetworkCall();
        networkCall.getQuizBuzzData(new ResponseCallback<QuizBuzzMainModel>() {
            @Override
            public void onSuccess(QuizBuzzMainModel data) {
                FragmentDataModel fragmentDataModel=FragmentDataModel.getInstance();
                fragmentDataModel.setTodayQuizBuzzList(data.getToday().getQuizBuzzChallenge());
                fragmentDataModel.setQuizBuzzScheduleList(data.getSchedule().getQuizBuzzChallenge());

                try{
                    UserPositionModel userPositionModel=UserPositionModel.getInstance();
                    if(!data.getToday().getUserPosition().getPosition().equals("false")){
                        userPositionModel.setTodayQuizBuzzChallenge(Integer.parseInt(data.getToday().getUserPosition().getPosition()));
                    }else{
                        userPositionModel.setTodayQuizBuzzChallenge(-1);
                    }

                    if(!data.getSchedule().getUserPosition().getPosition().equals("false")){
                        // The schedule block's position feeds the seven-day setter, so the stored
                        // field name differs from the block it comes from.
                        userPositionModel.setSevenDayQuizBuzzChallenge(Integer.parseInt(data.getSchedule().getUserPosition().getPosition()));
                    }else{
                        userPositionModel.setSevenDayQuizBuzzChallenge(-1);
                    }
                    userPositionModel.setTodayQuizBuzzChallengeScore(data.getToday().getUserPosition().getScore());
                    userPositionModel.setSevenDayQuizBuzzChallengeScore(data.getSchedule().getUserPosition().getScore());
                }catch (Exception exception){

                }

                // Reported as true even if the try block above stopped partway.
                modelInterface.onSuccess(true);
            }

            @Override
            public void onError(String error) {
                modelInterface.onSuccess(false);
            }
        },Config.getInstanceConfig().getUserId());

    }

    /**
     * Fetches district data without a user id and stores only the monthly list; no user position
     * is read for this category.
     */
    public static void getDistrict(MyLeaderBoardModelInterface modelInterface){
        NetworkCall networkCall=new NetworkCall();
        networkCall.getDistrictData(new ResponseCallback<DistrictMainModel>() {
            @Override
            public void onSuccess(DistrictMainModel data) {
                FragmentDataModel fragmentDataModel=FragmentDataModel.getInstance();
                fragmentDataModel.setDistrictMonthlyList(data.getMonthly());

                modelInterface.onSuccess(true);
            }

            @Override
            public void onError(String error) {
                modelInterface.onSuccess(false);
            }
        });
    }
}
