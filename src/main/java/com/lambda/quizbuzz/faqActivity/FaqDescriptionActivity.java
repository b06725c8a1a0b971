/*
 * Detail screen for one FAQ entry. It runs fullscreen and shows the question and answer that
 * FaqAdapter passes as the "question" and "answer" intent extras.
 */
package com.lambda.quizbuzz.faqActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lambda.quizbuzz.R;

public class FaqDescriptionActivity extends AppCompatActivity {

    ImageView back_button, logoImage;
    TextView name,answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_description);
        // Hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        logoImage=findViewById(R.id.logo);
        name=findViewById(R.id.quesn);
        answer=findViewById(R.id.answer);


        Intent intent = getIntent();
        // If an extra is missing, getStringExtra returns null and that text field shows nothing.
        String question = intent.getStringExtra("question");
        String answerText = intent.getStringExtra("answer");

        name.setText(question);
        answer.setText(answerText);

        back_button=findViewById(R.id.back_button);
        // The on-screen back arrow follows the same path as the system back button.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }
}
