/*
 * Collects a quiz question written by the user, with three options and an answer. It checks that
 * every field is filled and then hands the result to the Android share sheet as plain text.
 * Nothing is sent to the app's own server here; the user chooses the receiving app in the chooser.
 */
package com.lambda.quizbuzz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lambda.quizbuzz.utils.MyToast;

public class QuestionSubmitActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These fields are assigned in onCreate and read only when submit is tapped, so they always
     * reflect the text at the moment of the tap.
     */
    private EditText questionEditText, option1EditText, option2EditText, option3EditText, answerEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_submit);

        questionEditText = findViewById(R.id.questionEditTextID);
        option1EditText = findViewById(R.id.option1EditTextID);
        option2EditText = findViewById(R.id.option2EditTextID);
        option3EditText = findViewById(R.id.option3EditTextID);
        answerEditText = findViewById(R.id.answerEditTextID);

        findViewById(R.id.backButtonID).setOnClickListener(this);
        findViewById(R.id.submitButtonID).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButtonID:
                onBackPressed();
                break;
            case R.id.submitButtonID:
                submitQuestion();
                break;
        }
    }

    private void submitQuestion() {
        // Trimming means that a field holding only spaces counts as empty in the checks below.
        String question = questionEditText.getText().toString().trim();
        String option1 = option1EditText.getText().toString().trim();
        String option2 = option2EditText.getText().toString().trim();
        String option3 = option3EditText.getText().toString().trim();
        String answer = answerEditText.getText().toString().trim();

        // The checks run in order and only the first failure is reported. For example, with both
        // the question and the answer empty, only the question toast appears.
        if (question.isEmpty()) {
            MyToast.makeToast(this, "Please write the question");
        } else if (option1.isEmpty() || option2.isEmpty() || option3.isEmpty()) {
            MyToast.makeToast(this, "Please write all three options");
        } else if (answer.isEmpty()) {
            MyToast.makeToast(this, "Please write the answer");
        } else {
            // The text has one labelled line per field, in this order: question, option 1, option
            // 2, option 3, answer.
            String text = "প্রশ্নঃ " + question + "\nঅপশন ১ঃ " + option1 + "\nঅপশন ২ঃ " + option2
                    + "\nঅপশন ৩ঃ " + option3 + "\nউত্তরঃ " + answer;
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
            // createChooser shows the app picker every time, instead of sending straight to a
            // remembered default app.
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_subject)));
        }
    }
}
