/*
 * Activity that shows the user's name, coins, balance, profile picture and a score for whichever
 * of four leaderboard tabs is selected. onCreate binds the views, fills the name from the
 * "userData" preferences and the coins from the ManageCoin singleton, asks MoneyModel for the
 * balance, and builds the tabs last. The balance comes back through onSuccess. One score TextView
 * is shared: it is handed to three tab fragments, rewritten from UserPositionModel scores whenever
 * the page changes, and filled once for the first tab by a delayed task.
 */
package com.lambda.quizbuzz.leaderBoard.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.lambda.quizbuzz.ImageViewDialogBox;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.coin.presenter.ManageCoin;
import com.lambda.quizbuzz.leaderBoard.adapter.TabAdapter;
import com.lambda.quizbuzz.leaderBoard.fragment.view.DailyChallengeFragment;
import com.lambda.quizbuzz.leaderBoard.fragment.view.DistrictFragment;
import com.lambda.quizbuzz.leaderBoard.fragment.view.LiveChallengeFragment;
import com.lambda.quizbuzz.leaderBoard.fragment.view.QuizBuzzFragment;
import com.lambda.quizbuzz.leaderBoard.model.networkModel.UserPositionModel;
import com.lambda.quizbuzz.money.MoneyInterface;
import com.lambda.quizbuzz.money.MoneyModel;
import com.lambda.quizbuzz.utils.DoubleFormater;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderBoard extends AppCompatActivity implements MoneyInterface {


    private CircleImageView profileImage;
    private TabLayout tableLayout;
    private ViewPager viewPager;
    private TextView userCoin, userBalance, userName, userScore;
    private TabAdapter tabAdapter;
    private SharedPreferences preferences;

    DailyChallengeFragment dailyChallengeFragment;
    LiveChallengeFragment liveChallengeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);

        preferences = getSharedPreferences("userData", MODE_PRIVATE);
        profileImage = findViewById(R.id.profile_image);

        tableLayout = findViewById(R.id.leaderBoardTabLayout);
        viewPager = findViewById(R.id.leaderBoardViewPager);

        userCoin = findViewById(R.id.userCoinLeader);
        userBalance = findViewById(R.id.userBalanceLeader);
        userName = findViewById(R.id.userNameLeader);
        userScore = findViewById(R.id.userScoreLeader);

        userName.setText(preferences.getString("name", ""));
        userCoin.setText("" + ManageCoin.getInstance().getCurrentCoin());

        Handler handler = new Handler();
        // Runs once, two seconds after creation, on the looper of the thread running onCreate. It
        // writes the daily score only if the first tab is still showing, so it does not overwrite
        // a score the page listener set for another tab.
        handler.postDelayed(
                () -> {
                    if (viewPager.getCurrentItem() == 0)
                        userScore.setText("" + DoubleFormater.doubleFormat(UserPositionModel.getInstance().getTodayDailyChallengeScore(), "#.##"));
                },
                2000);


        // Opens the same preferences file as the preferences field. The click listener captures
        // this reference and reads the URL at click time.
        SharedPreferences sharedPreferences = getSharedPreferences("userData", MODE_PRIVATE);
        // An empty URL skips Glide and leaves whatever image the layout supplies. Loading through
        // the application context ties the request to the application's lifecycle rather than this
        // activity's.
        if (!sharedPreferences.getString("imageUrl", "").isEmpty()) {
            Glide.with(getApplicationContext()).load(sharedPreferences.getString("imageUrl", "")).into(profileImage);
        }

        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewImage(sharedPreferences.getString("imageUrl", ""));
            }
        });

        findViewById(R.id.backButtonID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the on-screen back button through the same path as the system back key.
                onBackPressed();
            }
        });

        // MoneyModel reports back through this activity's onSuccess or onError.
        MoneyModel.getTotalMoney(this);

        // Must run after userScore is bound, because three fragments receive that reference in
        // their constructors.
        setTabLayout();
    }


    /**
     * Does nothing for a null or empty URL. The window background and animation are set before
     * show so the dialog first appears with them.
     */
    private void viewImage(String imageUrl) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            ImageViewDialogBox imageViewDialogBox = new ImageViewDialogBox(this, imageUrl);
            imageViewDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            imageViewDialogBox.getWindow().getAttributes().windowAnimations = R.style.popupAnimation;
            imageViewDialogBox.show();
        }
    }

    /**
     * The order of addFragment calls fixes the page indexes: 0 daily, 1 live, 2 quiz-buzz, 3
     * district. onPageSelected depends on this order.
     */
    private void setTabLayout() {
        tabAdapter = new TabAdapter(getSupportFragmentManager());

        dailyChallengeFragment = new DailyChallengeFragment(userScore);
        tabAdapter.addFragment(dailyChallengeFragment, "ডেইলি চ্যলেঞ্জ");

        liveChallengeFragment = new LiveChallengeFragment(userScore);
        tabAdapter.addFragment(liveChallengeFragment, "লাইভ চ্যলেঞ্জ");

        QuizBuzzFragment quizBuzzFragment = new QuizBuzzFragment(userScore);
        tabAdapter.addFragment(quizBuzzFragment, "কুইজ-বাজ চ্যলেঞ্জ");

        DistrictFragment districtFragment = new DistrictFragment();
        tabAdapter.addFragment(districtFragment, "জেলা");

        viewPager.setAdapter(tabAdapter);
        // Builds one tab per adapter page, using the titles given to addFragment.
        tableLayout.setupWithViewPager(viewPager);

        // Sets the single listener slot. TabLayout's own listener, added by setupWithViewPager,
        // sits in the separate added-listener list, so tab syncing keeps working.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                UserPositionModel userPositionModel = UserPositionModel.getInstance();

                // For example, selecting index 2 shows today's quiz-buzz score. The district page,
                // index 3, shows "--". Any other index leaves the text unchanged.
                if (position == 0) {
                    userScore.setText("" + DoubleFormater.doubleFormat(userPositionModel.getTodayDailyChallengeScore(), "#.##"));
                } else if (position == 1) {

                    userScore.setText("" + DoubleFormater.doubleFormat(userPositionModel.getTodayLiveChallengeScore(), "#.##"));
                } else if (position == 2) {
                    userScore.setText("" + DoubleFormater.doubleFormat(userPositionModel.getTodayQuizBuzzChallengeScore(), "#.##"));
                } else if (position == 3) {
                    userScore.setText("--");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onSuccess(int total_money) {

        // The string concatenation makes setText receive text, since a bare int would be taken as
        // a string resource id.
        userBalance.setText("" + total_money);

    }

    @Override
    public void onError() {

    }
}
