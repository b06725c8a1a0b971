/*
 * Shows one image in a title-less dialog, fetched by Glide from the URL given to the constructor,
 * and closes the dialog when the image is tapped.
 */
package com.lambda.quizbuzz;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageViewDialogBox extends Dialog {

    private String imageUrl;

    public ImageViewDialogBox(Context context, String imageUrl) {
        super(context);
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before setContentView, because Android rejects window features that are
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_box_image_view);

        ImageView imageView = findViewById(R.id.imageViewID);
        // The placeholder drawable is shown while the download is still running.
        Glide.with(getContext()).load(imageUrl).placeholder(R.drawable.dummy_image).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
