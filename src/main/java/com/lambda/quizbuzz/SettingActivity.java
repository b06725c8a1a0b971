/*
 * Shows a settings screen with vibration and sound switches, and fills a sponsor logo and banner
 * from the shared MyAds list. Each switch state is stored as 1 or 0 under "vibration" or "sound"
 * in the private "settings" preferences. onCreate registers the listeners before setSwitchData
 * runs, so restoring a saved value can fire onCheckedChanged and write the same value back. A tap
 * that leaves a switch checked also gives a preview: a 500 ms vibration or a short sound.
 */
package com.lambda.quizbuzz;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.bumptech.glide.Glide;
import com.lambda.quizbuzz.SplashActivity.model.MyAds;
import com.lambda.quizbuzz.SplashActivity.model.SponsorPageName;
import com.lambda.quizbuzz.utils.MyBrowser;
import com.lambda.quizbuzz.utils.MySettings;

import java.util.List;

public class SettingActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * One editor for the "settings" file, kept for the activity's lifetime and reused by every
     * switch change.
     */
    private SharedPreferences.Editor editor;
    private SwitchCompat vibrationSwitch, soundSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        editor = getSharedPreferences("settings", MODE_PRIVATE).edit();
        vibrationSwitch = findViewById(R.id.vibrationSwitchID);
        soundSwitch = findViewById(R.id.soundSwitchID);
        View backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The same object handles both switches, so the handlers below tell them apart by view id.
        vibrationSwitch.setOnCheckedChangeListener(this);
        soundSwitch.setOnCheckedChangeListener(this);

        vibrationSwitch.setOnClickListener(this);
        soundSwitch.setOnClickListener(this);
        adSetUp();
        setSwitchData();
    }

    private void adSetUp(){

        ImageView adLogoImageView = findViewById(R.id.logo_main);
        ImageView adImageView = findViewById(R.id.adImageViewID);
        // Entries are matched by exact sponsor page name, and a later match overwrites an earlier
        // one for the same image view. Any exception in the loop, such as a null list, is
        // swallowed, which leaves the images unset and the url empty.
        List<SponsorPageName> sponsorPageNameList = MyAds.getInstance().getSponsorPageName();
        String url = "";
        try {
            for(int i = 0; i< sponsorPageNameList.size(); i++){
                if(sponsorPageNameList.get(i).getSponsorPageName().equals("Title Logo")){
                    Glide.with(getApplicationContext()).load(sponsorPageNameList.get(i).getImage()).into(adLogoImageView);
                }
                if(sponsorPageNameList.get(i).getSponsorPageName().equals("Title Settings")){
                    Glide.with(getApplicationContext()).load(sponsorPageNameList.get(i).getImage()).into(adImageView);
                    url = sponsorPageNameList.get(i).getUrl();
                }
            }
        }catch (Exception e){

        }
        // Copied into a final local so the anonymous click listener can capture it.
        final String finalUrl = url;
        adImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sponsor url can be null or empty, so a banner with no link does nothing when
                // tapped.
                if(finalUrl != null && !finalUrl.isEmpty())
                    MyBrowser.open(SettingActivity.this,finalUrl);
            }
        });
    }

    /**
     * setChecked only notifies the listener when the state actually changes. For example, a stored
     * "on" fires onCheckedChanged on a switch that starts unchecked and rewrites 1, while a stored
     * "off" on an unchecked switch writes nothing.
     */
    private void setSwitchData(){
        if(MySettings.isVibrationOn(this)){
            vibrationSwitch.setChecked(true);
        }else if(!MySettings.isVibrationOn(this)){
            vibrationSwitch.setChecked(false);
        }

        if(MySettings.isSoundOn(this)){
            soundSwitch.setChecked(true);
        }else if(!MySettings.isSoundOn(this)){
            soundSwitch.setChecked(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()){
            case R.id.vibrationSwitchID:
                if(isChecked){
                    editor.putInt("vibration", 1);
                }else {
                    editor.putInt("vibration", 0);
                }
                // apply writes asynchronously, so switching quickly never blocks the UI thread.
                editor.apply();
                break;
            case R.id.soundSwitchID:
                if(isChecked){
                    editor.putInt("sound", 1);
                }else {
                    editor.putInt("sound", 0);
                }
                editor.apply();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.vibrationSwitchID:
                // A compound button toggles before its click listener runs, so isChecked already
                // holds the new state and turning a switch off gives no preview.
                if(vibrationSwitch.isChecked()) {
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    // API 26 and later take a VibrationEffect, while older versions use the
                    // millisecond overload; both vibrate for 500 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        //deprecated in API 26
                        vibrator.vibrate(500);
                    }
                }
                break;
            case R.id.soundSwitchID:
                if(soundSwitch.isChecked()) {
                    // Each tap creates a new player, which releases itself when playback
                    // completes.
                    MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.right_music);
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                    mediaPlayer.start();
                }
                break;
        }
    }
}
