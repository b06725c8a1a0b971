/*
 * Shows notifications fetched from the server in a vertical list. onCreate starts the request
 * through NotificationActivityModel, passing this activity as the callback, and covers the screen
 * with a progress card. onSuccessCallBack fills the list through a NotificationAdapter, while
 * onErrorCallBack shows a connection toast; both then hide the card.
 */
package com.lambda.quizbuzz.notification;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.notification.model.NotificationActivityModel;
import com.lambda.quizbuzz.notification.model.NotificationModel;
import com.lambda.quizbuzz.notification.model.NotificationModelInterface;
import com.lambda.quizbuzz.utils.MyToast;

import java.util.List;

public class NotificationActivity extends AppCompatActivity implements NotificationModelInterface {

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        ImageView backButton = findViewById(R.id.back_button);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        /* get notification from server */
        NotificationActivityModel.getNotification(this);
        // The progress card stays visible until one of the two callbacks hides it.
        this.showProgress(true);

        /* back button */
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calling finish after super closes the activity even if the default back handling did
        // not.
        finish();
    }

    @Override
    public void onSuccessCallBack(List<NotificationModel> notificationModelList) {

        // A new adapter is built for every result and replaces any earlier one on the list.
        NotificationAdapter notificationAdapter = new NotificationAdapter(this, notificationModelList);
        recyclerView.setAdapter(notificationAdapter);
        this.showProgress(false);
    }

    @Override
    public void onErrorCallBack(String msg) {

        // The msg text is not shown; every failure gets the same connection hint.
        MyToast.makeToast(this, "Please check your internet connection.");
        this.showProgress(false);
    }

    /* Progress */
    private void showProgress(boolean isShow) {

        if (isShow) {
            ImageView imageView = findViewById(R.id.progress_bar_image);
            Glide.with(getApplicationContext()).load(R.drawable.progress_bar).into(imageView);

            CardView progress_bar_linear_layout = findViewById(R.id.progress_bar_layout);
            progress_bar_linear_layout.setVisibility(View.VISIBLE);
            // Returning true consumes every touch on the visible card, so views underneath cannot
            // be tapped while loading.
            progress_bar_linear_layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

        } else {
            // GONE removes the card from the layout; its touch listener stays attached for the
            // next time it is shown.
            findViewById(R.id.progress_bar_layout).setVisibility(View.GONE);
        }
    }
}
