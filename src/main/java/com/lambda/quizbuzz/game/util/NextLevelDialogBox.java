/*
 * Shows a title-less dialog after a level is cleared, filling its text views with the answer text,
 * coins and score passed to the constructor. The game key ("daily", "live" or "quizBuzz") picks
 * the title, its color and whether a layout section is hidden. The level string picks a detail
 * message. The confirm button's label gets the level appended through TextConverter. Pressing that
 * button calls the NextLevelOnClick callback and then dismisses the dialog.
 */
package com.lambda.quizbuzz.game.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.game.view.NextLevelOnClick;
import com.lambda.quizbuzz.utils.DoubleFormater;
import com.lambda.quizbuzz.utils.TextConverter;

public class NextLevelDialogBox extends Dialog {
    /**
     * Called from the confirm button before the dialog dismisses itself.
     */
    private NextLevelOnClick boxOnClick;
    private Context context;
    String coinGain = "0";
    private String whichGame;
    String whichLevel = "0";
    String writeAns = "";
    /**
     * Raw score; it is formatted with the "#.##" pattern only when shown.
     */
    private double scoreGain = 0d;

    /**
     * Only stores values; views are looked up later in onCreate, so these values must be final
     * before the dialog is shown.
     */
    public NextLevelDialogBox(Context context, NextLevelOnClick onClick, double baseScore, String coin, String answer, String level, String game) {
        super(context);
        boxOnClick = onClick;
        scoreGain = baseScore;
        coinGain = coin;
        whichLevel = level;
        writeAns = answer;
        whichGame = game;
    }

    /**
     * Bound in onCreate and null until then.
     */
    private TextView rightAnsText, coinText, scoreText, gameNameText, detailsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.daily_box_next_level);
        rightAnsText = findViewById(R.id.writeAnswer);
        coinText = findViewById(R.id.coinGain);
        scoreText = findViewById(R.id.scoreGain);
        gameNameText = findViewById(R.id.gameNameTextViewID);
        detailsText = findViewById(R.id.gameStatus);
        // whichGame must be non-null or equals throws. The three keys are distinct, so at most one
        // branch runs, and an unknown key leaves the layout's default texts in place.
        if (whichGame.equals("daily")) {
            rightAnsText.setText(writeAns);
            coinText.setText(coinGain);
            scoreText.setText("" + DoubleFormater.doubleFormat(scoreGain, "#.##"));
            gameNameText.setText("ডেইলি চ্যালেঞ্জ");
            gameNameText.setTextColor(getContext().getResources().getColor(R.color.blueColor));
            String details = "পুরষ্কার জিততে পরবর্তী লেভেল এ অংশগ্রহন করুন";
            // Daily compares the level as an exact string, so any value other than "2" to "5" (for
            // example "1" or "6") keeps the default message set above.
            if(whichLevel.equals("2")) {
                details = "পরবর্তী লেভেলে কমপক্ষে ৬ টি প্রশ্নের সঠিক উত্তর দিতে হবে।";
            } else
            if(whichLevel.equals("3")) {
                details = "পরবর্তী লেভেলে কমপক্ষে ৭ টি প্রশ্নের সঠিক উত্তর দিতে হবে।";
            } else
            if(whichLevel.equals("4")) {
                details = "পরবর্তী লেভেলে কমপক্ষে ৮ টি প্রশ্নের সঠিক উত্তর দিতে হবে।";
            } else
            if(whichLevel.equals("5")) {
                details = "পরবর্তী লেভেলে কমপক্ষে ১০ টি প্রশ্নের সঠিক উত্তর দিতে হবে।";
            }
            detailsText.setText(details);
        }
        if (whichGame.equals("live")) {
            rightAnsText.setText(writeAns);
            coinText.setText(coinGain);
            scoreText.setText("" + DoubleFormater.doubleFormat(scoreGain, "#.##"));
            gameNameText.setText("লাইভ চ্যালেঞ্জ");
            gameNameText.setTextColor(getContext().getResources().getColor(R.color.orangeColor));
            // Live and quizBuzz hide this section, while daily leaves it visible.
            RelativeLayout relativeLayout = findViewById(R.id.relativeLayout);
            relativeLayout.setVisibility(View.GONE);
            String details;
            // Integer.parseInt throws NumberFormatException for a non-numeric level such as "",
            // which would abort onCreate.
            int level = Integer.parseInt(whichLevel);
            // The levels fall into bands of two: up to 2, 3–4, 5–6, 7–8 and 9–10, each with its
            // own message. For example, level 7 fails the 6 check and lands in the 8 band.
            // Anything above 10 falls to the final else.
            if(level <= 2) {
                details = "পরবর্তী লেভেলে কমপক্ষে ৬ টি প্রশ্নের সঠিক উত্তর দিতে হবে।";
            } else
            if(level <= 4) {
                details = "পরবর্তী লেভেলে কমপক্ষে ৭ টি প্রশ্নের সঠিক উত্তর দিতে হবে।";
            }
            else
            if(level <= 6) {
                details = "পরবর্তী লেভেলে কমপক্ষে ৮ টি প্রশ্নের সঠিক উত্তর দিতে হবে।";
            }
            else
            if(level <= 8) {
                details = "পরবর্তী লেভেলে কমপক্ষে ৯ টি প্রশ্নের সঠিক উত্তর দিতে হবে।";
            }
            else
            if(level <= 10) {
                details = "পরবর্তী লেভেলে কমপক্ষে ১০ টি প্রশ্নের সঠিক উত্তর দিতে হবে।";
            } else {
                details = "পুরষ্কার জিততে পরবর্তী লেভেল এ অংশগ্রহন করুন";
            }
            detailsText.setText(details);
        }
        if (whichGame.equals("quizBuzz")) {
            rightAnsText.setText(writeAns);
            coinText.setText(coinGain);
            scoreText.setText("" + DoubleFormater.doubleFormat(scoreGain, "#.##"));
            gameNameText.setText("কুইজ-বাজ চ্যালেঞ্জ");
            gameNameText.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            RelativeLayout relativeLayout = findViewById(R.id.relativeLayout);
            relativeLayout.setVisibility(View.GONE);
            // Unlike live, the default is preassigned here, so levels above 10 keep it without an
            // else branch.
            String details = "পুরষ্কার জিততে পরবর্তী লেভেল এ অংশগ্রহন করুন";
            int level = Integer.parseInt(whichLevel);
            if(level <= 2) {
                details = "পরবর্তী লেভেলে কমপক্ষে ৬ টি প্রশ্নের সঠিক উত্তর দিতে হবে।";
            } else
            if(level <= 4) {
                details = "পরবর্তী লেভেলে কমপক্ষে ৭ টি প্রশ্নের সঠিক উত্তর দিতে হবে।";
            }
            else
            if(level <= 6) {
                details = "পরবর্তী লেভেলে কমপক্ষে ৮ টি প্রশ্নের সঠিক উত্তর দিতে হবে।";
            }
            else
            if(level <= 8) {
                details = "পরবর্তী লেভেলে কমপক্ষে ৯ টি প্রশ্নের সঠিক উত্তর দিতে হবে।";
            }
            else
            if(level <= 10) {
                details = "পরবর্তী লেভেলে কমপক্ষে ১০ টি প্রশ্নের সঠিক উত্তর দিতে হবে।";
            }
            detailsText.setText(details);
        }
        TextConverter textConverter = new TextConverter();
        Button yesButton = findViewById(R.id.yesButtonDailyID);
        // Appends a space and the converted level to the label already set by the layout, so
        // repeated onCreate calls on a new instance do not stack.
        yesButton.setText(yesButton.getText() + " " + textConverter.getNumber(whichLevel));
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs while the dialog is still showing, and dismiss follows.
                boxOnClick.onClickNextDialog();
                dismiss();
            }
        });
    }

    /**
     * The empty override swallows the back key, so pressing back leaves the dialog open.
     */
    @Override
    public void onBackPressed() {
    }
}
