/*
 * Drives the home screen: it shows coin and life-line counts, prize details, sponsor images and a
 * navigation drawer, and routes each tap either to another screen or into a game-entry flow. The
 * screen first fills from singletons that already hold data (PriceMoneyModel, MyAds,
 * AppUpdateCheckModel, ManageCoin, ManageLifeLine, CategoryData). A pull-to-refresh, or launch
 * codes 1 and 2, reloads them through a chain in which each callback starts the next request: app
 * version, coins, life lines, prize money, then ads, where the spinner stops. Game buttons record
 * which game was tapped and fetch categories. The answer opens a category, payment or timing
 * dialog, and those dialogs call back here to start the matching game activity.
 */
package com.lambda.quizbuzz.mainActivity.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lambda.quizbuzz.ImageViewDialogBox;
import com.lambda.quizbuzz.LifeLineActivity;
import com.lambda.quizbuzz.MyProfileActivity;
import com.lambda.quizbuzz.QuestionSubmitActivity;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.ReferActivity;
import com.lambda.quizbuzz.SettingActivity;
import com.lambda.quizbuzz.SplashActivity.model.AdModel;
import com.lambda.quizbuzz.SplashActivity.model.AppUpdateCheckModel;
import com.lambda.quizbuzz.SplashActivity.model.MyAds;
import com.lambda.quizbuzz.SplashActivity.model.PriceMoneyModel;
import com.lambda.quizbuzz.SplashActivity.model.SplashModel;
import com.lambda.quizbuzz.SplashActivity.model.SplashModelInterface;
import com.lambda.quizbuzz.SplashActivity.model.SponsorPageName;
import com.lambda.quizbuzz.WebActivity;
import com.lambda.quizbuzz.YourCoinActivity;
import com.lambda.quizbuzz.coin.presenter.CoinViewInterface;
import com.lambda.quizbuzz.coin.presenter.ManageCoin;
import com.lambda.quizbuzz.coinChartActivity.CoinChartActivity;
import com.lambda.quizbuzz.faqActivity.FaqActivity;
import com.lambda.quizbuzz.freeCoinActivity.view.FreeCoinActivity;
import com.lambda.quizbuzz.game.catagory.model.ReceiveSentCategory;
import com.lambda.quizbuzz.game.catagory.model.ReceiveSentCategoryInterface;
import com.lambda.quizbuzz.game.catagory.view.DialogCategory;
import com.lambda.quizbuzz.game.catagory.view.GameCategoryClick;
import com.lambda.quizbuzz.game.util.CategoryData;
import com.lambda.quizbuzz.game.view.DailyGameActivity;
import com.lambda.quizbuzz.game.view.LiveGameActivity;
import com.lambda.quizbuzz.game.view.LivePaymentDialogBox;
import com.lambda.quizbuzz.game.view.QuizPaymentDialogBox;
import com.lambda.quizbuzz.game.view.QuizbuzzGameActivity;
import com.lambda.quizbuzz.giftActivity.GiftListActivity;
import com.lambda.quizbuzz.howToPlayActivity.HowPlayActivity;
import com.lambda.quizbuzz.leaderBoard.view.LeaderBoard;
import com.lambda.quizbuzz.lifeLine.presenter.LifeLinePresenterInterface;
import com.lambda.quizbuzz.lifeLine.presenter.ManageLifeLine;
import com.lambda.quizbuzz.mainActivity.model.GameCheckModel;
import com.lambda.quizbuzz.mainActivity.model.MainActivityModel;
import com.lambda.quizbuzz.mainActivity.presenter.MainActivityPresenterInterface;
import com.lambda.quizbuzz.notification.NotificationActivity;
import com.lambda.quizbuzz.payment.bkash.view.LiveGamePaymentInterface;
import com.lambda.quizbuzz.payment.bkash.view.QuizPaymentInterface;
import com.lambda.quizbuzz.paymentTypeActivity.PaymentTypeActivity;
import com.lambda.quizbuzz.utils.DialogBoxPaymentFinish;
import com.lambda.quizbuzz.utils.InternetChecking;
import com.lambda.quizbuzz.utils.MyBrowser;
import com.lambda.quizbuzz.utils.MyTimeConverter;
import com.lambda.quizbuzz.utils.MyToast;
import com.lambda.quizbuzz.utils.OpenFacebook;

import java.util.Date;
import java.util.List;

/**
 * Acts as the click listener for its own views and as the callback target for the category loader,
 * the dialogs and the coin, life-line, splash-data and payment requests, so most public methods
 * below are entry points called by those collaborators rather than by the activity itself.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener ,DialogBoxOnClick,MainActivityPresenterInterface, ReceiveSentCategoryInterface, GameCategoryClick, LiveGamePaymentInterface, SplashModelInterface, QuizPaymentInterface,LivePaymentDialogBox.LiveLifeInterface ,CoinViewInterface, LifeLinePresenterInterface{
    private ImageView menuImageView;
    private ImageView referButton;

    private Button dailyChallengeButton, liveChallengeButton,winXChallengeButton,profileUpdateButton;
    private RelativeLayout lifeLineButton,myCoinButton;
    private CardView  playButton,faqButton,notificationButton,questionButton,feedbackButton,ratingButton;
    private SwipeRefreshLayout refreshLayout;
    private TextView textViewCoin,lifeLineText,textViewUserName,textViewUserPhone;
    private ImageView profileImage;
    LinearLayout coinBuyingButtonID,freeCoinButton,leaderBoardButton,giftListButtonID;
    private ReceiveSentCategory receiveSentCategory;
    /**
     * categoryClickName is set by the game buttons to "daily", "live" or "quiz" before categories
     * are requested, and isInitiate reads it to pick the next dialog; homeAdUrl holds the popup
     * image that the delayed runnable in setAds reads when it fires.
     */
    private String categoryClickName,homeAdUrl;
    private SharedPreferences preferences;
    /**
     * Subcategory chosen in the category dialog, sent as the "sub" extra when a daily or live game
     * starts; only onClickCategory changes it, so a path that skips the category dialog sends the
     * last chosen value or the initial empty string.
     */
    String questionSubCategory="";
    /**
     * True from onPause until the next onResume.
     */
    boolean pasued=false;
    /**
     * Game name from the latest paymentSuccess, read by LiveStart one second later to choose
     * between the live renewal request and the QuizBuzz game.
     */
    String live;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The category loader reports its result back to this activity through isInitiate.
        receiveSentCategory=new ReceiveSentCategory(this);
        // The "userData" store supplies the uid used by refresh and live renewal, plus the name,
        // phone and image shown in the drawer header.
        preferences=getSharedPreferences("userData", MODE_PRIVATE);
        // Looked up before the launch-code checks because both branches below turn its spinner on.
        refreshLayout=findViewById(R.id.swipeLayoutID);

        // Subscribes this device to the "General" messaging topic each time the screen is created.
        FirebaseMessaging.getInstance().subscribeToTopic("General");
        // Launch code from the starting intent, 0 when absent; 1 shows the reward dialog and
        // reloads, 2 only reloads, and any other value keeps the cached data as it is.
        int activityCode= getIntent().getIntExtra("activityCode",0);
        if (activityCode==1){
            // The dialog gets the "coin" type and a fixed message, with this activity as its click
            // callback.
            DialogBoxPaymentFinish dialogBoxPaymentFinish=new DialogBoxPaymentFinish(this,"coin","\u09a8\u09a4\u09c1\u09a8 \u098f\u0995\u09be\u0989\u09a8\u09cd\u099f \u0996\u09cb\u09b2\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u09e7\u09e6\u09e6\u09e6 \u099f\u09bf \u0995\u09df\u09c7\u09a8 \u09aa\u09c7\u09df\u09c7\u099b\u09c7\u09a8\u0964",this);
            dialogBoxPaymentFinish.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogBoxPaymentFinish.show();

            refreshLayout.setRefreshing(true);
            // Starts the reload chain; the spinner turned on above is switched off in onAdResponds
            // or onAdError.
            SplashModel.checkAppVersion(this);
        }
        if (activityCode==2){
            refreshLayout.setRefreshing(true);
            SplashModel.checkAppVersion(this);
        }
        textViewCoin=findViewById(R.id.textViewCoin);
        lifeLineText=findViewById(R.id.lifeLineTextID);
        dailyChallengeButton=findViewById(R.id.dailyChallengeButtonID);
        liveChallengeButton=findViewById(R.id.liveChallengeButtonID);
        winXChallengeButton=findViewById(R.id.winChallengeButtonID);
        menuImageView=findViewById(R.id.menuImageViewID);
        leaderBoardButton=findViewById(R.id.leaderBoardButton);
        coinBuyingButtonID=findViewById(R.id.coinBuyingID);
        freeCoinButton=findViewById(R.id.freeCoinID);
        referButton=findViewById(R.id.referButtonID);
        lifeLineButton=findViewById(R.id.lifeLineButtonID);
        giftListButtonID=findViewById(R.id.giftListButtonID);
        myCoinButton=findViewById(R.id.myCoinButtonID);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.orangeColor));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is kept on only when a user id is stored; the version check that
                // starts the reload chain runs either way.
                if (!preferences.getString("uid","").isEmpty()){
                    refreshLayout.setRefreshing(true);
                }

                SplashModel.checkAppVersion(MainActivity.this);
            }
        });

        menuImageView.setOnClickListener(this);
        dailyChallengeButton.setOnClickListener(this);
        leaderBoardButton.setOnClickListener(this);
        coinBuyingButtonID.setOnClickListener(this);
        liveChallengeButton.setOnClickListener(this);
        winXChallengeButton.setOnClickListener(this);
        referButton.setOnClickListener(this);
        freeCoinButton.setOnClickListener(this);
        lifeLineButton.setOnClickListener(this);
        myCoinButton.setOnClickListener(this);
        giftListButtonID.setOnClickListener(this);

        // These four read only cached singleton data, so the screen fills at once without waiting
        // on the network.
        setPriceMoney();
        setAds();
        setUpNavView();
        checkVersionUpdate();

    }

    /**
     * Compares this build's fixed version code with the latest one held by the update model and,
     * when the latest is higher, shows an update dialog that an outside touch cannot dismiss. For
     * example, a stored "30" gives 29 < 30 and the dialog appears, while "29" shows nothing. Also
     * runs again from onAppUpdateCheck after a true result.
     */
    private void checkVersionUpdate() {
        AppUpdateCheckModel model=AppUpdateCheckModel.getInstance();
        // With no stored version number the comparison is skipped entirely.
        if (model.getVersionNumber()!=null){
            // version code of this build
            int versionCode = 29;
            int latestVersionCode = Integer.parseInt(model.getVersionNumber());
            if (versionCode<latestVersionCode){
                UpdateAppDialogBox updateAppDialogBox=new UpdateAppDialogBox(this);
                updateAppDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                updateAppDialogBox.setCanceledOnTouchOutside(false);
                updateAppDialogBox.show();
            }
        }

    }


    /**
     * Copies cached prize data into the banner views. Gift day and prize amount are replaced only
     * when non-empty, so an empty value keeps the layout's text. Description, next game and time
     * are replaced whenever non-null, so an empty string there blanks the view. Runs at creation
     * and again after each prize-money response.
     */
    private void setPriceMoney() {
        PriceMoneyModel priceMoneyModel=PriceMoneyModel.getInstance();
        TextView giftDay=findViewById(R.id.giftDayTextViewID);
        TextView priceMoney=findViewById(R.id.priceMoneyTextID);
        TextView description=findViewById(R.id.descTextViewID);
        TextView nextGame=findViewById(R.id.nextGameTextViewID);
        TextView time=findViewById(R.id.timeTextViewID);

        if (priceMoneyModel.getGiftDay()!=null && !priceMoneyModel.getGiftDay().isEmpty()){
            giftDay.setText(priceMoneyModel.getGiftDay());
        }
        if (priceMoneyModel.getPriceMoney()!=null && !priceMoneyModel.getPriceMoney().isEmpty()){
            priceMoney.setText(priceMoneyModel.getPriceMoney());
        }
        if (priceMoneyModel.getDescription()!=null){
            description.setText(priceMoneyModel.getDescription());
        }
        if (priceMoneyModel.getNextGame()!=null){
            nextGame.setText(priceMoneyModel.getNextGame());
        }
        if (priceMoneyModel.getDateTime()!=null){
            time.setText(priceMoneyModel.getDateTime());
        }
    }

    /**
     * Walks the cached sponsor entries and matches each by its exact page name: the title logo
     * image, the home banner image with its link, and a one-time popup. When several entries share
     * the home banner name, the last one's image and URL win. Runs at creation and again after
     * fresh ads arrive, which also replaces the banner's click listener.
     */
    private void setAds() {
        ImageView titleLogo=findViewById(R.id.titleLogoImageID);
        ImageView homeAd=findViewById(R.id.homeAdImageID);
        List<SponsorPageName> list=MyAds.getInstance().getSponsorPageName();
        String finalUrl="";
        for (int i=0;i<list.size();i++){
            if (list.get(i).getSponsorPageName().equals("Title Logo")){
                Glide.with(getApplicationContext()).load(list.get(i).getImage()).into(titleLogo);
            }
            if (list.get(i).getSponsorPageName().equals("Title Home Page")){
                Glide.with(getApplicationContext()).load(list.get(i).getImage()).into(homeAd);
                finalUrl=list.get(i).getUrl();
            }
            if (list.get(i).getSponsorPageName().equals("Title Home Page Popup")){
                // The "ads" store keeps the popup flag across launches; it defaults to true, and
                // once it is written false the popup stays off on later calls and launches.
                SharedPreferences preferences=getSharedPreferences("ads",MODE_PRIVATE);
                if (preferences.getBoolean("showHomeAd",true)){
                    // The flag is cleared before the image check and the delayed show, so the
                    // popup counts as used even when the entry has no image.
                    getSharedPreferences("ads",MODE_PRIVATE).edit().putBoolean("showHomeAd",false).apply();
                    if (list.get(i).getImage()!=null){
                        homeAdUrl=list.get(i).getImage();
                        Handler handler=new Handler();
                        // Shown after 500 ms; the dialog takes homeAdUrl as it stands when the
                        // runnable runs.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MainPopupAd mainPopupAd=new MainPopupAd(MainActivity.this,homeAdUrl);
                                mainPopupAd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                mainPopupAd.getWindow().getAttributes().windowAnimations=R.style.dialogAnimation;
                                mainPopupAd.setCanceledOnTouchOutside(false);
                                mainPopupAd.show();
                            }
                        },500);
                    }
                }
            }
        }

        // Copied into a local that is never reassigned so the anonymous listener can capture it.
        String finalUrl1 = finalUrl;
        homeAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no home banner entry the URL stays empty and taps on the banner do nothing.
                if (finalUrl1!=null&& !finalUrl1.isEmpty()){
                    MyBrowser.open(MainActivity.this, finalUrl1);
                }
            }
        });
    }

    /**
     * Binds the drawer header views, fills name, phone and picture from "userData", and routes
     * every header card to onClick; the profile picture has its own listener. Icon tinting is
     * switched off so the icons keep their own colours.
     */
    private void setUpNavView() {
        NavigationView navigationView=findViewById(R.id.navViewID);
        navigationView.setItemIconTintList(null);
        View headerView=navigationView.getHeaderView(0);
        profileUpdateButton=headerView.findViewById(R.id.profileUpdateButtonID);
        profileImage=headerView.findViewById(R.id.profile_image);
        textViewUserName=headerView.findViewById(R.id.userName);
        textViewUserPhone=headerView.findViewById(R.id.userPhone);
        ratingButton=headerView.findViewById(R.id.ratingItemID);
        playButton=headerView.findViewById(R.id.play_buttonID);
        faqButton=headerView.findViewById(R.id.faq_buttonID);
        notificationButton=headerView.findViewById(R.id.notification_buttonID);
        questionButton=headerView.findViewById(R.id.question_buttonID);
        feedbackButton=headerView.findViewById(R.id.feedback_ButtonID);
        CardView paymentButton=headerView.findViewById(R.id.payment_ButtonID);
        CardView settingButton=headerView.findViewById(R.id.setting_ButtonID);
        CardView freeCoinCardButton=headerView.findViewById(R.id.free_coin_ButtonID);
        CardView fbButton=headerView.findViewById(R.id.fb_ButtonID);
        CardView logoutButton=headerView.findViewById(R.id.logout_ButtonID);

        SharedPreferences sharedPreferences=getSharedPreferences("userData",MODE_PRIVATE);
        textViewUserPhone.setText(sharedPreferences.getString("phone",""));
        textViewUserName.setText(sharedPreferences.getString("name",""));
        // The picture loads only when a URL is stored; otherwise the layout's default image stays.
        if (!sharedPreferences.getString("imageUrl","").isEmpty()){
            Glide.with(MainActivity.this).load(sharedPreferences.getString("imageUrl","")).into(profileImage);
        }

        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read at tap time, so a value stored after setup is used.
                viewImage(sharedPreferences.getString("imageUrl",""));
            }
        });
        profileUpdateButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        faqButton.setOnClickListener(this);
        notificationButton.setOnClickListener(this);
        questionButton.setOnClickListener(this);
        paymentButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        freeCoinCardButton.setOnClickListener(this);
        fbButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        ratingButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);

    }

    /**
     * Opens the picture in an animated dialog; a null or empty URL does nothing.
     */
    private void viewImage(String imageUrl) {
        if (imageUrl!=null &&!imageUrl.isEmpty()){
            ImageViewDialogBox dialogBox=new ImageViewDialogBox(this,imageUrl);
            dialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogBox.getWindow().getAttributes().windowAnimations=R.style.popupAnimation;
            dialogBox.show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        lifeLineText.setText(""+ ManageLifeLine.getInstant().getCurrentLifeLine());
        textViewCoin.setText(""+ ManageCoin.getInstance().getCurrentCoin());
        pasued=false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dailyChallengeButtonID:
                categoryClickName="daily";
                showProgress(true);
                receiveSentCategory.getCategory();
                break;
            case R.id.liveChallengeButtonID:
                categoryClickName="live";
                showProgress(true);
                receiveSentCategory.getCategory();
                break;
            case R.id.winChallengeButtonID:
                // Only this game button checks connectivity before the request; the live path
                // checks it later, in setLiveChallengeButton.
                if (InternetChecking.isInternetConnected(this)){
                    categoryClickName="quiz";
                    receiveSentCategory.getCategory();
                    showProgress(true);
                }else {
                    MyToast.makeToast(this,"Check Your Internet");
                }


                break;
            case R.id.lifeLineButtonID:
                startActivity(new Intent(this, LifeLineActivity.class));
                finish();
                break;
            case R.id.menuImageViewID:
                drawerSetup();
                break;
            case R.id.myCoinButtonID:
                startActivity(new Intent(this, YourCoinActivity.class));
                finish();
                break;
            case R.id.coinBuyingID:
                startActivity(new Intent(this, CoinChartActivity.class));
                finish();
                break;
            case R.id.freeCoinID:
                startActivity(new Intent(this, FreeCoinActivity.class));
                finish();
                break;
            case R.id.referButtonID:
                startActivity(new Intent(this, ReferActivity.class));
                finish();
                break;
            case R.id.giftListButtonID:
                startActivity(new Intent(this, GiftListActivity.class));
                finish();
                break;
            case R.id.leaderBoardButton:
                startActivity(new Intent(this, LeaderBoard.class));
                break;
            case R.id.profileUpdateButtonID:
                startActivity(new Intent(this, MyProfileActivity.class));
                finish();
                break;
            case R.id.play_buttonID:
                startActivity(new Intent(getApplicationContext(), HowPlayActivity.class));
                break;
            case R.id.faq_buttonID:
                startActivity(new Intent(getApplicationContext(), FaqActivity.class));
                break;
            case R.id.notification_buttonID:
                startActivity(new Intent(getApplicationContext(), NotificationActivity.class));
                break;
            case R.id.question_buttonID:
                startActivity(new Intent(getApplicationContext(), QuestionSubmitActivity.class));
                break;
            case R.id.payment_ButtonID:
                startActivity(new Intent(getApplicationContext(), PaymentTypeActivity.class));
                break;
            case R.id.setting_ButtonID:
                startActivity(new Intent(getApplicationContext(), SettingActivity.class));
                break;
            case R.id.free_coin_ButtonID:
                startActivity(new Intent(getApplicationContext(), FreeCoinActivity.class));
                finish();
                break;
            case R.id.feedback_ButtonID:
                startActivity(new Intent(this, WebActivity.class));
                break;
            case R.id.fb_ButtonID:
                // Tries the page address from OpenFacebook first; any exception, such as no app
                // handling it, falls back to a fixed web address.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(OpenFacebook.getFacebookPageURL(this)));
                    startActivity(intent);
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sampletriviapage")));
                }
                break;
            case R.id.logout_ButtonID:
                LogOutDialogBox logOutDialogBox=new LogOutDialogBox(this);
                logOutDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                logOutDialogBox.show();
                break;
            case R.id.ratingItemID:
                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                // The market scheme targets an installed store app; ActivityNotFoundException
                // means none handles it, so the web store page opens instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
        }
    }
    /**
     * Toggles the start-side drawer: it opens when closed and closes when open.
     */
    private void drawerSetup() {
        DrawerLayout drawerLayout=findViewById(R.id.drawerLayoutID);
        if (!drawerLayout.isDrawerOpen(Gravity.START)){
            drawerLayout.openDrawer(Gravity.START);
        }else {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }
    /**
     * Chooses where the live button leads by comparing the live game's start and end times with
     * now, all turned into milliseconds by MyTimeConverter. With a start of 10:00 and an end of
     * 11:00, the payment dialog opens at 10:30, the countdown dialog gets the start time at 09:00,
     * and a not-available toast shows at 11:30. A now exactly equal to the start or the end falls
     * to the countdown branch. Any exception, such as a missing live entry or an unparsable date,
     * gives the same not-available toast.
     */
    private void setLiveChallengeButton() {
        if (InternetChecking.isInternetConnected(this)){
            try {
                long startTime = MyTimeConverter.dateTimeToMillis(CategoryData.getInstance().getCategoryDataModel().getLiveChallenge().getStartDate());
                long endTime = MyTimeConverter.dateTimeToMillis(CategoryData.getInstance().getCategoryDataModel().getLiveChallenge().getEndDate());
                // Now is formatted as text so that it goes through the same converter as the game
                // dates.
                long currentTime = MyTimeConverter.dateTimeToMillis((String) DateFormat.format("yyyy-MM-dd kk:mm:ss", new Date()));
                if (endTime<currentTime){
                    MyToast.makeToast(this,"Live is not available");
                }else if (startTime<currentTime && endTime>currentTime){
                    LivePaymentDialogBox livePaymentDialogBox=new LivePaymentDialogBox(this,this);
                    livePaymentDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    livePaymentDialogBox.show();
                    livePaymentDialogBox.setCanceledOnTouchOutside(false);
                }else {
                    // live challenge has not started yet
                    TimeDialogBox timeDialogBox=new TimeDialogBox(this,startTime);
                    timeDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    timeDialogBox.setCanceledOnTouchOutside(false);
                    timeDialogBox.show();
                }
            }catch (Exception e){
                MyToast.makeToast(this,"Live is not available");
            }
        }else {
            MyToast.makeToast(this,"Check Your Internet");
        }
    }
    @Override
    public void onUseLifeLine(boolean lifeUse) {
        if (lifeUse) {
            if (CategoryData.getInstance().getCategoryDataModel().getLiveChallenge().getSubCategory().size()>0) {
                DialogCategory dailyDialogBox = new DialogCategory(this,"live",this);
                dailyDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dailyDialogBox.show();
                dailyDialogBox.setCanceledOnTouchOutside(false);
            }else {
                DailyGameDialogBox dailyDialogBox = new DailyGameDialogBox(this, this,"live");
                dailyDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dailyDialogBox.show();
                dailyDialogBox.setCanceledOnTouchOutside(false);
            }
        } else {
            MyToast.makeToast(this,"Network Error");
        }
    }

    @Override
    public void onGameCheckError(String s) {
        showProgress(false);
        MyToast.makeToast(this, "Network connection failed...");
    }

    @Override
    public void onClickDialog(String reason) {
        if (reason.equals("daily")){
            startActivity(new Intent(this, DailyGameActivity.class).putExtra("sub",questionSubCategory));
        }else if (reason.equals("live")){
            startActivity(new Intent(this, LiveGameActivity.class).putExtra("sub",questionSubCategory));
        }
    }

    @Override
    public void isInitiate(Boolean aBoolean) {
        if (aBoolean){
            if (categoryClickName.equalsIgnoreCase("daily")){
                if (CategoryData.getInstance().getCategoryDataModel().getDailyChallenge().getSubCategory().size()>0){
                    DialogCategory dialogCategory = new DialogCategory(this,"daily",this);
                    dialogCategory.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialogCategory.setCanceledOnTouchOutside(false);
                    dialogCategory.show();
                }else {
                    DailyGameDialogBox dialogBox = new DailyGameDialogBox(this,this,"daily");
                    dialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialogBox.show();
                    dialogBox.setCanceledOnTouchOutside(false);
                }
            }else if (categoryClickName.equalsIgnoreCase("live")){
                setLiveChallengeButton();
            }else if (categoryClickName.equalsIgnoreCase("quiz")){
                QuizPaymentDialogBox gamePaymentDialogBox = new QuizPaymentDialogBox(this);
                gamePaymentDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                gamePaymentDialogBox.setCanceledOnTouchOutside(false);
                gamePaymentDialogBox.show();
            }
        }else {
            MyToast.makeToast(this,"Network Error.");
        }
        showProgress(false);
    }

    @Override
    public void onClickCategory(String category, String subCategory) {
        questionSubCategory=subCategory;
        if (category.equalsIgnoreCase("Daily Challenge")){
            DailyGameDialogBox dialogBox = new DailyGameDialogBox(this,this,"daily");
            dialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogBox.show();
            dialogBox.setCanceledOnTouchOutside(false);
        }else if (category.equalsIgnoreCase("Live Challenge")){
            DailyGameDialogBox dialogBox = new DailyGameDialogBox(this,this,"live");
            dialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogBox.show();
            dialogBox.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void paymentSuccess(String gameName) {
        System.out.println("payment successful call within main");
        live=gameName;
        Handler handler=new Handler();
        handler.postDelayed(new LiveStart(),1000);

    }
    /**
     * Delayed continuation of paymentSuccess. "live", in any case, shows the overlay and asks the
     * server to renew the live game chance for the stored user and the current live game id, with
     * a fixed reference; onGameCheckError hides the overlay again. "QuizBuzz", matched exactly,
     * starts the quiz game. Any other name does nothing.
     */
    class LiveStart implements Runnable{

        @Override
        public void run() {
            if (live.equalsIgnoreCase("live")) {
                showProgress(true);

                GameCheckModel model = new GameCheckModel();
                model.setUserID(preferences.getString("uid", ""));
                // The game id is stored as text, so the live game's numeric id is converted here.
                model.setGameID(Integer.toString(CategoryData.getInstance().getCategoryDataModel().getLiveChallenge().getGameId()));
                model.setReference("bKash_Money");
                MainActivityModel.renewGameChance(model, MainActivity.this);
            }else if (live.equals("QuizBuzz")){
                startQuizBuzz();
            }
        }
    }


    @Override
    public void paymentFailed() {
        //ignore
    }

    @Override
    protected void onPause() {
        super.onPause();
        pasued=true;
    }

    @Override
    public void onGameCheckSuccess(int amount) {
        //ignored
    }


    @Override
    public void onAppUpdateCheck(boolean result) {
        if (result){
            checkVersionUpdate();
        }
        ManageCoin.getInstance().currentCoin(this);
    }

    @Override
    public void onCoinSuccess() {

        textViewCoin.setText(""+ ManageCoin.getInstance().getCurrentCoin());
        ManageLifeLine.getInstant().getLife(this);
    }

    @Override
    public void onCoinError(String s) {
        textViewCoin.setText(""+ManageCoin.getInstance().getCurrentCoin());
        ManageLifeLine.getInstant().getLife(this);
    }

    @Override
    public void CurrentLife(int life) {
        lifeLineText.setText(""+ManageLifeLine.getInstant().getCurrentLifeLine());
       SplashModel.getPriceMoney(this);
    }
    @Override
    public void onError(String s) {
        lifeLineText.setText(""+ManageLifeLine.getInstant().getCurrentLifeLine());
        SplashModel.getPriceMoney(this);
    }

    @Override
    public void onPriceMoneyResponds(boolean b) {
        setPriceMoney();
        SplashModel.getAds(this);

    }



    @Override
    public void onAdResponds(AdModel adModel) {
        refreshLayout.setRefreshing(false);
        MyAds myAds=MyAds.getInstance();
        myAds.setSponsorPageName(adModel.getSponsorPageName());
        myAds.setQuizbuzzPageName(adModel.getQuizbuzzPageName());

        setAds();
    }

    @Override
    public void onAdError(String s) {
        refreshLayout.setRefreshing(false);

    }

    @Override
    public void paymentSuccessQuizBuzz(String s) {
        startQuizBuzz();
    }

    /**
     * Starts the quiz game and finishes this activity, so back does not return here.
     */
    private void startQuizBuzz() {
        Intent intent = new Intent(getApplicationContext(), QuizbuzzGameActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void paymentFailedQuizBuzz() {
        MyToast.makeToast(MainActivity.this, "Payment failed");
    }

    /**
     * Shows or hides the full-screen progress card with its animated image. While the card is
     * shown, its touch listener consumes every touch so taps do not reach the buttons beneath.
     * Hiding only changes visibility, and a gone view receives no touches.
     */
    private void showProgress(boolean on) {
        if (on) {
            ImageView imageView = findViewById(R.id.progress_bar_image);
            Glide.with(getApplicationContext()).load(R.drawable.progress_bar).into(imageView);
            CardView cardView = findViewById(R.id.progress_bar_layout);
            cardView.setVisibility(View.VISIBLE);
            // swallow touches while the progress overlay is visible
            cardView.setOnTouchListener(new View.OnTouchListener() {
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
