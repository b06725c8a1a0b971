/*
 * Checks that the FAQ list has one row for each entry in faq_questions, and that tapping a row
 * opens the description screen with that entry's question and answer.
 */
package com.lambda.quizbuzz.faqActivity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaqActivityTest {

    @Test
    public void tappedQuestionOpensItsAnswer() {
        QuizBuzzServer server = Host.setUp();
        String uid = server.addUser("01566666666", "Nabil", "Pabna");
        MainActivity home = Host.startSignedIn(uid, "01566666666", "Nabil");
        home.findViewById(R.id.faq_buttonID).performClick();
        FaqActivity faq = Host.nextScreen();

        RecyclerView list = faq.findViewById(R.id.recyclerView);
        // The RecyclerView has no child views until it is measured and laid out; a 1080x1920 area
        // makes room for the second row checked below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        String[] questions = faq.getResources().getStringArray(R.array.faq_questions);
        String[] answers = faq.getResources().getStringArray(R.array.faq_answers);
        // There is one row per entry of the faq_questions array.
        assertEquals(questions.length, list.getAdapter().getItemCount());
        assertEquals(questions[1], ((TextView) list.getChildAt(1).findViewById(R.id.quesn)).getText().toString());
        // Tapping row 1 must open the description for index 1, with the answer taken from the same
        // index of faq_answers.
        list.getChildAt(1).performClick();

        FaqDescriptionActivity description = Host.nextScreen();
        assertEquals(questions[1], ((TextView) description.findViewById(R.id.quesn)).getText().toString());
        assertEquals(answers[1], ((TextView) description.findViewById(R.id.answer)).getText().toString());
    }
}
