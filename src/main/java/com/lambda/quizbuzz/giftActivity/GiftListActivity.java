/*
 * Fetches the gift catalogue through NetworkCall.getGiftList and shows it with GiftAdapter in a
 * vertical list. The RecyclerView gets its layout manager in onCreate, but it gets an adapter only
 * when the callback succeeds with a non-null list. Until then, or after an error, the list stays
 * empty. Back leads to MainActivity.
 */
package com.lambda.quizbuzz.giftActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.giftActivity.model.GiftModel;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.network.NetworkCall;
import com.lambda.quizbuzz.network.ResponseCallback;
import com.lambda.quizbuzz.utils.MyToast;

import java.util.List;

public class GiftListActivity extends AppCompatActivity {

    /**
     * Kept as a field so the network callback can set the adapter later.
     */
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_list);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.backButtonID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        new NetworkCall().getGiftList(new ResponseCallback<List<GiftModel>>() {
            @Override
            public void onSuccess(List<GiftModel> giftModelList) {
                // A successful call that returns null leaves the list empty and shows no message.
                if (giftModelList != null) {
                    recyclerView.setAdapter(new GiftAdapter(GiftListActivity.this, giftModelList));
                }
            }

            @Override
            public void onError(String message) {
                // The message from the network layer is not shown; the user always sees the same
                // connection hint.
                MyToast.makeToast(GiftListActivity.this, "Please check your internet connection.");
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving this screen always lands on a new MainActivity, and this activity is finished.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
