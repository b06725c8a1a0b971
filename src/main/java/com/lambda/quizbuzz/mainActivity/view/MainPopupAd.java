/*
 * Popup ad for the main screen. It reuses PopupAdDialogBox with the given image URL and a dismiss
 * listener that does nothing.
 */
package com.lambda.quizbuzz.mainActivity.view;

import android.content.Context;

import com.lambda.quizbuzz.game.view.PopupAdDialogBox;

public class MainPopupAd extends PopupAdDialogBox {

    public MainPopupAd(Context context, String imageUrl) {
        super(context, imageUrl, new PopupAdDialogBox.PopupDialogDismiss() {
            @Override
            public void onDialogDismiss() {
            }
        });
    }
}
