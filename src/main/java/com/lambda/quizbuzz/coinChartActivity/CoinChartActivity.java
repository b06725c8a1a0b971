/*
 * Coin purchase screen: shows the cached balance from ManageCoin and fills a grid with eight fixed
 * packages through ChartAdapter. The on-screen back button and the system back button both leave
 * by starting MainActivity and finishing this screen.
 */
package com.lambda.quizbuzz.coinChartActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.coin.presenter.ManageCoin;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class CoinChartActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backButton;
    private GridView gridView;
    private ManageCoin manageCoin;
    private List<CoinChartModel> chartModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_chart);
        manageCoin = ManageCoin.getInstance();
        chartModelList = new ArrayList<>();

        backButton = findViewById(R.id.backButtonID);
        gridView = findViewById(R.id.coinGridViewID);
        TextView coinTextView = findViewById(R.id.coinTextID);
        // Shows the value ManageCoin last cached. No fetch is made here, so it reflects the most
        // recent onSuccess or onError.
        coinTextView.setText(manageCoin.getCurrentCoin()+"");

        backButton.setOnClickListener(this);
        setGridView();
    }

    private void setGridView() {
        // Clearing first stops a repeated call from appending a second set of eight entries.
        chartModelList.clear();
        CoinChartModel coinChartModel = new CoinChartModel();
        // Each index from 0 to 7 replaces the placeholder model. The order must match the
        // index-to-amount mapping in ChartAdapter.onBkashClick, because the amount charged is
        // chosen by position, not by these labels.
        for (int i=0; i<8; i++) {
            if (i==0) {
                coinChartModel = new CoinChartModel("১০০","৳ ২");
            } else if (i==1) {
                coinChartModel = new CoinChartModel("৩০০","৳ ৫");
            } else if (i==2) {
                coinChartModel = new CoinChartModel("৭০০","৳ ১০");
            } else if (i==3) {
                coinChartModel = new CoinChartModel("১৬০০","৳ ২০");
            } else if (i==4) {
                coinChartModel = new CoinChartModel("৪২০০","৳ ৫০");
            } else if (i==5) {
                coinChartModel = new CoinChartModel("১০০০০","৳ ১০০");
            } else if (i==6) {
                coinChartModel = new CoinChartModel("১৬০০০","৳ ১৫০");
            } else if (i==7) {
                coinChartModel = new CoinChartModel("২৩০০০","৳ ২০০");
            }
            chartModelList.add(coinChartModel);
        }
        gridView.setAdapter(new ChartAdapter(this,chartModelList));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backButtonID) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity is started explicitly and this screen is
        // finished.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
