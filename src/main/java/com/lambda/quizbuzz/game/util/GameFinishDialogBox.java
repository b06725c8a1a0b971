/*
 * Shows an untitled end-of-game dialog with the score and coins earned. whichGame chooses among
 * "daily", "live" and "quizBuzz", which set the game name and status message; the last two also
 * hide the coin views. Its single button passes whichGame back to the DialogBoxOnClick callback
 * and then dismisses the dialog. The back key is ignored, so that button is the only way to close
 * it.
 */
package com.lambda.quizbuzz.game.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.mainActivity.view.DialogBoxOnClick;
import com.lambda.quizbuzz.utils.DoubleFormater;

public class GameFinishDialogBox extends Dialog {
    private Context context;
    private DialogBoxOnClick boxOnClick;
    String coinGain = "0";
    String whichLevel = "0";
    String gameStatus = "";
    private double scoreGain = 0;
    private String whichGame;
    String gameName;

    /**
     * The coin amount arrives as display text and is shown unchanged.
     */
    public GameFinishDialogBox(Context context, DialogBoxOnClick boxOnClick, double scoreGain, String coinGain, String whichGame) {
        super(context);
        this.whichGame = whichGame;
        this.boxOnClick = boxOnClick;
        this.scoreGain = scoreGain;
        this.coinGain = coinGain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title bar must be removed before setContentView, since Android rejects window
        // feature requests after content has been set.
        setContentView(R.layout.daily_box_game_finish);

        TextView gameNameTextView = findViewById(R.id.gameNameTextViewID);
        TextView scoreGainTextView = findViewById(R.id.scoreGain);
        TextView coinGainTextView = findViewById(R.id.coinGain);
        TextView gameStatusTextView = findViewById(R.id.gameStatus);

        // Any other whichGame value leaves the layout's default texts and shows the coin views.
        if (whichGame.equals("daily")) {
            gameNameTextView.setText("ডেইলি চ্যালেঞ্জ");
            gameStatusTextView.setText("প্রতিদিন ডেইলি চ্যালেঞ্জে অংশগ্রহণ করে, সর্বোচ্চ স্কোর করে লিডার বোর্ডের শীর্ষে থাকুন!");
        } else if (whichGame.equals("live")) {
            gameNameTextView.setText("লাইভ চ্যালেঞ্জ");
            TextView coinTitleTextView = findViewById(R.id.coinTitleTextID);
            gameStatusTextView.setText("সর্বোচ্চ স্কোর করে লিডার বোর্ডের শীর্ষে থাকুন!");
            coinTitleTextView.setVisibility(View.GONE);
            coinGainTextView.setVisibility(View.GONE);
        } else if (whichGame.equals("quizBuzz")) {
            gameNameTextView.setText("কুইজ-বাজ চ্যালেঞ্জ");
            TextView coinTitleTextView = findViewById(R.id.coinTitleTextID);
            coinTitleTextView.setVisibility(View.GONE);
            gameStatusTextView.setText("প্রতিদিন কুইজ-বাজ চ্যালেঞ্জে অংশগ্রহণ করে, সর্বোচ্চ স্কোর করে লিডার বোর্ডের শীর্ষে থাকুন!");
            coinGainTextView.setVisibility(View.GONE);
        }

        findViewById(R.id.yesButtonDailyID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives whichGame, so the caller can tell which game's dialog was
                // confirmed.
                boxOnClick.onClickDialog(whichGame);
                dismiss();
            }
        });
        // The score goes through DoubleFormater with the pattern "#.##"; the coin text is set even
        // when its view is hidden.
        scoreGainTextView.setText("" + DoubleFormater.doubleFormat(scoreGain, "#.##"));
        coinGainTextView.setText(coinGain);
    }

    /**
     * The override never calls super, so the back key neither cancels nor dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
    }
}
