/*
 * Screen offering five free-coin buttons, each paid for by a Facebook Audience Network rewarded
 * video. Five "guard" overlays swallow touches to lock buttons, and their visibility is stored in
 * the "ads" preferences so the unlock chain survives restarts. Tapping an unlocked button locks
 * it, unlocks the next one, sets TOKEN and shows the ad. When the video completes, TOKEN picks the
 * amount passed to ManageCoin, which reports back through onCoinSuccess or onCoinError. The first
 * button also restarts the one-hour FreeCoinPresenter timer, and its expiry calls setDefaultValue
 * to reopen only the first button.
 */
package com.lambda.quizbuzz.freeCoinActivity.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.SplashActivity.model.MyAds;
import com.lambda.quizbuzz.SplashActivity.model.SponsorPageName;
import com.lambda.quizbuzz.coin.presenter.CoinViewInterface;
import com.lambda.quizbuzz.coin.presenter.ManageCoin;
import com.lambda.quizbuzz.freeCoinActivity.presenter.FreeCoinPresenter;
import com.lambda.quizbuzz.freeCoinActivity.presenter.FreeCoinPresenterInterface;
import com.lambda.quizbuzz.mainActivity.view.DialogBoxOnClick;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.utils.DialogBoxPaymentFinish;
import com.lambda.quizbuzz.utils.MyBrowser;
import com.lambda.quizbuzz.utils.MyToast;

import java.util.List;

public class FreeCoinActivity extends AppCompatActivity implements View.OnClickListener, FreeCoinPresenterInterface, DialogBoxOnClick, CoinViewInterface {

    private RewardedVideoAd rewardedVideoAd;
    private TextView timeText;
    private RelativeLayout coinButton1, coinButton2, coinButton3, coinButton4, coinButton5,
            guard1, guard2, guard3, guard4, guard5;

    FreeCoinPresenter freeCoinPresenter;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private ProgressBar progressBar;
    /**
     * Which button started the pending ad, 1 to 5; while it is still 0 the completion handler
     * leaves coin unchanged.
     */
    private int TOKEN = 0;
    /**
     * Amount of the last reward request; also shown in the success dialog.
     */
    private int coin = 0;
    /**
     * Balance read just before gainCoin; onCoinSuccess compares against it to tell whether coins
     * were really added.
     */
    private int backupCoin;
    private ManageCoin manageCoin;
    private TextView coinTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_coin);

        manageCoin = ManageCoin.getInstance();

        AudienceNetworkAds.initialize(this);

        freeCoinPresenter = new FreeCoinPresenter(this, this);
        progressBar = findViewById(R.id.progress_barID);
        // Editor and reader both use the "ads" file, which holds only the guard flags, separate
        // from the presenter's "prefs" timer state.
        editor = getSharedPreferences("ads", MODE_PRIVATE).edit();
        preferences = getSharedPreferences("ads", MODE_PRIVATE);

        init();

        ImageView imageView=findViewById(R.id.back_button);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        fbAdView();

        adSetUp();
    }

    private void init() {
        coinButton1 = findViewById(R.id.freeCoinButton1ID);
        guard1 = findViewById(R.id.guardLayout1ID);
        // Consuming every touch makes a visible guard block clicks on the coin button beneath it;
        // hiding the guard is what unlocks the button.
        guard1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        coinButton2 = findViewById(R.id.freeCoinButton2ID);
        guard2 = findViewById(R.id.guardLayout2ID);
        guard2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        coinButton3 = findViewById(R.id.freeCoinButton3ID);
        guard3 = findViewById(R.id.guardLayout3ID);
        guard3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        coinButton4 = findViewById(R.id.freeCoinButton4ID);
        guard4 = findViewById(R.id.guardLayout4ID);
        guard4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        coinButton5 = findViewById(R.id.freeCoinButton5ID);
        guard5 = findViewById(R.id.guardLayout5ID);
        guard5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        timeText = findViewById(R.id.timeTextID);

        // Defaults match setDefaultValue: first guard hidden, the rest shown, so a fresh install
        // opens only button one.
        boolean guardOne = preferences.getBoolean("guard1", false);
        if (guardOne) {
            guard1.setVisibility(View.VISIBLE);
        } else {
            guard1.setVisibility(View.GONE);
        }

        boolean guardTwo = preferences.getBoolean("guard2", true);
        if (guardTwo) {
            guard2.setVisibility(View.VISIBLE);
        } else {
            guard2.setVisibility(View.GONE);
        }

        boolean guardThree = preferences.getBoolean("guard3", true);
        if (guardThree) {
            guard3.setVisibility(View.VISIBLE);
        } else {
            guard3.setVisibility(View.GONE);
        }

        boolean guardFour = preferences.getBoolean("guard4", true);
        if (guardFour) {
            guard4.setVisibility(View.VISIBLE);
        } else {
            guard4.setVisibility(View.GONE);
        }

        boolean guardFive = preferences.getBoolean("guard5", true);
        if (guardFive) {
            guard5.setVisibility(View.VISIBLE);
        } else {
            guard5.setVisibility(View.GONE);
        }

        coinTextView = findViewById(R.id.coinTextID);

        try {
            long coinPlayer = ManageCoin.getInstance().getCurrentCoin();
            coinTextView.setText(coinPlayer + "");
        } catch (Exception e) {
            //any exception
        }

        //onClickListener for buttons
        coinButton1.setOnClickListener(this);
        coinButton2.setOnClickListener(this);
        coinButton3.setOnClickListener(this);
        coinButton4.setOnClickListener(this);
        coinButton5.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // "00:00" is a finished countdown, and "60:00" is the full hour that onStart shows when no
        // running timer was saved; either way the locks return to the starting layout.
        if (timeText.getText().toString().equals("00:00") || timeText.getText().toString().equals("60:00")) {
            setDefaultValue();
        }
    }

    public void fbAdView() {
        // Each call creates a new ad object and replaces the previous reference; showFbAd calls
        // this again after showing, to prepare the next video.
        rewardedVideoAd = new RewardedVideoAd(this, "YOUR_PLACEMENT_ID");
        rewardedVideoAd.loadAd();

        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Either outcome hides the spinner that onClick shows while no ad is ready.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Example: after button 3, TOKEN is 3, so 80 coins are requested; the balance read
                // first lets onCoinSuccess confirm it rose.
                backupCoin = manageCoin.getCurrentCoin();
                if (TOKEN == 1) {
                    coin = 20;
                } else if (TOKEN == 2) {
                    coin = 50;
                } else if (TOKEN == 3) {
                    coin = 80;
                } else if (TOKEN == 4) {
                    coin = 100;
                } else if (TOKEN == 5) {
                    coin = 150;
                }
                ManageCoin.getInstance().gainCoin(coin, "facebook_ads", FreeCoinActivity.this);
            }

            @Override
            public void onRewardedVideoClosed() {
            }
        };

        // This second load attaches the listener, which is what hides the spinner and grants
        // coins.
        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build()
        );
    }

    @Override
    public void updateCountDownText(String timeLeftFormatted) {
        // Made visible on every tick because setDefaultValue hides it when the countdown ends.
        timeText.setVisibility(View.VISIBLE);
        timeText.setText(timeLeftFormatted);
    }

    @Override
    public void setDefaultValue() {
        // Restores both the views and the stored flags to the starting pattern, so the next launch
        // of init reads the same state.
        guard1.setVisibility(View.GONE);
        guard2.setVisibility(View.VISIBLE);
        guard3.setVisibility(View.VISIBLE);
        guard4.setVisibility(View.VISIBLE);
        guard5.setVisibility(View.VISIBLE);


        editor.putBoolean("guard1", false);
        editor.putBoolean("guard2", true);
        editor.putBoolean("guard3", true);
        editor.putBoolean("guard4", true);
        editor.putBoolean("guard5", true);
        editor.apply();

        timeText.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Opens MainActivity explicitly and finishes this screen, instead of relying on whatever
        // lies underneath on the back stack.
        startActivity(new Intent(FreeCoinActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.freeCoinButton1ID:
                showFbAd("guard1");
                break;

            case R.id.freeCoinButton2ID:
                showFbAd("guard2");
                break;

            case R.id.freeCoinButton3ID:
                showFbAd("guard3");
                break;

            case R.id.freeCoinButton4ID:
                showFbAd("guard4");
                break;

            case R.id.freeCoinButton5ID:
                showFbAd("guard5");
                break;
        }


        // Runs after showFbAd; if the ad is still not loaded, the spinner stays until onAdLoaded
        // or onError hides it.
        if (rewardedVideoAd != null && !rewardedVideoAd.isAdLoaded()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }


    private void showFbAd(String guardKey) {
        // Locks and TOKEN change only when an ad is ready, so a tap while loading changes nothing
        // except showing the toast.
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {

            // An invalidated ad returns silently, with no locking and no video.
            if (rewardedVideoAd.isAdInvalidated()) {
                return;
            }

            // Each branch locks the pressed button and unlocks the next one, on screen and in
            // preferences alike; only the first button restarts the countdown.
            if (guardKey.equals("guard1")) {
                freeCoinPresenter.resetTimer();
                guard1.setVisibility(View.VISIBLE);
                guard2.setVisibility(View.GONE);
                editor.putBoolean("guard2", false);
                editor.putBoolean("guard1", true);
                editor.apply();
                TOKEN = 1;
            } else if (guardKey.equals("guard2")) {
                guard2.setVisibility(View.VISIBLE);
                guard3.setVisibility(View.GONE);
                editor.putBoolean("guard3", false);
                editor.putBoolean("guard2", true);
                editor.apply();
                TOKEN = 2;
            } else if (guardKey.equals("guard3")) {
                guard3.setVisibility(View.VISIBLE);
                guard4.setVisibility(View.GONE);
                editor.putBoolean("guard4", false);
                editor.putBoolean("guard3", true);
                editor.apply();
                TOKEN = 3;
            } else if (guardKey.equals("guard4")) {
                guard4.setVisibility(View.VISIBLE);
                guard5.setVisibility(View.GONE);
                editor.putBoolean("guard4", true);
                editor.putBoolean("guard5", false);
                editor.apply();
                TOKEN = 4;
            } else if (guardKey.equals("guard5")) {
                // The last button has no successor, so after it every button stays locked until
                // the timer expires and setDefaultValue runs.
                guard5.setVisibility(View.VISIBLE);
                editor.putBoolean("guard5", true);
                editor.apply();
                TOKEN = 5;
            }

            // A fresh ad is requested right after showing, so the next unlocked button has one
            // loading.
            rewardedVideoAd.show();
            fbAdView();

        } else {
            MyToast.makeToast(this, "Please wait ad is loading...");
        }
    }


    /**
     * Loads sponsor images from MyAds: the entry named "Title Logo" goes to the logo, and "Title
     * Free Coins" goes to the banner and supplies its click URL; if names repeat, the last match
     * wins.
     */
    private void adSetUp() {

        ImageView adImageView = findViewById(R.id.adImageViewID);
        ImageView logoView = findViewById(R.id.logo_main);
        List<SponsorPageName> sponsorPageName = MyAds.getInstance().getSponsorPageName();
        String url = "";

        for (int i = 0; i < sponsorPageName.size(); i++) {

            if (sponsorPageName.get(i).getSponsorPageName().equals("Title Logo")) {
                Glide.with(getApplicationContext())
                        .load(sponsorPageName.get(i).getImage())
                        .into(logoView);
            }

            if (sponsorPageName.get(i).getSponsorPageName().equals("Title Free Coins")) {
                Glide.with(getApplicationContext())
                        .load(sponsorPageName.get(i).getImage())
                        .into(adImageView);
                url = sponsorPageName.get(i).getUrl();
            }

        }

        // Copied to an effectively final local so the listener can capture it; an empty URL leaves
        // the banner inert.
        String finalUrl = url;
        adImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!finalUrl.isEmpty())
                    MyBrowser.open(FreeCoinActivity.this, finalUrl);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The presenter saves the timer state and cancels it while the screen is hidden, and
        // onStart resumes it from the saved end time.
        freeCoinPresenter.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        freeCoinPresenter.onStart();
    }


    @Override
    protected void onDestroy() {
        // Releases the ad and clears the reference so later isAdLoaded checks in onClick and
        // showFbAd see null.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }

        super.onDestroy();
    }


    @Override
    public void onCoinSuccess() {
        // The dialog, whose message includes the coin amount, appears only when the balance rose
        // above the value read before gainCoin; the label is refreshed either way.
        if (backupCoin < ManageCoin.getInstance().getCurrentCoin()) {
            DialogBoxPaymentFinish dialogBoxPaymentFinish = new DialogBoxPaymentFinish(this, "coin", "আপনি " + coin + " টি কয়েন পেয়েছেন।", this);
            dialogBoxPaymentFinish.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogBoxPaymentFinish.show();
        }
        coinTextView.setText(manageCoin.getCurrentCoin() + "");
    }

    @Override
    public void onCoinError(String message) {
        MyToast.makeToast(this, message);
    }

    @Override
    public void onClickDialog(String string) {

    }
}
