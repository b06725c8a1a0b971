/*
 * Process-wide cache of the leaderboard lists the screens display. The success callbacks in
 * MyLeaderBoardModel write the lists here from each parsed response and then signal the caller, so
 * readers should fetch a list only after that signal. Each list is null until its request first
 * succeeds. On each later success it is replaced wholesale, not merged.
 */
package com.lambda.quizbuzz.leaderBoard.model.networkModel;

import com.lambda.quizbuzz.leaderBoard.model.dailyChallengeModel.DailyChallenge;
import com.lambda.quizbuzz.leaderBoard.model.districtModel.Monthly;
import com.lambda.quizbuzz.leaderBoard.model.liveChallengeModel.LiveChallenge;
import com.lambda.quizbuzz.leaderBoard.model.quizBuzzChallengeModel.QuizBuzzChallenge;

import java.util.List;

public class FragmentDataModel {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same lists.
     */
    private static FragmentDataModel dataModel=new FragmentDataModel();
    /**
     * Daily lists: today's ranking and the thirty-day ranking, set together by getDailyChallenge.
     */
    private List<DailyChallenge> toDayDailyChallengeList;
    private List<DailyChallenge> thirtyDayDailyChallengeList;
    /**
     * Live lists, set together by getLiveChallenge from the today and previous-day blocks.
     */
    private List<LiveChallenge> toDayLiveChallengeList;
    private List<LiveChallenge> previousLiveChallengeList;
    /**
     * Set by getDistrict from the response's monthly list; it is the only list here whose request
     * carries no user id.
     */
    private List<Monthly> districtMonthlyList;

    /**
     * QuizBuzz lists from the today and schedule blocks of one response, both set by
     * getQuizBuzzData.
     */
    private List<QuizBuzzChallenge> todayQuizBuzzList;
    private List<QuizBuzzChallenge> quizBuzzScheduleList;

    public static FragmentDataModel getInstance(){
        return dataModel;
    }

    public List<DailyChallenge> getToDayDailyChallengeList() {
        return toDayDailyChallengeList;
    }

    public void setToDayDailyChallengeList(List<DailyChallenge> toDayDailyChallengeList) {
        this.toDayDailyChallengeList = toDayDailyChallengeList;
    }

    public List<DailyChallenge> getThirtyDayDailyChallengeList() {
        return thirtyDayDailyChallengeList;
    }

    public void setThirtyDayDailyChallengeList(List<DailyChallenge> thirtyDayDailyChallengeList) {
        this.thirtyDayDailyChallengeList = thirtyDayDailyChallengeList;
    }

    public List<LiveChallenge> getToDayLiveChallengeList() {
        return toDayLiveChallengeList;
    }

    public void setToDayLiveChallengeList(List<LiveChallenge> toDayLiveChallengeList) {
        this.toDayLiveChallengeList = toDayLiveChallengeList;
    }

    public List<LiveChallenge> getPreviousLiveChallengeList() {
        return previousLiveChallengeList;
    }

    public void setPreviousLiveChallengeList(List<LiveChallenge> previousLiveChallengeList) {
        this.previousLiveChallengeList = previousLiveChallengeList;
    }

    public List<Monthly> getDistrictMonthlyList() {
        return districtMonthlyList;
    }

    public void setDistrictMonthlyList(List<Monthly> districtMonthlyList) {
        this.districtMonthlyList = districtMonthlyList;
    }

    public List<QuizBuzzChallenge> getTodayQuizBuzzList() {
        return todayQuizBuzzList;
    }

    public void setTodayQuizBuzzList(List<QuizBuzzChallenge> todayQuizBuzzList) {
        this.todayQuizBuzzList = todayQuizBuzzList;
    }

    public List<QuizBuzzChallenge> getQuizBuzzScheduleList() {
        return quizBuzzScheduleList;
    }

    public void setQuizBuzzScheduleList(List<QuizBuzzChallenge> quizBuzzScheduleList) {
        this.quizBuzzScheduleList = quizBuzzScheduleList;
    }
}
