package com.lambda.quizbuzz.mainActivity.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.SplashActivity.model.AppUpdateCheckModel;

public class UpdateAppDialogBox extends Dialog {

    public UpdateAppDialogBox(Context context) {
        super(context);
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
                if (url != null && !url.isEmpty()) {
                    try {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception ignored) {
                    }
                }
                dismiss();
            }
        });

        findViewById(R.id.cancelButtonID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
