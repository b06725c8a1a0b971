/*
 * Runs one timed quiz round on screen and leaves the game rules to QuizbuzzGamePresenter, which
 * calls back through the GamePresenter methods here. After a three-second loading card, the
 * presenter pushes each question to questionView, drives the countdown through onTimeTick and
 * onTimeFinish, and judges taps sent by sendOption before replying through questionAnswer. At the
 * end of a level it opens either the next-level dialog or the life-line dialog, and the life-line
 * path goes through ManageLifeLine and comes back through CurrentLife or onError. The last level
 * result is cached in fields so those dialogs can be rebuilt after a purchase screen, a network
 * error or a successful life-line use.
 */
package com.lambda.quizbuzz.game.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bumptech.glide.Glide;
import com.lambda.quizbuzz.LifeLineActivity;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.SplashActivity.model.MyAds;
import com.lambda.quizbuzz.SplashActivity.model.QuizbuzzPageName;
import com.lambda.quizbuzz.coin.presenter.ManageCoin;
import com.lambda.quizbuzz.game.model.Questions;
import com.lambda.quizbuzz.game.presenter.GamePresenter;
import com.lambda.quizbuzz.game.presenter.QuizbuzzGamePresenter;
import com.lambda.quizbuzz.game.util.BonusDialogBox;
import com.lambda.quizbuzz.game.util.GameFinishDialogBox;
import com.lambda.quizbuzz.game.util.NextLevelDialogBox;
import com.lambda.quizbuzz.lifeLine.presenter.LifeLinePresenterInterface;
import com.lambda.quizbuzz.lifeLine.presenter.ManageLifeLine;
import com.lambda.quizbuzz.mainActivity.view.DialogBoxOnClick;
import com.lambda.quizbuzz.utils.MyBrowser;
import com.lambda.quizbuzz.utils.MySettings;
import com.lambda.quizbuzz.utils.MySound;
import com.lambda.quizbuzz.utils.MyToast;
import com.lambda.quizbuzz.utils.MyVibration;

import java.util.List;

public class QuizbuzzGameActivity extends AppCompatActivity implements GamePresenter,
        View.OnClickListener, NextLevelOnClick,
        LifeLineUseDialogBox.OnLifeLineDialogBoxClick,
        LifeLinePresenterInterface, DialogBoxOnClick, LifecycleObserver {

    private TextView countTextView1;
    private TextView countTextView2;
    private TextView countTextView3;
    private TextView coinTextView;
    private TextView lifeLineTextView;
    private TextView questionCountTextView;
    private TextView questionTextView;
    private TextView optionTextView1;
    private TextView optionTextView2;
    private TextView optionTextView3;
    private TextView answerShow1;
    private TextView answerShow2;
    private LinearLayout timeCountLayout;
    private LinearLayout timeUpLayout;
    private ProgressBar questionProgress;
    private CardView questionCardView;
    private CardView gameProgressCardView;
    private CardView optionButton1;
    private CardView optionButton2;
    private CardView optionButton3;
    private ImageView footerAdImage;
    private ImageView progressBarImage;

    private QuizbuzzGamePresenter quizBuzzGamePresenter;
    /**
     * Number of the question now on screen within a round of ten; it runs 1 to 10 and then goes
     * back to 0.
     */
    private int questionCount = 0;
    /**
     * Game id of the current question, sent back with the chosen answer.
     */
    private int gameID;
    /**
     * Time of the last accepted tap, on the elapsedRealtime clock, used by the one-second tap
     * filter.
     */
    private long mLastClickTime = 0;
    /**
     * Cached copy of the last failed-level result, kept so the life-line dialog and the next-level
     * dialog can be rebuilt later.
     */
    private int myCoin, myLevel, myRightAns, myLifeNeed;
    /**
     * Image address of the popup entry, filled by setUpAds.
     */
    private String popUpAd;
    private double myScore;
    /**
     * Which option card was tapped last (1 to 3), read by questionAnswer to paint a wrong choice
     * red.
     */
    int optionClickPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_quizbuzz);
        // Observes the whole app's lifecycle, not just this screen, so onAppBackgrounded runs when
        // the app as a whole stops; onDestroy removes the observer again.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        initView();
        quizBuzzGamePresenter = new QuizbuzzGamePresenter(this, this);
        // The presenter starts three seconds later on the main looper; the isFinishing check skips
        // the start if the activity was closed during the wait.
        new Handler().postDelayed(() -> { if (!isFinishing()) quizBuzzGamePresenter.run(); }, 3000);
        setUpAds();
    }

    private void initView() {
        timeCountLayout = findViewById(R.id.timeCounterLayoutID);
        timeUpLayout = findViewById(R.id.timeUpLayoutID);
        questionProgress = findViewById(R.id.questionProgressID);
        questionCountTextView = findViewById(R.id.questionCountTextViewID);
        footerAdImage = findViewById(R.id.footerAdID);
        progressBarImage = findViewById(R.id.progress_image);

        countTextView1 = findViewById(R.id.timeTextID1);
        countTextView2 = findViewById(R.id.timeTextID2);
        countTextView3 = findViewById(R.id.timeTextID3);
        questionTextView = findViewById(R.id.questionTextViewID);

        optionTextView1 = findViewById(R.id.option1TextViewID);
        optionTextView2 = findViewById(R.id.option2TextViewID);
        optionTextView3 = findViewById(R.id.option3TextViewID);

        optionButton1 = findViewById(R.id.option1CardViewID);
        optionButton2 = findViewById(R.id.option2CardViewID);
        optionButton3 = findViewById(R.id.option3CardViewID);

        answerShow1 = findViewById(R.id.answerShow1);
        answerShow2 = findViewById(R.id.answerShow2);

        questionCardView = findViewById(R.id.quizCardViewID);
        // The question card stays hidden and the loading card stays visible until the first
        // questionView call swaps them.
        questionCardView.setVisibility(View.GONE);
        gameProgressCardView = findViewById(R.id.gameProgressCardViewID);
        gameProgressCardView.setVisibility(View.VISIBLE);

        coinTextView = findViewById(R.id.coinTextID);
        lifeLineTextView = findViewById(R.id.lifeLineTextID);

        Button closeButton = findViewById(R.id.closeButtonID);
        closeButton.setOnClickListener(this);
        optionButton1.setOnClickListener(this);
        optionButton2.setOnClickListener(this);
        optionButton3.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A tokenLife of 1 means the user left for the life-line shop from the failed-level
        // dialog; that dialog is reopened one second later with the cached values, and the
        // touch-blocking overlay covers the screen in the meantime.
        if (tokenLife == 1) {
            showProgress(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextLevelNotPass(myRightAns, myLifeNeed, myLevel, myScore, myCoin);
                    showProgress(false);
                }
            }, 1000);

        }
        // Refreshed on every resume, because the count can change while another screen is open.
        lifeLineTextView.setText("" + ManageLifeLine.getInstant().getCurrentLifeLine());
    }

    /**
     * Matches each page entry by its exact name and loads its image with Glide; if several entries
     * share a name, the later ones load over the earlier ones, and the last footer entry supplies
     * the link.
     */
    private void setUpAds() {
        String url = "";
        ImageView imageView = findViewById(R.id.logoImageViewID);
        List<QuizbuzzPageName> quizbuzzPageNameList = MyAds.getInstance().getQuizbuzzPageName();
        for (int i = 0; i < quizbuzzPageNameList.size(); i++) {
            if (quizbuzzPageNameList.get(i).getQuizbuzzPageName().equals("Title Logo")) {
                Glide.with(getApplicationContext())
                        .load(quizbuzzPageNameList.get(i).getImage())
                        .into(imageView);
            }
            if (quizbuzzPageNameList.get(i).getQuizbuzzPageName().equals("Question Load (QuizBuzz Challenge)")) {
                Glide.with(getApplicationContext())
                        .load(quizbuzzPageNameList.get(i).getImage())
                        .into(progressBarImage);
            }
            if (quizbuzzPageNameList.get(i).getQuizbuzzPageName().equals("Game Footer (QuizBuzz Challenge)")) {
                Glide.with(getApplicationContext())
                        .load(quizbuzzPageNameList.get(i).getImage())
                        .into(footerAdImage);
                url = quizbuzzPageNameList.get(i).getUrl();
            }
            if (quizbuzzPageNameList.get(i).getQuizbuzzPageName().equals("Game Popup (QuizBuzz Challenge)")) {
                popUpAd = quizbuzzPageNameList.get(i).getImage();
            }
        }
        // The lambda needs an effectively final copy of the footer link. If no footer entry
        // exists, the link stays empty and tapping the footer does nothing.
        String finalUrl = url;
        footerAdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalUrl != null && !finalUrl.isEmpty())
                    MyBrowser.open(QuizbuzzGameActivity.this, finalUrl);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        switch (v.getId()) {
            case R.id.option1CardViewID:
                optionClickPosition = 1;
                sendOption(optionTextView1.getText().toString());
                break;
            case R.id.option2CardViewID:
                optionClickPosition = 2;
                sendOption(optionTextView2.getText().toString());
                break;
            case R.id.option3CardViewID:
                optionClickPosition = 3;
                sendOption(optionTextView3.getText().toString());
                break;
            case R.id.closeButtonID:
                // Closing is passed to the presenter rather than ending the activity here; the
                // presenter decides how the game ends.
                quizBuzzGamePresenter.onStop();
                break;
        }
    }

    /**
     * The option's text is sent, not its position, together with the id of the current question.
     * All three cards stay unclickable until the next questionView call, so only one answer per
     * question reaches the presenter.
     */
    private void sendOption(String option) {
        optionButton1.setClickable(false);
        optionButton2.setClickable(false);
        optionButton3.setClickable(false);
        quizBuzzGamePresenter.checkRightWrong(option, gameID);
    }

    @Override
    public void onTimeTick(String second) {
        // The tick must be a decimal integer string; parseInt throws NumberFormatException
        // otherwise.
        int time = Integer.parseInt("" + second);
        if (MySettings.isSoundOn(this)) {
            MySound.getMySound().makeSound(this, R.raw.time_tick);
        }
        // The three labels form a rolling counter that shows the tick, tick plus one and tick plus
        // two, each sliding in. Example: tick 5 shows 5, 6 and 7.
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.time_up_anim);
        // At 9 only two labels are used (9 and 10), so the third one is hidden.
        if (time == 9) {
            countTextView1.setVisibility(View.VISIBLE);
            countTextView1.setText("" + time);
            countTextView1.setAnimation(slideDown);
            countTextView2.setText("" + (time + 1));
            countTextView2.setAnimation(slideDown);
            countTextView3.setVisibility(View.INVISIBLE);
        } else if (time == 0) {
            countTextView1.setVisibility(View.INVISIBLE);
            countTextView1.setText("" + time);
            countTextView1.setAnimation(slideDown);
            countTextView2.setText("" + (time + 1));
            countTextView2.setAnimation(slideDown);
            countTextView3.setText("" + (time + 2));
            countTextView3.setAnimation(slideDown);
        } else {
            // Both outer labels are made visible again because the 9 and 0 branches may have
            // hidden them.
            countTextView3.setVisibility(View.VISIBLE);
            countTextView1.setVisibility(View.VISIBLE);
            countTextView1.setText("" + time);
            countTextView1.setAnimation(slideDown);
            countTextView2.setText("" + (time + 1));
            countTextView2.setAnimation(slideDown);
            countTextView3.setText("" + (time + 2));
            countTextView3.setAnimation(slideDown);
        }
    }

    @Override
    public void onTimeFinish() {
        if (MySettings.isSoundOn(this)) {
            MySound.getMySound().makeSound(this, R.raw.wrong_music);
        }
        if (MySettings.isVibrationOn(this))
            MyVibration.makeVibration(this, 500);
        // Swaps the counter for the time-up banner, hides the question and locks the options so a
        // late tap cannot send a second answer.
        timeCountLayout.setVisibility(View.INVISIBLE);
        timeUpLayout.setVisibility(View.VISIBLE);
        questionTextView.setVisibility(View.GONE);
        optionButton1.setClickable(false);
        optionButton2.setClickable(false);
        optionButton3.setClickable(false);
        // The timeout goes through the same checking path as a tap, but with an empty option and a
        // game id of 0.
        quizBuzzGamePresenter.checkRightWrong("", 0);
    }

    @Override
    public void questionView(Questions question) {
        // Resets the screen for a new question: banners and answer texts are hidden, the cards
        // turn yellow again and become clickable, and the coin and life-line counts are refreshed.
        gameID = question.getGameID();
        questionCount = questionCount + 1;
        timeCountLayout.setVisibility(View.VISIBLE);
        gameProgressCardView.setVisibility(View.GONE);
        questionCardView.setVisibility(View.VISIBLE);
        timeUpLayout.setVisibility(View.GONE);
        answerShow1.setVisibility(View.GONE);
        answerShow2.setVisibility(View.GONE);
        lifeLineTextView.setText("" + ManageLifeLine.getInstant().getCurrentLifeLine());
        coinTextView.setText("" + ManageCoin.getInstance().getCurrentCoin());

        questionTextView.setVisibility(View.VISIBLE);
        questionTextView.setText(question.getQuestion());

        // The bar and the label get the count before it wraps. Example: the tenth question shows
        // 10/10, then the counter goes back to 0, so the next question shows 1/10.
        questionProgress.setProgress(questionCount);
        questionCountTextView.setText(questionCount + "/10");
        if (questionCount == 10) {
            questionCount = 0;
        }

        optionTextView1.setText(question.getOption1());
        optionTextView2.setText(question.getOption2());
        optionTextView3.setText(question.getOption3());

        optionButton1.setCardBackgroundColor(getResources().getColor(R.color.yellowColor));
        optionButton2.setCardBackgroundColor(getResources().getColor(R.color.yellowColor));
        optionButton3.setCardBackgroundColor(getResources().getColor(R.color.yellowColor));

        optionButton1.setClickable(true);
        optionButton2.setClickable(true);
        optionButton3.setClickable(true);

        // The question card pops in again for each question.
        Animation popUp = AnimationUtils.loadAnimation(this, R.anim.pop_up_anim);
        questionCardView.setAnimation(popUp);
    }

    @Override
    public void onGameFinished(double score, int coin) {
        GameFinishDialogBox gameFinishDialogBox = new GameFinishDialogBox(this, this,
                score, coin + "", "quizBuzz");
        gameFinishDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        gameFinishDialogBox.setCanceledOnTouchOutside(false);
        gameFinishDialogBox.show();
    }

    @Override
    public void onActivityFinished() {
        finish();
    }

    @Override
    public void questionAnswer(boolean isRight, int correctOption) {
        timeCountLayout.setVisibility(View.INVISIBLE);
        answerShow1.setVisibility(View.VISIBLE);
        answerShow2.setVisibility(View.VISIBLE);
        if (isRight) {
            // These are the correct-answer message and the get-ready message, shown in green with
            // a short vibration.
            answerShow1.setText("সঠিক উত্তর");
            answerShow2.setText("পরবর্তী প্রশ্নের জন্য প্রস্তুত হোন");
            answerShow1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.greenColor));
            answerShow2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.greenColor));
            if (MySettings.isSoundOn(this)) {
                MySound.getMySound().makeSound(this, R.raw.right_music);
            }
            if (MySettings.isVibrationOn(this))
                MyVibration.makeVibration(this, 50);
        } else {
            if (optionClickPosition == 1) {
                optionButton1.setCardBackgroundColor(getResources().getColor(R.color.redColor));
            } else if (optionClickPosition == 2) {
                optionButton2.setCardBackgroundColor(getResources().getColor(R.color.redColor));
            } else if (optionClickPosition == 3) {
                optionButton3.setCardBackgroundColor(getResources().getColor(R.color.redColor));
            }
            // These are the wrong-answer message and the same get-ready message, shown in red with
            // a longer vibration.
            answerShow1.setText("ভুল উত্তর");
            answerShow2.setText("পরবর্তী প্রশ্নের জন্য প্রস্তুত হোন");
            answerShow1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.redColor));
            answerShow2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.redColor));
            if (MySettings.isSoundOn(this)) {
                MySound.getMySound().makeSound(this, R.raw.wrong_music);
            }
            if (MySettings.isVibrationOn(this))
                MyVibration.makeVibration(this, 500);
        }
        if (correctOption == 1) {
            optionButton1.setCardBackgroundColor(getResources().getColor(R.color.greenColor));
        } else if (correctOption == 2) {
            optionButton2.setCardBackgroundColor(getResources().getColor(R.color.greenColor));
        } else if (correctOption == 3) {
            optionButton3.setCardBackgroundColor(getResources().getColor(R.color.greenColor));
        }
    }

    @Override
    public void nextLevel(int rightAns, int level, double score, int coin) {
        NextLevelDialogBox nextLevelDialogBox = new NextLevelDialogBox(this,
                this, score, coin + "", rightAns + "", level + "",
                "live");
        nextLevelDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        nextLevelDialogBox.show();
        nextLevelDialogBox.setCanceledOnTouchOutside(false);
        // The level label is looked up here instead of in initView, so it only changes when a
        // level is passed.
        TextView levelTextView = findViewById(R.id.levelTextViewID);
        levelTextView.setText("L-" + level);
    }

    @Override
    public void nextLevelNotPass(int rightAns, int lifeNeed, int level, double score, int coin) {
        myRightAns = rightAns;
        myLifeNeed = lifeNeed;
        myLevel = level;
        myScore = score;
        myCoin = coin;
        LifeLineUseDialogBox lifeLineUseDialogBox = new LifeLineUseDialogBox(this, lifeNeed, rightAns, 0, this);
        lifeLineUseDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        lifeLineUseDialogBox.show();
        lifeLineUseDialogBox.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onGetBonus() {
        BonusDialogBox dialogBox = new BonusDialogBox(QuizbuzzGameActivity.this,
                "QuizBuzzChallenge");
        dialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogBox.setCanceledOnTouchOutside(false);
        dialogBox.show();
    }

    @Override
    public void onClickNextDialog() {
        // Tapping next in the level dialog asks the presenter for the next question, which arrives
        // through questionView.
        quizBuzzGamePresenter.sendQuestion();
    }

    @Override
    public void useLifeLine(int needLifeLine) {
        ManageLifeLine.getInstant().lossLife(needLifeLine, "QuizBuzz Challenge", this);
        showProgress(true);
    }

    /**
     * Set to 1 only while the user is away at the life-line shop; onResume reads it and
     * CurrentLife clears it.
     */
    int tokenLife = 0;

    @Override
    public void onClickLifeBuy() {
        tokenLife = 1;
        Intent i = new Intent(getApplicationContext(), LifeLineActivity.class);
        // The shop is opened with the DailyGame flag.
        i.putExtra("flag", "DailyGame");
        startActivity(i);
    }

    @Override
    public void notUseLifeLine() {
        // Turning down the life line ends the game through the same presenter call as the close
        // button.
        quizBuzzGamePresenter.onStop();
    }

    @Override
    public void CurrentLife(int lifeLine) {
        showProgress(false);
        lifeLineTextView.setText("" + ManageLifeLine.getInstant().getCurrentLifeLine());
        coinTextView.setText("" + ManageCoin.getInstance().getCurrentCoin());
        tokenLife = 0;
        nextLevel(myRightAns, myLevel, myScore, myCoin);
    }

    @Override
    public void onError(String error) {
        MyToast.makeToast(this, "Network Error try again.");
        nextLevelNotPass(myRightAns, myLifeNeed, myLevel, myScore, myCoin);
    }

    @Override
    public void onClickDialog(String flagName) {
        finish();
    }

    /**
     * Left empty so the back key does nothing; the user can leave only through the close button, a
     * dialog or by moving the app to the background.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        super.onDestroy();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackgrounded() {
        quizBuzzGamePresenter.appClosed();
        finish();
    }

    /**
     * The overlay's touch listener returns true and consumes every touch, so the cards beneath
     * cannot be tapped while it is visible. The animated image is loaded again on each show.
     */
    private void showProgress(boolean show) {
        if (show) {
            ImageView progress_image = findViewById(R.id.progress_bar_image);
            Glide.with(getApplicationContext())
                    .load(R.drawable.progress_bar)
                    .into(progress_image);
            CardView progress_bar_layout = findViewById(R.id.progress_bar_layout);
            progress_bar_layout.setVisibility(View.VISIBLE);
            progress_bar_layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            CardView progress_bar_layout = findViewById(R.id.progress_bar_layout);
            progress_bar_layout.setVisibility(View.GONE);
        }
    }
}
