/*
 * Shows the payment method screen, where tapping the card opens the number-entry fragment over the
 * current content. adSetUp fills the header logo and a sponsor image from the shared ad list and
 * makes the sponsor image open its link. onBackPressed removes an open fragment first and closes
 * the activity only when the back stack is empty.
 */
package com.lambda.quizbuzz.paymentTypeActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.SplashActivity.model.MyAds;
import com.lambda.quizbuzz.SplashActivity.model.SponsorPageName;
import com.lambda.quizbuzz.utils.MyBrowser;

import java.util.List;

public class PaymentTypeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_type);

        ImageView back = findViewById(R.id.back_button);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        CardView bkash = findViewById(R.id.b_payment);
        bkash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addToBackStack makes back remove the fragment instead of leaving the screen, and
                // add keeps this activity's content underneath it.
                getSupportFragmentManager().beginTransaction()
                        .addToBackStack(null)
                        .setCustomAnimations(R.anim.pop_up_anim,android.R.anim
                                .slide_out_right)
                        .add(R.id.fragmentFrameID,new BikashFragment())
                        .commit();
            }
        });

        adSetUp();
    }

    private void adSetUp() {
        ImageView logo = findViewById(R.id.logo_main);
        ImageView adImage = findViewById(R.id.adImageViewID);
        String url = "";
        List<SponsorPageName> allAds=MyAds.getInstance().getSponsorPageName();
        // Every entry is scanned without stopping early, so if several entries share a name, the
        // last match supplies the url.
        for(int i = 0 ; i< allAds.size(); i++){
            if(allAds.get(i).getSponsorPageName().equals("Title Logo")){
                Glide.with(getApplicationContext())
                        .load(allAds.get(i).getImage())
                        .into(logo);
            }

            if(allAds.get(i).getSponsorPageName().equals("Title Payment Type")){
                Glide.with(getApplicationContext())
                        .load(allAds.get(i).getImage())
                        .into(adImage);
                url=allAds.get(i).getUrl();
            }
        }
        // The url is copied into a final local so the anonymous click listener can capture it.
        final String finalUrl = url;
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty url means no entry matched, or the matching entry had no link, so
                // tapping the image does nothing.
                if (!finalUrl.isEmpty()){
                    MyBrowser.open(PaymentTypeActivity.this,finalUrl);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The count is read before calling super because super pops one entry. With one fragment
        // open the count is 1 and only the fragment closes. With 0 the activity finishes.
        int fragments = getSupportFragmentManager().getBackStackEntryCount();
        super.onBackPressed();
        if (fragments == 0) this.finish();
    }
}
