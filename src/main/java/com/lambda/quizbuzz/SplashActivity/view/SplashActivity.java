/*
 * Launch screen that sends a user with no stored uid to LoginActivity, or else loads shared data
 * and then opens MainActivity. For a known user it runs a fixed chain in which each callback
 * starts the next call: version check, coin balance, life lines, price money, ads, and finally
 * activityChange. Errors at any step do not stop the chain, so MainActivity opens even when every
 * request fails. activityChange rebuilds the UserProfile singleton from the userData preferences
 * before leaving.
 */
package com.lambda.quizbuzz.SplashActivity.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.SplashActivity.model.AdModel;
import com.lambda.quizbuzz.SplashActivity.model.MyAds;
import com.lambda.quizbuzz.SplashActivity.model.SplashModel;
import com.lambda.quizbuzz.SplashActivity.model.SplashModelInterface;
import com.lambda.quizbuzz.coin.presenter.CoinViewInterface;
import com.lambda.quizbuzz.coin.presenter.ManageCoin;
import com.lambda.quizbuzz.lifeLine.presenter.LifeLinePresenterInterface;
import com.lambda.quizbuzz.lifeLine.presenter.ManageLifeLine;
import com.lambda.quizbuzz.loginActivity.view.LoginActivity;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.utils.Config;
import com.lambda.quizbuzz.utils.InternetChecking;
import com.lambda.quizbuzz.utils.UserProfile;

import java.util.Arrays;

public class SplashActivity extends AppCompatActivity implements CoinViewInterface,
        SplashModelInterface, LifeLinePresenterInterface {


    private SharedPreferences preferences;
    private TextView checkInternetText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        preferences =getSharedPreferences("userData",MODE_PRIVATE);
        checkInternetText = findViewById(R.id.checkInternetTextID);
        // Only changes the banner text and colours; the flow below still runs, and its requests
        // report through their error callbacks.
        if (!InternetChecking.isInternetConnected(getApplicationContext())) {
            checkInternetText.setBackgroundColor(getResources().getColor(R.color.redColor));
            checkInternetText.setTextColor(getResources().getColor(R.color.whiteColor));
            checkInternetText.setText("Network connection error");
        }
        // The stored uid must reach Config before any request starts, because CoinModel reads the
        // user id from Config.
        if (preferences.contains("uid")) {
            String userID = preferences.getString("uid","");
            Config.getInstanceConfig().setUserId(userID);
            SplashModel.checkAppVersion(this);
        } else {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }
    }


    /**
     * The result is ignored, so the chain moves on to the coin balance whether the check succeeded
     * or not.
     */
    @Override
    public void onAppUpdateCheck(boolean result) {
        ManageCoin.getInstance().currentCoin(this);
    }

    @Override
    public void onCoinSuccess() {
        ManageLifeLine.getInstant().getLife(this);
    }

    /**
     * A coin failure continues to the life line step in the same way as a success.
     */
    @Override
    public void onCoinError(String error) {
        ManageLifeLine.getInstant().getLife(this);
    }

    @Override
    public void CurrentLife(int lifeLine) {
        SplashModel.getPriceMoney(this);
    }

    /**
     * This onError comes from LifeLinePresenterInterface; a life line failure also moves on to the
     * price money request.
     */
    @Override
    public void onError(String error) {
        SplashModel.getPriceMoney(this);
    }


    /**
     * status is ignored, so the ads load either way.
     */
    @Override
    public void onPriceMoneyResponds(boolean status) {
        SplashModel.getAds(this);
    }

    @Override
    public void onAdResponds(AdModel adModel) {
        // Replaces the default empty lists, possibly with null if a key was missing from the
        // response.
        MyAds myAds = MyAds.getInstance();
        myAds.setSponsorPageName(adModel.getSponsorPageName());
        myAds.setQuizbuzzPageName(adModel.getQuizbuzzPageName());
        activityChange();
    }

    /**
     * Leaves MyAds with whatever lists it already held.
     */
    @Override
    public void onAdError(String e) {
        activityChange();
    }

    private void activityChange(){

        String gender = preferences.getString("gender","");
        String hobby = preferences.getString("hobby","");

        // strip the surrounding brackets of the stored list
        try {
            // Removes the first and last characters, so "[a, b]" becomes "a, b". An empty hobby
            // makes substring(1, -1) throw; the exception is swallowed and hobby stays empty.
            hobby=hobby.substring(1,hobby.length()-1);
        }catch (Exception e){

        }

        String DateOfBirth = preferences.getString("dateOfBirth","");
        String name = preferences.getString("name","");
        String phone = preferences.getString("phone","");
        String districtName= preferences.getString("districtName","");

        String emailId = preferences.getString("emailId","");
        String imageUrl = preferences.getString("imageUrl","");
        UserProfile userProfile = UserProfile.getUserInstance();
        userProfile.setUserName(name);
        userProfile.setDateOfBirth(DateOfBirth);
        userProfile.setDistrict(districtName);
        userProfile.setGander(gender);
        userProfile.setPhone(phone);
        // The split is on commas only, so any space after a comma stays at the start of the next
        // item; an empty hobby gives a one-element list holding an empty string.
        userProfile.setHobby(Arrays.asList(hobby.split(",")));
        userProfile.setEmailId(emailId);
        userProfile.setPhone(phone);
        userProfile.setProfileImage(imageUrl);

        // Sets showHomeAd to true on every launch that reaches this point; apply writes it in the
        // background.
        SharedPreferences sharedPreferences = getSharedPreferences("ads",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("showHomeAd",true);

        editor.apply();


        // finish removes the splash screen from the back stack, so pressing back in MainActivity
        // does not return here.
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
