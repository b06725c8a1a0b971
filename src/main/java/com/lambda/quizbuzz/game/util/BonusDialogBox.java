/*
 * Shows a title-less dialog whose layout is chosen from the activity name given at construction,
 * and closes it when its yes button is tapped.
 */
package com.lambda.quizbuzz.game.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.lambda.quizbuzz.R;

public class BonusDialogBox extends Dialog {
    private String activityName;

    public BonusDialogBox(Context context, String activityName) {
        super(context);
        this.activityName = activityName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The match ignores case, and a null activityName throws here, so callers must always pass
        // a name.
        if (activityName.equalsIgnoreCase("DailyChallenge")) {
            setContentView(R.layout.dialog_box_get_money);
        } else {
            setContentView(R.layout.dialog_box_bonus);
        }

        // Both layouts need a view with yesButtonID, or findViewById returns null and this call
        // fails.
        findViewById(R.id.yesButtonID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
