/*
 * Static how-to-play screen. It shows the activity_how_play layout and wires the back button to
 * the default back behaviour, which finishes this activity.
 */
package com.lambda.quizbuzz.howToPlayActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lambda.quizbuzz.R;

public class HowPlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_play);

        findViewById(R.id.backButtonID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
