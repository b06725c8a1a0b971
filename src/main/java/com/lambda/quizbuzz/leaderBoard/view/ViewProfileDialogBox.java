/*
 * Dialog that shows one leaderboard user's profile. The constructor only stores display strings
 * and the still-encoded image URL. onCreate inflates the layout, looks up the views, wires the
 * cancel button and the image tap, then calls setUserData to fill them. The image URL is passed
 * through Encode.decodeValue wherever it is used, both for the thumbnail and for the full-size
 * viewer.
 */
package com.lambda.quizbuzz.leaderBoard.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lambda.quizbuzz.ImageViewDialogBox;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.utils.Encode;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewProfileDialogBox extends Dialog {

    private Context context;
    private TextView nameTextView, catNameTextView, scoreTextView, positionTextView, moneyTextView;
    private String username, catName, score, position, money;
    private CircleImageView imageView;
    private String imageUrl;

    /**
     * Score, position and money arrive as ready-made text and are shown unchanged, so any
     * formatting must happen in the caller.
     */
    public ViewProfileDialogBox(Context context, String username, String imageUrl, String catName, String score, String position, String money) {
        super(context);
        this.context = context;

        this.username = username;
        this.imageUrl = imageUrl;
        this.catName = catName;
        this.score = score;
        this.position = position;
        this.money = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because Android throws once content has been added to
        // the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_box_view_profile);

        nameTextView = findViewById(R.id.usernameTextID);
        catNameTextView = findViewById(R.id.categoryNameTextID);
        scoreTextView = findViewById(R.id.scoreTextID);
        positionTextView = findViewById(R.id.positionTextID);
        moneyTextView = findViewById(R.id.moneyTextID);
        imageView = findViewById(R.id.profile_image);

        findViewById(R.id.cancelButtonID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty URL makes the tap do nothing, which matches setUserData skipping
                // the load.
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    ImageViewDialogBox imageViewDialogBox = new ImageViewDialogBox(getContext(), Encode.decodeValue(imageUrl));
                    // The window is made transparent and given the popupAnimation style before
                    // show() so the viewer opens with both in effect.
                    imageViewDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    imageViewDialogBox.getWindow().getAttributes().windowAnimations = R.style.popupAnimation;
                    imageViewDialogBox.show();
                }
            }
        });

        // Runs only after every findViewById above, otherwise the text views would still be null.
        setUserData();


    }

    private void setUserData() {
        nameTextView.setText(username);
        catNameTextView.setText(catName);
        scoreTextView.setText(score);
        positionTextView.setText(position);
        moneyTextView.setText(money);

        // Any exception from decoding or from Glide is swallowed, so the image view simply keeps
        // whatever the layout gave it.
        try {
            if (imageUrl != null && !imageUrl.isEmpty()) {
                // Glide is bound to the context given to the constructor, not to the dialog's own
                // context.
                Glide.with(context).load(Encode.decodeValue(imageUrl)).into(imageView);
            }
        } catch (Exception e) {

        }




    }

}
