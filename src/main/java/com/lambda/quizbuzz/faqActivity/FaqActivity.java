/*
 * Builds the FAQ list from two string-array resources and shows it in a vertical RecyclerView
 * through FaqAdapter. The back button uses the default back behaviour.
 */
package com.lambda.quizbuzz.faqActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lambda.quizbuzz.R;

public class FaqActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        String[] questions = getResources().getStringArray(R.array.faq_questions);
        String[] answers = getResources().getStringArray(R.array.faq_answers);
        // Entries are paired by index, question i with answer i. The loop runs to
        // questions.length, so the answers array needs at least that many items or an
        // ArrayIndexOutOfBoundsException is thrown. Any extra answers are ignored.
        FaqDataList[] faqDataLists = new FaqDataList[questions.length];
        for (int i = 0; i < questions.length; i++) {
            faqDataLists[i] = new FaqDataList(questions[i], answers[i]);
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new FaqAdapter(faqDataLists, this));

        findViewById(R.id.backButtonID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
