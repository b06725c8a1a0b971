/*
 * Runs the live challenge, a 100-question game in ten levels of ten with no entry fee. run fetches
 * the questions, and getQuestion starts play at once. Each answer passes through checkRightWrong,
 * which scores it, waits two seconds and then closes a level, ends the game or calls sendQuestion.
 * Option building and timing work as in the daily game, but no coins are earned: coin stays 0 in
 * every report, and onStop submits only the score and the answered ids.
 */
package com.lambda.quizbuzz.game.presenter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;

import com.lambda.quizbuzz.game.model.QuestionActivityInterface;
import com.lambda.quizbuzz.game.model.QuestionModel;
import com.lambda.quizbuzz.game.model.Questions;
import com.lambda.quizbuzz.game.model.SetQuestion;
import com.lambda.quizbuzz.score.model.ScoreMoneyModel;
import com.lambda.quizbuzz.score.model.ScoreMoneySendModel;
import com.lambda.quizbuzz.utils.Config;
import com.lambda.quizbuzz.utils.MyToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveGamePresenter implements QuestionActivityInterface {

    /**
     * Starts at -1 because sendQuestion increments before it reads, so the first question is
     * position 0.
     */
    private int questionPosition = -1;
    private List<QuestionModel> questionList;
    private String rightAns = "";
    private int countRightAns = 0;
    private double score = 0;
    private double totalScore = 0;
    private long startTime = 0;
    private int money = 0;
    private boolean isGotBonus;
    private boolean stopThread = false;
    /**
     * Never incremented here, so every level report passes coin 0.
     */
    private int coin = 0;
    private int level = 1;
    private SetQuestion setQuestion;
    private GamePresenter gamePresenter;
    private List<Integer> gameIdList = new ArrayList<>();
    private CountDownTimer countDownTimer;
    private String subcategory;
    private Activity activity;

    public LiveGamePresenter(Activity activity, GamePresenter gamePresenter, String subcategory){
        this.subcategory = subcategory;
        this.gamePresenter = gamePresenter;
        this.activity = activity;
        setQuestion = new SetQuestion(this);
    }

    public void run(){
        // A chosen subcategory gets the user-specific live set; otherwise the generic challenge
        // set is fetched.
        if ((subcategory!=null) && !(subcategory.isEmpty())){
            setQuestion.SetGameQuestion("Live Challenge", subcategory);
        }else{
            setQuestion.SetDefaultGameQuestion("", "QuizBuzz Challenge");
        }
    }

    public void setCountDownTimer(){
        startTime = System.currentTimeMillis();
        // Ten-second timer with one-second ticks; 7400 ms left shows "7". startTime above is the
        // base for getScore.
        countDownTimer = new CountDownTimer(10000, 1000){
            @Override
            public void onTick(long millisUntilFinished) {
                gamePresenter.onTimeTick(""+millisUntilFinished/1000);
            }

            @Override
            public void onFinish() {
                gamePresenter.onTimeFinish();
            }
        }.start();
    }

    /**
     * 1-based screen slot (1 to 3) of the correct option, set by sendQuestion.
     */
    int rightAnsPosition;
    public void onStop(){
        if (countDownTimer!=null)
            countDownTimer.cancel();
        // Submitted only if non-zero; money stays 0 in this game.
        if (totalScore!=0){
            ScoreMoneySendModel.updateScore(new ScoreMoneyModel(Config.getInstanceConfig().getUserId(), totalScore, "Live Challenge", money));
        }
        if (gameIdList.size()!=0){
            SetQuestion.setQuestionLog(gameIdList);
        }
        // Stops any later sendQuestion call from showing a question.
        stopThread = true;
        gamePresenter.onGameFinished(totalScore, 0);
        if(isGotBonus){
            gamePresenter.onGetBonus();
        }
    }

    /**
     * Performs the same cleanup as onStop but submits nothing.
     */
    public void appClosed(){
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        stopThread = true;
    }

    @Override
    public void getQuestion(List<QuestionModel> questionModelList) {
        // More than 100 questions are needed since play reaches position 99. There is no fee, so
        // the first question is shown immediately.
        if(questionModelList != null && questionModelList.size() > 100) {
            questionList = questionModelList;
            sendQuestion();
        }else {
            MyToast.makeToast(activity, "Question not available. Try again later.");
            gamePresenter.onActivityFinished();
        }
    }

    @Override
    public void getError(String error) {
        // The error text is dropped and the activity closes.
        gamePresenter.onActivityFinished();
    }

    public void sendQuestion(){
        // Advances first, so a question that fails below is skipped rather than retried.
        questionPosition++;
        try {
            if (!stopThread){
                List<String> options = new ArrayList<>();
                List<Integer> positionList = new ArrayList<>();

                QuestionModel questionModel = questionList.get(questionPosition);

                positionList.add(0);
                positionList.add(1);
                positionList.add(2);
                rightAns = questionModel.getAnswer();
                // Matches the answer to an option while ignoring case and whitespace, and takes
                // that option's spelling, so the exact equals checks below succeed.
                if (questionModel.getOption1()!=null && questionModel.getOption1().replaceAll("\\s","")
                        .equalsIgnoreCase(questionModel.getAnswer().replaceAll("\\s",""))){
                    rightAns = questionModel.getOption1();
                }else if (questionModel.getOption2()!=null && questionModel.getOption2().replaceAll("\\s","")
                        .equalsIgnoreCase(questionModel.getAnswer().replaceAll("\\s",""))){
                    rightAns = questionModel.getOption2();
                }else if (questionModel.getOption3()!=null && questionModel.getOption3().replaceAll("\\s","")
                        .equalsIgnoreCase(questionModel.getAnswer().replaceAll("\\s",""))){
                    rightAns = questionModel.getOption3();
                }

                // Correct answer first, then other distinct non-null options. The shuffled
                // positionList then sets the display order, so [1,0,2] puts the answer in slot 2.
                options.add(rightAns);
                if (questionModel.getOption1()!=null && !questionModel.getOption1().equals(rightAns))
                    options.add(questionModel.getOption1());
                if (questionModel.getOption2()!=null && !questionModel.getOption2().equals(rightAns))
                    options.add(questionModel.getOption2());
                if (questionModel.getOption3()!=null && !questionModel.getOption3().equals(rightAns))
                    options.add(questionModel.getOption3());

                Collections.shuffle(positionList);

                if (options.get(positionList.get(0)).equals(rightAns)){
                    rightAnsPosition = 1;
                }else if (options.get(positionList.get(1)).equals(rightAns)){
                    rightAnsPosition = 2;
                }else if (options.get(positionList.get(2)).equals(rightAns)){
                    rightAnsPosition = 3;
                }

                Questions questions = new Questions(questionModel.getQuestion(), questionModel.getAnswer(),
                        options.get(positionList.get(0)), options.get(positionList.get(1)),
                        options.get(positionList.get(2)), questionModel.getId());
                gamePresenter.questionView(questions);
                setCountDownTimer();
            }
        }catch (Exception e){
            // Any failure, such as fewer than three options, moves on to the next question.
            sendQuestion();
        }
    }

    public void checkRightWrong(String ans, int id){
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        // An empty answer, for example after a timeout, scores nothing and sends no
        // questionAnswer, but play still advances.
        if (!ans.isEmpty())
            if (rightAns.replaceAll("\\s","").equalsIgnoreCase(ans.replaceAll("\\s",""))){
                gameIdList.add(id);
                totalScore = totalScore+getScore();
                score = score+getScore();
                countRightAns++;
                gamePresenter.questionAnswer(true, rightAnsPosition);
            }
            else
                gamePresenter.questionAnswer(false, rightAnsPosition);
        // Two seconds later, positions 9 to 89 end levels 1 to 9 with pass marks 6, 6, 7, 7, 8, 8,
        // 9, 9 and 10. level is set to the next number first, and position 99 ends the game.
        new Handler().postDelayed(() -> {
            if (questionPosition==9){
                level=2;
                onLevelComplete(6);
            }else if (questionPosition==19){
                level=3;
                onLevelComplete(6);
            }else if (questionPosition==29){
                level=4;
                onLevelComplete(7);
            }else if (questionPosition==39){
                level=5;
                onLevelComplete(7);
            }else if (questionPosition==49){
                level=6;
                onLevelComplete(8);
            }else if (questionPosition==59){
                level=7;
                onLevelComplete(8);
            }else if (questionPosition==69){
                level=8;
                onLevelComplete(9);
            }else if (questionPosition==79){
                level=9;
                onLevelComplete(9);
            }else if (questionPosition==89){
                level=10;
                onLevelComplete(10);
            }
            else if(questionPosition>=99){
                // countRightAns was reset after position 89, so the 1000-point bonus needs all ten
                // final answers right; it is added to totalScore, not money.
                if (countRightAns>=10){
                    totalScore+=1000;
                    isGotBonus = true;
                }
                onStop();
            }else
                sendQuestion();
        }, 2000);
    }

    /**
     * Reports pass or fail with the shortfall, so 7 right against a mark of 9 reports 2 missing.
     * It then clears the level counters.
     */
    private void onLevelComplete(int minRightAnswer){
        if (countRightAns>=minRightAnswer){
            gamePresenter.nextLevel(countRightAns, level, score, coin);
        }else {
            gamePresenter.nextLevelNotPass(countRightAns, minRightAnswer-countRightAns, level, score, coin);
        }
        score = 0;
        coin = 0;
        countRightAns = 0;
    }

    /**
     * Ten minus the seconds since the timer started; it reaches zero or less after 10 s.
     */
    private double getScore(){
        return 10-((double)(System.currentTimeMillis()-startTime))/1000;
    }
}
