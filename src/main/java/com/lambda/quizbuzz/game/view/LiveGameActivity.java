/*
 * Runs a ten-question timed quiz round for the live challenge screen and draws the round in its
 * views, while LiveGamePresenter drives the round through the GamePresenter callbacks. The
 * presenter starts three seconds after creation and pushes each question into questionView,
 * countdown ticks into onTimeTick, and each verdict into questionAnswer. When a level is not
 * passed, the activity keeps the level results in fields and offers a life-line dialog. If the
 * player spends life lines, the ManageLifeLine reply (CurrentLife or onError) either moves on to
 * the next-level dialog or shows the offer again. The tokenLife flag carries the offer across a
 * trip to LifeLineActivity so that onResume can show it again.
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
import com.lambda.quizbuzz.game.presenter.LiveGamePresenter;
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

public class LiveGameActivity extends AppCompatActivity implements GamePresenter,
        View.OnClickListener, NextLevelOnClick, LifeLineUseDialogBox.OnLifeLineDialogBoxClick,
        LifeLinePresenterInterface, DialogBoxOnClick, LifecycleObserver {

    /**
     * timeCountLayout holds the three countdown digits, and timeUpLayout replaces it when
     * onTimeFinish runs.
     */
    private LinearLayout timeCountLayout, timeUpLayout;
    private TextView questionCountTextView, countTextView1, countTextView2, countTextView3,
            questionTextView, optionTextView1, optionTextView2, optionTextView3, coinTextView,
            lifeLineTextView, answerShow1, answerShow2;
    private CardView optionButton1, optionButton2, optionButton3;
    private ProgressBar questionProgress;
    private CardView gameProgressCardView, questionCardView;
    private LiveGamePresenter liveGamePresenter;
    private ImageView footerAdImage, progressBarImage;
    private String popUpAd;
    /**
     * Counts questions within the current block of ten for the progress bar and the "n/10" label,
     * and wraps back to 0 after the tenth.
     */
    private int questionCount = 0;
    /**
     * Game id of the question on screen, taken in questionView and sent back with the chosen
     * option.
     */
    private int gameID;
    /**
     * elapsedRealtime of the last accepted click, used by onClick to drop taps that come less than
     * a second apart.
     */
    private long mLastClickTime = 0;
    /**
     * Set to 1 while the player is away buying life lines, so that onResume shows the life-line
     * offer again; CurrentLife sets it back to 0.
     */
    int tokenLife = 0;
    /**
     * Copies of the last failed-level results, stored by nextLevelNotPass so that the offer can be
     * shown again and, once a life line is spent, nextLevel can be called with the same numbers.
     */
    private int myRightAns, myLevel, myLifeNeed, myCoin;
    private double myScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_live);

        // Observes the whole app process rather than this activity, so onAppBackgrounded runs when
        // the app as a whole goes to the background. onDestroy removes the observer again.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        initView();

        String subject = getIntent().getStringExtra("sub");
        liveGamePresenter = new LiveGamePresenter(this, this, subject);

        // The isFinishing guard stops the presenter from starting if the player closed the screen,
        // or the app went to the background, during the three-second intro.
        new Handler().postDelayed(() -> { if (!isFinishing()) liveGamePresenter.run(); }, 3000);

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
        // The question card stays hidden and the progress card stays visible until the first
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
        // After a return from LifeLineActivity, the offer is shown again one second later using
        // the stored results. The progress overlay blocks touches during that second.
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

        // The count is refreshed on every resume, so life lines bought in LifeLineActivity show up
        // straight away.
        lifeLineTextView.setText("" + ManageLifeLine.getInstant().getCurrentLifeLine());
    }

    /**
     * Walks the ad list from MyAds and routes each entry by its page name: the logo, the loading
     * image and the footer image are loaded with Glide, and the popup image is stored. When
     * several entries share a name, the last one wins.
     */
    private void setUpAds() {
        ImageView logoImage = findViewById(R.id.logoImageViewID);

        List<QuizbuzzPageName> adImages = MyAds.getInstance().getQuizbuzzPageName();
        String url = "";
        for (int i = 0; i < adImages.size(); i++) {
            if (adImages.get(i).getQuizbuzzPageName().equals("Title Logo")) {
                Glide.with(getApplicationContext())
                        .load(adImages.get(i).getImage())
                        .into(logoImage);
            }
            if (adImages.get(i).getQuizbuzzPageName().equals("Question Load (Live Challenge)")) {
                Glide.with(getApplicationContext())
                        .load(adImages.get(i).getImage())
                        .into(progressBarImage);
            }
            if (adImages.get(i).getQuizbuzzPageName().equals("Game Footer (Live Challenge)")) {
                Glide.with(getApplicationContext())
                        .load(adImages.get(i).getImage())
                        .into(footerAdImage);
                // Only the footer entry supplies a click-through URL; if no footer entry exists,
                // url stays empty and taps on the footer do nothing.
                url = adImages.get(i).getUrl();
            }

            if (adImages.get(i).getQuizbuzzPageName().equals("Game Popup (Live Challenge)")) {
                popUpAd = adImages.get(i).getImage();
            }

        }

        // The anonymous listener can only capture an effectively final local, so url is copied
        // here.
        String finalUrl = url;
        footerAdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalUrl != null && !finalUrl.isEmpty()){
                    MyBrowser.open(LiveGameActivity.this, finalUrl);
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Debounce: a tap within 1000 ms of the last accepted one is ignored, which also stops a
        // double tap from sending two answers. For example, taps at 5000 ms and 5600 ms give one
        // action.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();


        switch (view.getId()) {
            case R.id.closeButtonID:
                liveGamePresenter.onStop();
                break;
            case R.id.option1CardViewID:

                // The position is stored before sending so that questionAnswer can colour the
                // chosen card red if the answer turns out wrong.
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
        }
    }


    private void sendOption(String option) {
        // All three cards are locked until the next questionView call unlocks them, so only one
        // answer per question reaches the presenter.
        optionButton1.setClickable(false);
        optionButton2.setClickable(false);
        optionButton3.setClickable(false);
        liveGamePresenter.checkRightWrong(option, gameID);
    }


    /* GamePresenter Methods Override */

    @Override
    public void onTimeTick(String secUntilFinished) {
        // Integer.parseInt throws NumberFormatException if the presenter passes anything other
        // than a plain integer string.
        int sec = Integer.parseInt(secUntilFinished + "");

        if (MySettings.isSoundOn(this)) {
            MySound.getMySound().makeSound(this, R.raw.time_tick);
        }

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.time_up_anim);

        if (sec == 9) {
            countTextView1.setVisibility(View.VISIBLE);
            countTextView1.setText(sec + "");
            countTextView1.setAnimation(animation);

            countTextView2.setText((sec + 1) + "");
            countTextView2.setAnimation(animation);

            countTextView3.setVisibility(View.INVISIBLE);
        } else if (sec == 0) {
            countTextView1.setVisibility(View.INVISIBLE);
            countTextView1.setText(sec + "");
            countTextView1.setAnimation(animation);

            countTextView2.setText((sec + 1) + "");
            countTextView2.setAnimation(animation);

            countTextView3.setText((sec + 2) + "");
            countTextView3.setAnimation(animation);

        } else {
            countTextView3.setVisibility(View.VISIBLE);
            countTextView1.setVisibility(View.VISIBLE);
            countTextView1.setText(sec + "");
            countTextView1.setAnimation(animation);

            countTextView2.setText((sec + 1) + "");
            countTextView2.setAnimation(animation);

            countTextView3.setText((sec + 2) + "");
            countTextView3.setAnimation(animation);
        }

    }

    /**
     * Runs when the countdown expires: it plays the time-up feedback, swaps the counter for the
     * time-up layout and locks the options.
     */
    @Override
    public void onTimeFinish() {
        if (MySettings.isSoundOn(this)) {
            MySound.getMySound().makeSound(this, R.raw.wrong_music);
        }
        if (MySettings.isVibrationOn(this)){
            MyVibration.makeVibration(this, 500);
        }

        timeCountLayout.setVisibility(View.INVISIBLE);
        timeUpLayout.setVisibility(View.VISIBLE);
        questionTextView.setVisibility(View.GONE);

        optionButton1.setClickable(false);
        optionButton2.setClickable(false);
        optionButton3.setClickable(false);

        // An empty option with game id 0 reports the timeout to the presenter through the same
        // path as a real answer.
        liveGamePresenter.checkRightWrong("", 0);

    }

    @Override
    public void questionView(Questions question) {
        gameID = question.getGameID();

        questionCount = questionCount + 1;
        timeCountLayout.setVisibility(View.VISIBLE);
        gameProgressCardView.setVisibility(View.GONE);
        questionCardView.setVisibility(View.VISIBLE);
        timeUpLayout.setVisibility(View.GONE);
        answerShow1.setVisibility(View.GONE);
        answerShow2.setVisibility(View.GONE);
        lifeLineTextView.setText(ManageLifeLine.getInstant().getCurrentLifeLine() + "");
        coinTextView.setText("" + ManageCoin.getInstance().getCurrentCoin());

        questionTextView.setVisibility(View.VISIBLE);
        questionTextView.setText(question.getQuestion());

        questionProgress.setProgress(questionCount);
        questionCountTextView.setText(questionCount + "/10");
        // After the tenth question the label reads "10/10" and the counter goes back to 0, so the
        // next question shows "1/10".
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

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pop_up_anim);
        questionCardView.setAnimation(animation);

    }

    @Override
    public void onGameFinished(double score, int coin) {
        GameFinishDialogBox gameFinishDialogBox = new GameFinishDialogBox(this, this, score, coin + "", "live");
        gameFinishDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        gameFinishDialogBox.setCanceledOnTouchOutside(false);
        gameFinishDialogBox.show();
    }

    @Override
    public void onActivityFinished() {
        finish();
    }

    int optionClickPosition;

    @Override
    public void questionAnswer(boolean rightOrWrong, int rightAns) {
        timeCountLayout.setVisibility(View.INVISIBLE);
        answerShow1.setVisibility(View.VISIBLE);
        answerShow2.setVisibility(View.VISIBLE);


        if (rightOrWrong) {
            answerShow1.setText("সঠিক উত্তর");
            answerShow2.setText("পরবর্তী প্রশ্নের জন্য প্রস্তুত হোন");
            answerShow1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.greenColor));
            answerShow2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.greenColor));
            if (MySettings.isSoundOn(this)) {
                MySound.getMySound().makeSound(this, R.raw.right_music);
            }
            if (MySettings.isVibrationOn(this)){
                MyVibration.makeVibration(this, 50);
            }
        } else {
            if (optionClickPosition == 1) {
                optionButton1.setCardBackgroundColor(getResources().getColor(R.color.redColor));
            } else if (optionClickPosition == 2) {
                optionButton2.setCardBackgroundColor(getResources().getColor(R.color.redColor));
            } else if (optionClickPosition == 3) {
                optionButton3.setCardBackgroundColor(getResources().getColor(R.color.redColor));
            }
            answerShow1.setText("ভুল উত্তর");
            answerShow2.setText("পরবর্তী প্রশ্নের জন্য প্রস্তুত হোন");
            answerShow1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.redColor));
            answerShow2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.redColor));
            if (MySettings.isSoundOn(this)) {
                MySound.getMySound().makeSound(this, R.raw.wrong_music);
            }
            if (MySettings.isVibrationOn(this)){
                MyVibration.makeVibration(this, 500);
            }
        }


        if (rightAns == 1) {
            optionButton1.setCardBackgroundColor(getResources().getColor(R.color.greenColor));
        } else if (rightAns == 2) {
            optionButton2.setCardBackgroundColor(getResources().getColor(R.color.greenColor));
        } else if (rightAns == 3) {
            optionButton3.setCardBackgroundColor(getResources().getColor(R.color.greenColor));
        }


    }

    @Override
    public void nextLevel(int myRightAns, int myLevel, double myScore, int myCoin) {
        NextLevelDialogBox nextLevelDialogBox = new NextLevelDialogBox(this, this, myScore, myCoin + "", myRightAns + "", myLevel + "", "live");
        nextLevelDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        nextLevelDialogBox.show();
        nextLevelDialogBox.setCanceledOnTouchOutside(false);

        TextView levelTextView = findViewById(R.id.levelTextViewID);
        levelTextView.setText("L-" + myLevel);
    }

    @Override
    public void nextLevelNotPass(int myRightAns, int myLifeNeed, int myLevel, double myScore, int myCoin) {
        this.myRightAns = myRightAns;
        this.myLifeNeed = myLifeNeed;
        this.myLevel = myLevel;
        this.myScore = myScore;
        this.myCoin = myCoin;

        // The dialog reports back through useLifeLine, onClickLifeBuy or notUseLifeLine on this
        // activity.
        LifeLineUseDialogBox lifeLineUseDialogBox = new LifeLineUseDialogBox(this, myLifeNeed, myRightAns, 0, this);
        lifeLineUseDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        lifeLineUseDialogBox.show();
        lifeLineUseDialogBox.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onGetBonus() {
        BonusDialogBox bonusDialogBox = new BonusDialogBox(this, "LiveChallenge");
        bonusDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        bonusDialogBox.setCanceledOnTouchOutside(false);
        bonusDialogBox.show();
    }

    /* GamePresenter Methods Override Complete */


    /* NextLevelOnClick Method Override */

    @Override
    public void onClickNextDialog() {
        liveGamePresenter.sendQuestion();
    }

    /* NextLevelOnClick Method Override Complete */


    /* LifeLineUseDialogBox Method Override */

    @Override
    public void useLifeLine(int lifeLineUse) {
        ManageLifeLine.getInstant().lossLife(lifeLineUse, "Live Challenge", this);
        showProgress(true);
    }

    @Override
    public void onClickLifeBuy() {
        tokenLife = 1;
        startActivity(new Intent(getApplicationContext(), LifeLineActivity.class).putExtra("flag", "DailyGame"));
    }

    /**
     * Declining the offer stops the game through the presenter, as the close button does.
     */
    @Override
    public void notUseLifeLine() {
        liveGamePresenter.onStop();
    }

    /* LifeLineUseDialogBox Method Override Complete */


    /* LifeLinePresenterInterface Method Override */

    @Override
    public void CurrentLife(int lifeLine) {
        showProgress(false);
        lifeLineTextView.setText("" + ManageLifeLine.getInstant().getCurrentLifeLine());
        coinTextView.setText("" + ManageCoin.getInstance().getCurrentCoin());
        tokenLife = 0;

        nextLevel(myRightAns, myLevel, myScore, myCoin);

    }

    @Override
    public void onError(String errorMSG) {
        MyToast.makeToast(this, "Network Error try again.");
        nextLevelNotPass(myRightAns, myLifeNeed, myLevel, myScore, myCoin);
        showProgress(false);
    }

    /* LifeLinePresenterInterface Method Override Complete */


    // On Click Dialog
    @Override
    public void onClickDialog(String event) {
        finish();
    }

    /**
     * Leaving the app during a live game tells the presenter and ends this screen, so the game
     * cannot resume from the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackgrounded() {
        liveGamePresenter.appClosed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Without this, the process-wide lifecycle would keep a reference to the destroyed
        // activity and still call onAppBackgrounded on it.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Shows or hides the full-screen loading card, with the animated progress drawable loaded
     * through Glide.
     */
    private void showProgress(boolean show) {
        if (show) {
            ImageView imageView = findViewById(R.id.progress_bar_image);
            Glide.with(getApplicationContext()).load(R.drawable.progress_bar).into(imageView);
            CardView progressLayout = findViewById(R.id.progress_bar_layout);

            progressLayout.setVisibility(View.VISIBLE);

            // Swallow all touches while the progress overlay is shown
            progressLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });

        } else {
            findViewById(R.id.progress_bar_layout).setVisibility(View.GONE);
        }
    }


}
