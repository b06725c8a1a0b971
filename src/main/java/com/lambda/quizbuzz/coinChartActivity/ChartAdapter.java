/*
 * Grid adapter for the coin purchase tiles: each row shows a package's coin count and price, and
 * tapping it opens a payment confirmation dialog with this adapter as its listener. The tapped row
 * is remembered in a field. When the dialog reports the Bkash choice, onBkashClick uses that row
 * to pick the amount passed to BkashActivity, then closes the chart screen.
 */
package com.lambda.quizbuzz.coinChartActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lambda.quizbuzz.PaymentConfirmDialogBox;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.payment.bkash.view.BkashActivity;
import com.lambda.quizbuzz.utils.InternetChecking;
import com.lambda.quizbuzz.utils.MyToast;
import com.lambda.quizbuzz.utils.PaymentRequestFor;

import java.util.List;

public class ChartAdapter extends BaseAdapter implements PaymentConfirmDialogBox.PaymentConfirmInterface {

    private Context context;
    private List<CoinChartModel> chartModelList;
    private LayoutInflater inflater;
    /**
     * Index of the last tapped tile. The click listener writes it and onBkashClick reads it, so it
     * stays 0 until a tile is tapped.
     */
    private int position;

    public ChartAdapter(Context context, List<CoinChartModel> chartModelList) {
        this.context = context;
        this.chartModelList = chartModelList;
    }

    @Override
    public int getCount() {
        return chartModelList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; getView reads chartModelList directly by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is supplied; either way the row is
        // rebound below.
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_coin_buying, parent, false);
        }
        TextView coinTextView = convertView.findViewById(R.id.coinTextID);
        TextView coinPrice = convertView.findViewById(R.id.coinPriceID);
        ConstraintLayout coinBG = convertView.findViewById(R.id.coinBGID);
        // Only positions 2 and 3 set a background here, each with its own bonus drawable.
        if (position == 2) {
            coinBG.setBackground(context.getResources().getDrawable(R.drawable.coin_chart_bonas_1));
        } else if (position == 3) {
            coinBG.setBackground(context.getResources().getDrawable(R.drawable.coin_chart_bonas_2));
        }

        coinTextView.setText(chartModelList.get(position).getCoin());
        coinPrice.setText(chartModelList.get(position).getCoinPrice());

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before the dialog opens because the dialog's callback carries no position.
                ChartAdapter.this.position = position;
                PaymentConfirmDialogBox dialogBox = new PaymentConfirmDialogBox(context,ChartAdapter.this);
                Window window = dialogBox.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                // Touching outside the dialog does not dismiss it.
                dialogBox.setCanceledOnTouchOutside(false);
                dialogBox.show();
            }
        });

        return convertView;
    }

    @Override
    public void onBkashClick() {
        // Without a connection, only a toast is shown and the screen stays open.
        if (InternetChecking.isInternetConnected(context)) {
            PaymentRequestFor.getPaymentRequest().setWhichFor("coin");
            Intent intent = new Intent(context, BkashActivity.class);
            intent.putExtra("activityName", "CoinChartActivity");
            // Maps the tile index to the amount string sent as howMuch, in the same order as the
            // list built in CoinChartActivity. For example, tapping position 2 sends "10". An
            // index outside 0 to 7 adds no howMuch extra.
            if (position == 0) {
                intent.putExtra("howMuch", "2");
            } else if (position == 1) {
                intent.putExtra("howMuch", "5");
            } else if (position == 2) {
                intent.putExtra("howMuch", "10");
            } else if (position == 3) {
                intent.putExtra("howMuch", "20");
            } else if (position == 4) {
                intent.putExtra("howMuch", "50");
            } else if (position == 5) {
                intent.putExtra("howMuch", "100");
            } else if (position == 6) {
                intent.putExtra("howMuch", "150");
            } else if (position == 7) {
                intent.putExtra("howMuch", "200");
            }
            // The context is cast to Activity here and in the toast branch, so the adapter must be
            // built with an Activity. The chart screen is finished right after payment is
            // launched.
            context.startActivity(intent);
            ((Activity) context).finish();
        } else {
            MyToast.makeToast((Activity) context, "Please check your internet");
        }
    }
}
