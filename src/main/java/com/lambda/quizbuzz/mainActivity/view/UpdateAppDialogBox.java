/*
 * Title-less dialog that offers an app update. Its button opens the app URL held by
 * AppUpdateCheckModel in a browser and then closes the dialog.
 */
package com.lambda.quizbuzz.mainActivity.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.SplashActivity.model.AppUpdateCheckModel;
import com.lambda.quizbuzz.utils.MyBrowser;

public class UpdateAppDialogBox extends Dialog {

    /**
     * Kept for the Activity cast in the click handler, so the dialog must be created with an
     * Activity context, otherwise the click throws ClassCastException.
     */
    private Context context;

    public UpdateAppDialogBox(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_box_update_app);

        findViewById(R.id.updateButtonID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = AppUpdateCheckModel.getInstance().getAppUrl();
                // A null or empty URL opens no browser, but the dialog is still dismissed below.
                if (url != null && !url.isEmpty()) {
                    MyBrowser.open((Activity) context, url);
                }
                dismiss();
            }
        });
    }
}
