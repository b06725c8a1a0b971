/*
 * Shows an ad image in a titleless dialog with a progress bar that fills while it counts down. The
 * dialog closes itself after five seconds, or earlier when the cancel button is tapped. Either
 * way, it calls the caller's PopupDialogDismiss callback before dismissing. The timer is cancelled
 * on a manual close and in onStop, so no later tick or finish runs after that.
 */
package com.lambda.quizbuzz.game.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lambda.quizbuzz.R;

public class PopupAdDialogBox extends Dialog {
    private String adUrl;
    private PopupDialogDismiss dialogDismiss;
    public PopupAdDialogBox(@NonNull Context context,String adUrl, PopupDialogDismiss dialogDismiss) {
        super(context);
        this.adUrl = adUrl;
        this.dialogDismiss = dialogDismiss;
    }

    private CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_box_popup_ad);

        ImageView adImageView = findViewById(R.id.popupAdImageID);
        // A null or empty URL leaves the image unloaded, but the dialog still shows and counts
        // down.
        if(adUrl != null && !adUrl.isEmpty()) Glide.with(getContext()).load(adUrl).into(adImageView);

        final ProgressBar progressBar = findViewById(R.id.progress_barID);
        findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first keeps onFinish from calling the callback a second time.
                if (countDownTimer != null) countDownTimer.cancel();
                dialogDismiss.onDialogDismiss();
                dismiss();
            }
        });
        // Auto-dismiss after 5 seconds, advancing the progress bar every half second
        countDownTimer = new CountDownTimer(5000, 500) {
            int progress;
            @Override
            public void onTick(long l) {
                // Ticks arrive about every 500 ms over 5000 ms, so around ten ticks of 10 each
                // carry progress toward 100.
                progress += 10;
                progressBar.setProgress(progress);
            }
            @Override
            public void onFinish() {
                try {
                    dialogDismiss.onDialogDismiss();
                    dismiss();
                } catch (Exception e) {
                }
            }
        }.start();
    }

    @Override
    protected void onStop() {
        if (countDownTimer != null) countDownTimer.cancel();
        super.onStop();
    }

    public interface PopupDialogDismiss{
        void onDialogDismiss();
    }
}
