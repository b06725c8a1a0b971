/*
 * Shows the user's refer code, lets them copy it or share it with a fixed invitation message, and
 * fills two image slots from the sponsor list in MyAds. The code is read from the "userData"
 * preferences once, in onCreate. Copy and share both read it back from the TextView, so they send
 * exactly what the screen shows. Leaving the screen with back always opens MainActivity and
 * finishes this activity.
 */
package com.lambda.quizbuzz;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.lambda.quizbuzz.SplashActivity.model.MyAds;
import com.lambda.quizbuzz.SplashActivity.model.SponsorPageName;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.utils.MyBrowser;
import com.lambda.quizbuzz.utils.MyToast;

import java.util.List;

public class ReferActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView textView;
    private Button copyButton, shareButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer);

        // If "referID" was never stored, the TextView shows an empty string, and copy and share
        // then send just the message.
        SharedPreferences preferences = getSharedPreferences("userData", MODE_PRIVATE);
        textView = findViewById(R.id.referTextViewID);
        textView.setText(preferences.getString("referID", ""));
        copyButton = findViewById(R.id.copyButtonID);
        shareButton = findViewById(R.id.shareButtonID);
        ImageView backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        copyButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        adSetUp();
    }

    /**
     * Checks every sponsor entry. "Title Logo" loads into the logo view. "Title Refer" loads into
     * the ad view and supplies the click URL. If several entries share a name, the last one wins,
     * because each match reloads the view and overwrites url. If none is "Title Refer", the ad
     * view gets no image and url stays empty.
     */
    private void adSetUp(){
        List<SponsorPageName> sponsorPageNameList = MyAds.getInstance().getSponsorPageName();
        ImageView adLogoImageView = findViewById(R.id.logo_main);
        ImageView adImageView = findViewById(R.id.adImageViewID);
        String url = "";

        for(int i = 0; i< sponsorPageNameList.size(); i++){
            if(sponsorPageNameList.get(i).getSponsorPageName().equals("Title Logo")){
                Glide.with(getApplicationContext()).load(sponsorPageNameList.get(i).getImage()).into(adLogoImageView);
            }
            if(sponsorPageNameList.get(i).getSponsorPageName().equals("Title Refer")){
                Glide.with(getApplicationContext()).load(sponsorPageNameList.get(i).getImage()).into(adImageView);
                url = sponsorPageNameList.get(i).getUrl();
            }
        }
        // The anonymous listener can only capture an effectively final variable, and url is
        // reassigned inside the loop.
        final String finalUrl = url;
        adImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A matching entry may give a null URL. In that case, as with an empty one,
                // tapping the ad does nothing.
                if(finalUrl != null && !finalUrl.isEmpty())
                MyBrowser.open(ReferActivity.this,finalUrl);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back here does not simply return to the previous screen. It starts MainActivity and
        // finishes this activity, so the user always lands on the main screen.
        super.onBackPressed();
        startActivity(new Intent(ReferActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onClick(View v) {
        // Copy and share share one listener and are told apart by view id. Other ids are ignored.
        switch (v.getId()){
            case R.id.copyButtonID:
                copyText();
                break;
            case R.id.shareButtonID:
                setShareButton();
                break;
        }
    }

    private void copyText(){
        // The message is the displayed code, then a fixed Bengali invitation and the app's store
        // download link. It goes to the clipboard as plain text labelled "QuizBuzz".
        String shareMessage= textView.getText().toString() + " এটি হলো আমার কুইজ-বাজের রেফার কোড। এখনি কুইজ-বাজে জয়েন করে দেখিয়ে দাও তোমার বুদ্ধির জোর। \nডাউনলোড করোঃ https://play.google.com/store/apps/details?id=com.lambda.quizbuzz";
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("QuizBuzz", shareMessage);
        clipboardManager.setPrimaryClip(clipData);
        MyToast.makeToast(this, "Code copy successfully");
    }

    private void setShareButton(){
        // Same text as in copyText but built separately, so a wording change has to be made in
        // both places.
        String referText = textView.getText().toString() + " এটি হলো আমার কুইজ-বাজের রেফার কোড। এখনি কুইজ-বাজে জয়েন করে দেখিয়ে দাও তোমার বুদ্ধির জোর। \nডাউনলোড করোঃ https://play.google.com/store/apps/details?id=com.lambda.quizbuzz";
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, referText);
        // createChooser shows the app picker on every share, titled with share_subject, instead of
        // reusing a default target.
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_subject)));
    }
}
