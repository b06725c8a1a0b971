/*
 * Shows a confirmation dialog whose layout depends on the game kind, daily or live, and reports a
 * yes choice back to the caller with that kind. The constructor stores the listener and kind.
 * onCreate picks the matching layout and wires the yes and back buttons. The system back key is
 * ignored, so the dialog closes through those buttons or through onClickCategory.
 */
package com.lambda.quizbuzz.mainActivity.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.game.catagory.view.GameCategoryClick;

public class DailyGameDialogBox extends Dialog implements GameCategoryClick {


    private Context context;
    private DialogBoxOnClick boxOnClick;
    /**
     * Chooses the layout in onCreate by equals against "daily" and "live", so a null value throws
     * there.
     */
    private String whichBox;


    public DailyGameDialogBox(Context context, DialogBoxOnClick boxOnClick, String whichBox) {
        super(context);
        this.context = context;
        this.boxOnClick = boxOnClick;
        this.whichBox = whichBox;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (whichBox.equals("daily"))
            setContentView(R.layout.dialog_box_game);
        else if (whichBox.equals("live"))
            setContentView(R.layout.live_box_game);

        Button yesButton = findViewById(R.id.yesButtonID);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told before the dialog closes and gets the same kind string that
                // chose the layout.
                boxOnClick.onClickDialog(whichBox);
                dismiss();
            }
        });

        View backButton = findViewById(R.id.gameDialogBackID);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The dialog is closed only through its buttons
    }

    /**
     * A category pick closes the dialog without telling boxOnClick; the id and name are not used.
     */
    @Override
    public void onClickCategory(String category_id, String category_name) {
        dismiss();
    }
}
