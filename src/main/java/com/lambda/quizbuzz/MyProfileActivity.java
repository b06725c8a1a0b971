/*
 * Shows the user's profile fields, read from the private "userData" SharedPreferences that other
 * screens must have written. A missing key is shown as empty text. The update button replaces this
 * screen with ProfileUpdateActivity, and back returns to MainActivity; both paths finish this
 * activity.
 */
package com.lambda.quizbuzz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.updateActivity.view.ProfileUpdateActivity;

public class MyProfileActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        SharedPreferences preferences = getSharedPreferences("userData", MODE_PRIVATE);
        String imageUrl = preferences.getString("imageUrl", "");
        String hobby = preferences.getString("hobby", "");
        // Strips one pair of enclosing brackets from a stored list, so "[Reading, Music]" becomes
        // "Reading, Music". Text that lacks either bracket is shown unchanged.
        if (hobby.startsWith("[") && hobby.endsWith("]")) {
            hobby = hobby.substring(1, hobby.length() - 1);
        }

        ((TextView) findViewById(R.id.nameTextID)).setText(preferences.getString("name", ""));
        ((TextView) findViewById(R.id.phoneTextID)).setText(preferences.getString("phone", ""));
        ((TextView) findViewById(R.id.emailTextID)).setText(preferences.getString("emailId", ""));
        ((TextView) findViewById(R.id.birthDateTextID)).setText(preferences.getString("dateOfBirth", ""));
        ((TextView) findViewById(R.id.genderTextID)).setText(preferences.getString("gender", ""));
        ((TextView) findViewById(R.id.districtTextID)).setText(preferences.getString("districtName", ""));
        ((TextView) findViewById(R.id.professionTextID)).setText(preferences.getString("profession", ""));
        ((TextView) findViewById(R.id.hobbyTextID)).setText(hobby);

        ImageView profileImage = findViewById(R.id.profile_image);
        // An empty URL skips loading and leaves the layout's default image in place.
        if (!imageUrl.isEmpty()) {
            // The application context ties the Glide load to the app's lifecycle rather than to
            // this activity's.
            Glide.with(getApplicationContext()).load(imageUrl).into(profileImage);
        }

        findViewById(R.id.backButtonID).setOnClickListener(this);
        findViewById(R.id.profileUpdateButtonID).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButtonID:
                onBackPressed();
                break;
            case R.id.profileUpdateButtonID:
                startActivity(new Intent(this, ProfileUpdateActivity.class));
                // Finishing here means that going back from the update screen does not reach this
                // copy, whose fields were read before any edit.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The new MainActivity is started after the default back handling, so leaving the profile
        // always lands on the main screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
