/*
 * Shows the player's coin balance in two steps: first the value ManageCoin already holds, then a
 * refreshed one. onCreate asks ManageCoin.currentCoin to refresh, and ManageCoin reports back
 * through onCoinSuccess or onCoinError on this activity.
 */
package com.lambda.quizbuzz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lambda.quizbuzz.coin.presenter.CoinViewInterface;
import com.lambda.quizbuzz.coin.presenter.ManageCoin;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.utils.MyToast;

public class YourCoinActivity extends AppCompatActivity implements CoinViewInterface {

    private TextView coinTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_coin);

        coinTextView = findViewById(R.id.coinTextID);
        // The held value is shown at once, so the screen has a number while the refresh is still
        // running.
        coinTextView.setText(ManageCoin.getInstance().getCurrentCoin() + "");

        findViewById(R.id.backButtonID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The refresh is requested only after coinTextView is assigned, because onCoinSuccess
        // writes to that view.
        ManageCoin.getInstance().currentCoin(this);
    }

    @Override
    public void onCoinSuccess() {
        // The callback carries no value, so the new balance is read from ManageCoin again.
        coinTextView.setText(ManageCoin.getInstance().getCurrentCoin() + "");
    }

    @Override
    public void onCoinError(String error) {
        // The error text from ManageCoin is shown to the user unchanged.
        MyToast.makeToast(this, error);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
