/*
 * Runs the daily-challenge quiz screen as the view side of DailyGamePresenter, which is started
 * three seconds after creation and then calls back into this activity: questionView shows each
 * question, onTimeTick and onTimeFinish drive the countdown, questionAnswer marks the result, and
 * nextLevel, nextLevelNotPass and onGameFinished open the end-of-level dialogs. A tapped option is
 * debounced, all options are locked, and its text goes to checkRightWrong with the current gameID.
 * When a level is not passed, a lifeline dialog lets the player spend lifelines through
 * ManageLifeLine, whose outcome arrives in CurrentLife or onError, or buy more in
 * LifeLineActivity. The arguments of the last nextLevelNotPass call are kept in fields so that
 * dialog can be reopened after an error or after returning from the purchase screen. Sending the
 * whole app to the background ends the game.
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
import com.lambda.quizbuzz.game.presenter.DailyGamePresenter;
import com.lambda.quizbuzz.game.presenter.GamePresenter;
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

public class DailyGameActivity extends AppCompatActivity implements GamePresenter, View.OnClickListener
        , NextLevelOnClick, LifeLineUseDialogBox.OnLifeLineDialogBoxClick,
        LifeLinePresenterInterface, DialogBoxOnClick, LifecycleObserver {

    private LinearLayout timeCountLayout, timeUpLayout;
    private TextView countTextView1, countTextView2, countTextView3, questionTextView;
    private TextView optionTextView1, optionTextView2, optionTextView3;
    private CardView optionButton1, optionButton2, optionButton3;
    private CardView questionCardView, gameProgressCardView;
    private TextView answerShow1, answerShow2;
    private TextView coinTextView, lifeLineTextView;
    private TextView questionCountTextView;
    private ProgressBar questionProgress;

    private ImageView footerAdImage;
    private ImageView progressBarImage;
    private String popUpAd;

    private DailyGamePresenter dailyGamePresenter;

    /**
     * Game ID of the question on screen, set in questionView and sent back with the chosen option.
     */
    private int gameID;
    /**
     * Which card was tapped (1 to 3); questionAnswer paints that card red on a wrong answer.
     */
    int optionClickPosition;
    /**
     * Questions shown in the current round of ten; questionView resets it to 0 after the tenth.
     */
    private int questionCount = 0;

    /**
     * Time of the last accepted click, in elapsedRealtime milliseconds, used by onClick to drop
     * repeated taps.
     */
    private long mLastClickTime = 0;

    /**
     * Arguments of the most recent nextLevelNotPass call, kept so onResume and onError can reopen
     * the same lifeline dialog and CurrentLife can go on to nextLevel with them.
     */
    private double myScore;
    private int myCoin, myRightAns, myLifeNeed, myLevel;
    /**
     * Set to 1 by onClickLifeBuy; onResume then reopens the lifeline dialog. Only CurrentLife
     * clears it, so each resume until then reopens the dialog.
     */
    int tokenLife = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_daily);
        // Observes the process lifecycle rather than this activity's, so onAppBackgrounded fires
        // when the app as a whole stops; onDestroy removes the observer.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        initView();
        // The "sub" extra is passed straight to the presenter.
        String sub = getIntent().getStringExtra("sub");
        dailyGamePresenter = new DailyGamePresenter(this, sub, this);
        // The first question is requested 3000 ms later while the loading card is visible; the
        // isFinishing check keeps a presenter from starting for a screen that is already closing.
        new Handler().postDelayed(() -> { if (!isFinishing()) dailyGamePresenter.run(); }, 3000);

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
        // The question card stays hidden and the loading card shown until the first questionView
        // swaps them.
        questionCardView.setVisibility(View.GONE);

        gameProgressCardView = findViewById(R.id.gameProgressCardViewID);
        gameProgressCardView.setVisibility(View.VISIBLE);

        coinTextView = findViewById(R.id.coinTextID);
        lifeLineTextView = findViewById(R.id.lifeLineTextID);

        Button closeButton = findViewById(R.id.closeButtonID);
        // The close button and the three option cards all go through onClick, so they share its
        // one-second debounce.
        closeButton.setOnClickListener(this);

        optionButton1.setOnClickListener(this);
        optionButton2.setOnClickListener(this);
        optionButton3.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Returning from LifeLineActivity after onClickLifeBuy: the overlay shows for 1000 ms,
        // then the lifeline dialog is rebuilt from the saved fields.
        if (tokenLife==1){
            showProgress(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextLevelNotPass(myRightAns,myLifeNeed,myLevel,myScore,myCoin);
                    showProgress(false);
                }
            }, 1000);
        }

        // Counters are refreshed on every resume so values changed on other screens show up here.
        lifeLineTextView.setText(""+ManageLifeLine.getInstant().getCurrentLifeLine());
        coinTextView.setText(""+ ManageCoin.getInstance().getCurrentCoin());
    }

    private void setUpAds() {
        ImageView logo = findViewById(R.id.logoImageViewID);
        List<QuizbuzzPageName> quizbuzzPageNameList = MyAds.getInstance().getQuizbuzzPageName();
        // Starts empty so the footer click does nothing unless a footer entry supplies a URL.
        String FinalUrl = "";
        String url = null;

        // Each entry is matched by exact page name; if several entries share a name, the later
        // one's image or URL wins.
        for (int i = 0; i < quizbuzzPageNameList.size(); i++) {
            if (quizbuzzPageNameList.get(i).getQuizbuzzPageName().equals("Title Logo")) {
                url = quizbuzzPageNameList.get(i).getImage();
                Glide.with(getApplicationContext()).load(url).into(logo);
            }
            if (quizbuzzPageNameList.get(i).getQuizbuzzPageName().equals("Question Load (Daily Challenge)")) {
                url = quizbuzzPageNameList.get(i).getImage();
                Glide.with(getApplicationContext()).load(url).into(progressBarImage);
            }

            if (quizbuzzPageNameList.get(i).getQuizbuzzPageName().equals("Game Footer (Daily Challenge)")) {
                url = quizbuzzPageNameList.get(i).getImage();
                Glide.with(getApplicationContext()).load(url).into(footerAdImage);
                FinalUrl = quizbuzzPageNameList.get(i).getUrl();
            }
            if (quizbuzzPageNameList.get(i).getQuizbuzzPageName().equals("Game Popup (Daily Challenge)")) {
                // Only stored here; no view in this activity loads it.
                popUpAd = quizbuzzPageNameList.get(i).getImage();
            }
        }

        // Copied to a final local because the anonymous click listener can only capture
        // effectively final variables.
        final String finalUrl = FinalUrl;
        footerAdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalUrl != null && !finalUrl.isEmpty()) {
                    MyBrowser.open(DailyGameActivity.this, finalUrl);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.option1CardViewID:
                // The presenter receives the option's displayed text, not its index; the index is
                // kept only for colouring in questionAnswer.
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
                dailyGamePresenter.onStop();
                break;
        }
    }

    private void sendOption(String optionText) {

        // Locking all three cards stops a second answer from being sent before questionView
        // unlocks them for the next question.
        optionButton1.setClickable(false);
        optionButton2.setClickable(false);
        optionButton3.setClickable(false);

        dailyGamePresenter.checkRightWrong(optionText, gameID);
    }

    @Override
    public void onGetBonus() {
        BonusDialogBox bonusDialogBox = new BonusDialogBox(this, "DailyChallenge");
        // A transparent window background lets the dialog's own layout shape show instead of the
        // default dialog frame.
        bonusDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        bonusDialogBox.setCanceledOnTouchOutside(false);
        bonusDialogBox.show();
    }

    @Override
    public void onTimeTick(String count) {
        // Integer.parseInt throws NumberFormatException if the count is not a plain integer.
        int countInt = Integer.parseInt(count + "");

        if (MySettings.isSoundOn(this)) {
            MySound.getMySound().makeSound(this, R.raw.time_tick);
        }

        // One animation instance is shared by all digits so they move together.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.time_up_anim);
        // The three views show count, count+1 and count+2 as a rolling strip; at 9 the third view
        // is hidden, so 9 and 10 show.
        if (countInt ==9) {
            countTextView1.setVisibility(View.VISIBLE);
            countTextView1.setText(countInt + "");
            countTextView1.setAnimation(animation);
            countTextView2.setText((countInt + 1) + "");
            countTextView2.setAnimation(animation);
            countTextView3.setVisibility(View.INVISIBLE);
        } else if (countInt ==0) {
            countTextView1.setVisibility(View.INVISIBLE);
            countTextView1.setText(countInt + "");
            countTextView1.setAnimation(animation);
            countTextView2.setText((countInt + 1) + "");
            countTextView2.setAnimation(animation);
            countTextView3.setText((countInt + 2) + "");
            countTextView3.setAnimation(animation);
        } else {
            // Every other value restores the views hidden by the two edge cases, e.g. 5 shows 5, 6
            // and 7.
            countTextView3.setVisibility(View.VISIBLE);
            countTextView1.setVisibility(View.VISIBLE);
            countTextView1.setText(countInt + "");
            countTextView1.setAnimation(animation);
            countTextView2.setText((countInt + 1) + "");
            countTextView2.setAnimation(animation);
            countTextView3.setText((countInt + 2) + "");
            countTextView3.setAnimation(animation);
        }
    }

    @Override
    public void onTimeFinish() {
        if (MySettings.isSoundOn(this)) {
            MySound.getMySound().makeSound(this, R.raw.wrong_music);
        }
        if (MySettings.isVibrationOn(DailyGameActivity.this)) {
            MyVibration.makeVibration(DailyGameActivity.this, 500);
        }
        // The timer is replaced by the time-up layout and the question text is hidden until
        // questionView brings them back.
        timeCountLayout.setVisibility(View.INVISIBLE);
        timeUpLayout.setVisibility(View.VISIBLE);
        questionTextView.setVisibility(View.GONE);

        optionButton1.setClickable(false);
        optionButton2.setClickable(false);
        optionButton3.setClickable(false);

        // No option was chosen, so an empty option text and game ID 0 go to checkRightWrong
        // instead of a selection.
        dailyGamePresenter.checkRightWrong("", 0);
    }

    @Override
    public void questionView(Questions questions) {
        gameID = questions.getGameID();
        // Example: the tenth question sets the bar to 10 and shows "10/10", then the count returns
        // to 0 so the next round begins at "1/10".
        questionCount++;

        timeCountLayout.setVisibility(View.VISIBLE);
        gameProgressCardView.setVisibility(View.GONE);
        questionCardView.setVisibility(View.VISIBLE);

        timeUpLayout.setVisibility(View.GONE);

        answerShow1.setVisibility(View.GONE);
        answerShow2.setVisibility(View.GONE);

        lifeLineTextView.setText(ManageLifeLine.getInstant().getCurrentLifeLine() + "");
        coinTextView.setText(ManageCoin.getInstance().getCurrentCoin()+"");

        questionTextView.setVisibility(View.VISIBLE);
        questionTextView.setText(questions.getQuestion());

        questionProgress.setProgress(questionCount);
        questionCountTextView.setText(questionCount + "/10");

        if (questionCount == 10) {
            questionCount = 0;
        }

        optionTextView1.setText(questions.getOption1());
        optionTextView2.setText(questions.getOption2());
        optionTextView3.setText(questions.getOption3());

        // Colours from the previous answer are cleared back to yellow before the new options are
        // shown.
        optionButton1.setCardBackgroundColor(getResources().getColor(R.color.yellowColor));
        optionButton2.setCardBackgroundColor(getResources().getColor(R.color.yellowColor));
        optionButton3.setCardBackgroundColor(getResources().getColor(R.color.yellowColor));

        // Re-enables the cards locked by sendOption or onTimeFinish.
        optionButton1.setClickable(true);
        optionButton2.setClickable(true);
        optionButton3.setClickable(true);

        Animation pop = AnimationUtils.loadAnimation(this, R.anim.pop_up_anim);
        questionCardView.setAnimation(pop);

    }

    @Override
    public void questionAnswer(boolean isTrue, int rightAnswer) {
        // Replaces the countdown with the two result lines for the rest of this question.
        timeCountLayout.setVisibility(View.INVISIBLE);
        answerShow1.setVisibility(View.VISIBLE);
        answerShow2.setVisibility(View.VISIBLE);

        // A correct answer gives a 50 ms vibration, a wrong one 500 ms, matching onTimeFinish.
        if (isTrue) {
            answerShow1.setText("\u09b8\u09a0\u09bf\u0995 \u0989\u09a4\u09cd\u09a4\u09b0");
            answerShow2.setText("\u09aa\u09b0\u09ac\u09b0\u09cd\u09a4\u09c0 \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u09aa\u09cd\u09b0\u09b8\u09cd\u09a4\u09c1\u09a4 \u09b9\u09cb\u09a8");
            answerShow1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.greenColor));
            answerShow2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.greenColor));
            if (MySettings.isSoundOn(this)) {
                MySound.getMySound().makeSound(this, R.raw.right_music);
            }
            if (MySettings.isVibrationOn(this)) {
                MyVibration.makeVibration(DailyGameActivity.this, 50);
            }

        } else {
            // Only the tapped card turns red; the correct card is marked green below in either
            // case.
            if (optionClickPosition == 1) {
                optionButton1.setCardBackgroundColor(getResources().getColor(R.color.redColor));
            } else if (optionClickPosition == 2) {
                optionButton2.setCardBackgroundColor(getResources().getColor(R.color.redColor));
            } else if (optionClickPosition == 3) {
                optionButton3.setCardBackgroundColor(getResources().getColor(R.color.redColor));
            }
            answerShow1.setText("\u09ad\u09c2\u09b2 \u0989\u09a4\u09cd\u09a4\u09b0");
            answerShow2.setText("\u09aa\u09b0\u09ac\u09b0\u09cd\u09a4\u09c0 \u09aa\u09cd\u09b0\u09b6\u09cd\u09a8\u09c7\u09b0 \u099c\u09a8\u09cd\u09af \u09aa\u09cd\u09b0\u09b8\u09cd\u09a4\u09c1\u09a4 \u09b9\u09cb\u09a8");
            answerShow1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.redColor));
            answerShow2.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.redColor));

            if (MySettings.isSoundOn(this)) {
                MySound.getMySound().makeSound(this, R.raw.wrong_music);
            }
            if (MySettings.isVibrationOn(DailyGameActivity.this)) {
                MyVibration.makeVibration(DailyGameActivity.this, 500);
            }
        }

        // Runs after both branches, so on a wrong tap the red chosen card and the green correct
        // card appear together; values other than 1 to 3 colour nothing.
        if (rightAnswer == 1) {
            optionButton1.setCardBackgroundColor(getResources().getColor(R.color.greenColor));
        } else if (rightAnswer == 2) {
            optionButton2.setCardBackgroundColor(getResources().getColor(R.color.greenColor));
        } else if (rightAnswer == 3) {
            optionButton3.setCardBackgroundColor(getResources().getColor(R.color.greenColor));
        }

    }

    @Override
    public void nextLevel(int rightAnswer,int level,double score,int coin) {
        // Score, coin, right-answer count and level are passed as strings, with "daily" naming the
        // game type.
        NextLevelDialogBox nextLevelDialogBox = new NextLevelDialogBox(this, this,score,coin+"",
                rightAnswer+"",level+"","daily");
        nextLevelDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        nextLevelDialogBox.show();
        nextLevelDialogBox.setCanceledOnTouchOutside(false);

        TextView levelTextView = findViewById(R.id.levelTextViewID);
        // Example: level 3 shows "L-3" in the header.
        levelTextView.setText("L-" + level);
    }

    @Override
    public void nextLevelNotPass(int rightAns,int lifeLineNeed,int level,double score,int coin) {
        // Saved first so the dialog can be rebuilt later with the same values.
        myRightAns = rightAns;
        myLifeNeed = lifeLineNeed;
        myLevel = level;
        myScore = score;
        myCoin = coin;

        LifeLineUseDialogBox lifeLineUseDialogBox = new LifeLineUseDialogBox(this, lifeLineNeed,rightAns,0,this);
        lifeLineUseDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        lifeLineUseDialogBox.show();
        lifeLineUseDialogBox.setCanceledOnTouchOutside(false);

    }

    @Override
    public void onActivityFinished() {
        finish();
    }

    @Override
    public void onClickNextDialog() {
        // The next-level dialog's continue action asks the presenter for the next question.
        dailyGamePresenter.sendQuestion();
    }

    @Override
    public void useLifeLine(int lifeLineUse) {
        // The activity passes itself as the listener, and the overlay shown here stays until
        // CurrentLife or onError hides it.
        ManageLifeLine.getInstant().lossLife(lifeLineUse, "QuizBuzz Challenge", this);
        showProgress(true);
    }

    @Override
    public void CurrentLife(int currentLife) {
        showProgress(false);
        lifeLineTextView.setText(ManageLifeLine.getInstant().getCurrentLifeLine()+"");

        // Clearing the flag stops later resumes from reopening the lifeline dialog, and the saved
        // values carry on as a passed level.
        tokenLife = 0;
        nextLevel(myRightAns,myLevel,myScore,myCoin);
    }

    @Override
    public void onError(String error) {
        // Only this exact message (case ignored) is shown as is; every other error text is
        // replaced by the network message.
        if ("Insufficient Life Line".equalsIgnoreCase(error)) {
            MyToast.makeToast(this, error);
        } else {
            MyToast.makeToast(this, "Network Error try again.");
        }
        // The lifeline dialog is reopened with the saved values so the player can choose again.
        nextLevelNotPass(myRightAns,myLifeNeed,myLevel,myScore,myCoin);
        showProgress(false);
    }

    @Override
    public void onClickLifeBuy() {
        // Set before leaving so onResume knows to reopen the lifeline dialog on return.
        tokenLife = 1;
        startActivity(new Intent(getApplicationContext(), LifeLineActivity.class).putExtra("flag","DailyGame"));

    }

    @Override
    public void notUseLifeLine() {
        // Declining lifelines takes the same presenter path as the close button.
        dailyGamePresenter.onStop();
    }

    @Override
    public void onGameFinished(double score, int coin) {
        GameFinishDialogBox gameFinishDialogBox = new GameFinishDialogBox(this, this, score, coin + ""
                ,"daily");
        gameFinishDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        gameFinishDialogBox.setCanceledOnTouchOutside(false);
        gameFinishDialogBox.show();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackgrounded() {
        dailyGamePresenter.appClosed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Without this the process-wide lifecycle would keep a reference to the destroyed activity
        // and keep calling onAppBackgrounded.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        super.onDestroy();
    }

    @Override
    public void onClickDialog(String dismissText) {
        finish();
    }

    /**
     * Not calling super keeps the system back key from finishing the activity.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled during the game
    }

    private void showProgress(boolean yes) {

        if (yes) {
            ImageView progressImage = findViewById(R.id.progress_bar_image);
            // The loading drawable is loaded through Glide into the overlay's image.
            Glide.with(getApplicationContext()).load(R.drawable.progress_bar).into(progressImage);
            CardView v = findViewById(R.id.progress_bar_layout);
            v.setVisibility(View.VISIBLE);
            // Swallow touches so the screen underneath can't be used while loading
            v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            View v = findViewById(R.id.progress_bar_layout);
            // Hiding the overlay is enough to let touches reach the views again; the listener
            // stays attached.
            v.setVisibility(View.GONE);
        }
    }
}
