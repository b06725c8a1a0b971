/*
 * Shared holder of the current user's rank and score for each leaderboard view. MyLeaderBoardModel
 * writes a rank and score pair from each response, and screens read them afterwards through
 * getInstance. A rank of -1 means no position, both at startup and when the server reports
 * "false". Scores start at 0.0 and keep their last written value if a later parse fails.
 */
package com.lambda.quizbuzz.leaderBoard.model.networkModel;

public class UserPositionModel {
   /**
    * Ranks are -1 until set, and -1 again whenever the matching response reports "false", so
    * callers should test for -1 before showing a number.
    */
   private int todayDailyChallenge=-1;
   private int thirtyDayDailyChallenge=-1;
   private int todayLiveChallenge=-1;
   private int todayQuizBuzzChallenge=-1;
   private int previousLiveChallenge=-1;
   /**
    * Filled from the QuizBuzz schedule block, not from a block named for seven days.
    */
   private int sevenDayQuizBuzzChallenge=-1;

   /**
    * Scores are copied straight from each response's userPosition; 0.0 means no response has set
    * them yet, or the server sent zero.
    */
   private double todayDailyChallengeScore=0.0;
   private double thirtyDayDailyChallengeScore=0.0;
   private double todayLiveChallengeScore=0.0;
   private double todayQuizBuzzChallengeScore=0.0;
   private double previousLiveChallengeScore=0.0;
   private double sevenDayQuizBuzzChallengeScore=0.0;

   /**
    * Eager single instance; getInstance hands out the same object, so values written by one
    * callback are visible to every reader.
    */
   private static UserPositionModel positionModel=new UserPositionModel();

    public static UserPositionModel getInstance(){
        return positionModel;
    }

    public int getTodayDailyChallenge() {
        return todayDailyChallenge;
    }

    /**
     * Receives a parsed position or -1; for example, a server position of "3" arrives here as 3.
     */
    public void setTodayDailyChallenge(int todayDailyChallenge) {
        this.todayDailyChallenge = todayDailyChallenge;
    }

    public int getThirtyDayDailyChallenge() {
        return thirtyDayDailyChallenge;
    }

    public void setThirtyDayDailyChallenge(int thirtyDayDailyChallenge) {
        this.thirtyDayDailyChallenge = thirtyDayDailyChallenge;
    }

    public int getTodayLiveChallenge() {
        return todayLiveChallenge;
    }

    public void setTodayLiveChallenge(int todayLiveChallenge) {
        this.todayLiveChallenge = todayLiveChallenge;
    }

    public int getTodayQuizBuzzChallenge() {
        return todayQuizBuzzChallenge;
    }

    public void setTodayQuizBuzzChallenge(int todayQuizBuzzChallenge) {
        this.todayQuizBuzzChallenge = todayQuizBuzzChallenge;
    }

    public int getPreviousLiveChallenge() {
        return previousLiveChallenge;
    }

    public void setPreviousLiveChallenge(int previousLiveChallenge) {
        this.previousLiveChallenge = previousLiveChallenge;
    }

    public int getSevenDayQuizBuzzChallenge() {
        return sevenDayQuizBuzzChallenge;
    }

    public void setSevenDayQuizBuzzChallenge(int sevenDayQuizBuzzChallenge) {
        this.sevenDayQuizBuzzChallenge = sevenDayQuizBuzzChallenge;
    }

    public double getTodayDailyChallengeScore() {
        return todayDailyChallengeScore;
    }

    /**
     * Written after both daily ranks in the same try block, so an unparseable rank leaves this at
     * its previous value.
     */
    public void setTodayDailyChallengeScore(double todayDailyChallengeScore) {
        this.todayDailyChallengeScore = todayDailyChallengeScore;
    }

    public double getThirtyDayDailyChallengeScore() {
        return thirtyDayDailyChallengeScore;
    }

    public void setThirtyDayDailyChallengeScore(double thirtyDayDailyChallengeScore) {
        this.thirtyDayDailyChallengeScore = thirtyDayDailyChallengeScore;
    }

    public double getTodayLiveChallengeScore() {
        return todayLiveChallengeScore;
    }

    public void setTodayLiveChallengeScore(double todayLiveChallengeScore) {
        this.todayLiveChallengeScore = todayLiveChallengeScore;
    }

    public double getTodayQuizBuzzChallengeScore() {
        return todayQuizBuzzChallengeScore;
    }

    public void setTodayQuizBuzzChallengeScore(double todayQuizBuzzChallengeScore) {
        this.todayQuizBuzzChallengeScore = todayQuizBuzzChallengeScore;
    }

    public double getPreviousLiveChallengeScore() {
        return previousLiveChallengeScore;
    }

    public void setPreviousLiveChallengeScore(double previousLiveChallengeScore) {
        this.previousLiveChallengeScore = previousLiveChallengeScore;
    }

    public double getSevenDayQuizBuzzChallengeScore() {
        return sevenDayQuizBuzzChallengeScore;
    }

    /**
     * Takes the schedule block's score from getQuizBuzzData.
     */
    public void setSevenDayQuizBuzzChallengeScore(double sevenDayQuizBuzzChallengeScore) {
        this.sevenDayQuizBuzzChallengeScore = sevenDayQuizBuzzChallengeScore;
    }
}
