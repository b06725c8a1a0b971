/*
 * Walks through the question form. A submit with only two options, and then one with no answer,
 * each shows a toast and starts nothing. A complete form starts a chooser whose inner SEND intent
 * carries the question laid out in the Bangla template.
 */
package com.lambda.quizbuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.server.Host;
import com.lambda.quizbuzz.server.QuizBuzzServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionSubmitActivityTest {

    @Test
    public void filledQuestionIsSharedAndEveryFieldIsRequired() {
        QuizBuzzServer server = Host.setUp();
        String uid = server.addUser("01711111111", "Ratul", "Rangpur");
        MainActivity home = Host.startSignedIn(uid, "01711111111", "Ratul");
        home.findViewById(R.id.question_buttonID).performClick();
        QuestionSubmitActivity submit = Host.nextScreen();

        ((EditText) submit.findViewById(R.id.questionEditTextID)).setText("বাংলাদেশের রাজধানী কোনটি?");
        ((EditText) submit.findViewById(R.id.option1EditTextID)).setText("ঢাকা");
        ((EditText) submit.findViewById(R.id.option2EditTextID)).setText("খুলনা");
        // Only two options are filled, so the options check fires first, before the answer is ever
        // looked at.
        submit.findViewById(R.id.submitButtonID).performClick();
        assertEquals("Please write all three options", ShadowToast.getTextOfLatestToast());
        ((EditText) submit.findViewById(R.id.option3EditTextID)).setText("রাজশাহী");
        submit.findViewById(R.id.submitButtonID).performClick();
        // With all three options filled, the missing answer is now the first failing field.
        assertEquals("Please write the answer", ShadowToast.getTextOfLatestToast());
        // Neither failed submit started an activity, so the start queue is still empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ((EditText) submit.findViewById(R.id.answerEditTextID)).setText("ঢাকা");
        submit.findViewById(R.id.submitButtonID).performClick();
        // The started intent is the chooser, and the SEND intent sits inside it as EXTRA_INTENT.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The lines are joined with \n in a fixed order: question, options 1 to 3, then the
        // answer, each after its own label.
        assertEquals("প্রশ্নঃ বাংলাদেশের রাজধানী কোনটি?\nঅপশন ১ঃ ঢাকা\nঅপশন ২ঃ খুলনা\nঅপশন ৩ঃ রাজশাহী\nউত্তরঃ ঢাকা",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
