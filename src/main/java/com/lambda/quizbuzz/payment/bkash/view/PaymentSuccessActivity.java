/*
 * Grants what a finished payment bought, based on the caller name and paid amount taken from the
 * launching Intent. Coin purchases go through ManageCoin and lifeline purchases through
 * ManageLifeLine. Both report back through this activity's callback methods, which show a finish
 * dialog, and clicking that dialog reopens the caller screen. For "LiveGame" and
 * "QuizBuzzActivity" it instead calls a listener held in a static field and closes at once, so
 * that listener must be set through its static setter before this activity starts.
 */
package com.lambda.quizbuzz.payment.bkash.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lambda.quizbuzz.LifeLineActivity;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.coin.presenter.CoinViewInterface;
import com.lambda.quizbuzz.coin.presenter.ManageCoin;
import com.lambda.quizbuzz.coinChartActivity.CoinChartActivity;
import com.lambda.quizbuzz.lifeLine.presenter.LifeLinePresenterInterface;
import com.lambda.quizbuzz.lifeLine.presenter.ManageLifeLine;
import com.lambda.quizbuzz.mainActivity.view.DialogBoxOnClick;
import com.lambda.quizbuzz.utils.DialogBoxPaymentFinish;
import com.lambda.quizbuzz.utils.MyToast;
import com.lambda.quizbuzz.utils.PaymentRequestFor;

public class PaymentSuccessActivity extends AppCompatActivity implements CoinViewInterface, DialogBoxOnClick, LifeLinePresenterInterface{


    private String activityName;
    /**
     * Static, so a game screen can register itself here before launching this activity; each stays
     * set until it is replaced.
     */
    private static LiveGamePaymentInterface liveGamePaymentInterface;
    private static QuizPaymentInterface quizPaymentInterface;

    /**
     * Coin count read before the grant; onCoinSuccess subtracts it from the new count to show how
     * many were added.
     */
    private int preCoin;
    /**
     * Lives granted in onCreate, kept for the message in CurrentLife.
     */
    private int life;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
         TextView textView = (TextView) findViewById(R.id.textView);
         activityName = getIntent().getStringExtra("activityName");
        String amount = getIntent().getExtras().getString("PAID_AMOUNT");

        System.out.println(activityName+amount);

        // Caller names are matched exactly, except "LiveGame", which ignores case.
        if (activityName.equals("CoinChartActivity")) {
            // Only a request marked "coin" (any case) grants coins; any other purchase from the
            // coin chart just lists the transaction ID, amount and payment ID.
            if (PaymentRequestFor.getPaymentRequest().getWhichFor().equalsIgnoreCase("coin")) {
                preCoin = ManageCoin.getInstance().getCurrentCoin();
                // Maps the paid amount string to a coin pack: "10" grants 1400 and "200" grants
                // 23000. An amount not in the list grants nothing, so no callback or dialog
                // follows.
                if (amount.equalsIgnoreCase("2")) {
                    addCoin(100);
                } else if (amount.equalsIgnoreCase("5")) {
                    addCoin(300);
                } else if (amount.equalsIgnoreCase("10")) {
                    addCoin(1400);
                } else if (amount.equalsIgnoreCase("20")) {
                    addCoin(3200);
                } else if (amount.equalsIgnoreCase("50")) {
                    addCoin(4200);
                } else if (amount.equalsIgnoreCase("100")) {
                    addCoin(10000);
                } else if (amount.equalsIgnoreCase("150")) {
                    addCoin(16000);
                } else if (amount.equalsIgnoreCase("200")) {
                    addCoin(23000);
                }
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText("TransactionID= " + getIntent().getExtras().getString("TRANSACTION_ID") + " \n\n" +
                        "PaidAmount= " + amount + " \n\n" +
                        "PaymentId= " + getIntent().getExtras().getString("Payment_ID") + " \n\n");
            }
        }else if (activityName.equals("LifeLineActivity")){
            // The same approach for lives: "2" gives 2, "5" gives 8, "10" gives 18 and "25" gives
            // 40. The count is also stored in life for the dialog text.
            if (amount.equals("2")) {
                addLifeLine("2");
                life = 2;
            } else if (amount.equals("5")) {
                addLifeLine("8");
                life = 8;

            } else if (amount.equals("10")) {
                addLifeLine("18");
                life = 18;
            }else if (amount.equals("25")){
                addLifeLine("40");
                life = 40;
            }
        }else if (activityName.equalsIgnoreCase("LiveGame")){
            // These callers handle the reward themselves; this screen only signals success and
            // closes.
            liveGamePaymentInterface.paymentSuccess("live");
            finish();
        }else if (activityName.equals("QuizBuzzActivity")){
            quizPaymentInterface.paymentSuccessQuizBuzz("QuizBuzz");
            finish();
        }


    }
    private void addCoin(int amount) {
        ManageCoin manageCoin = ManageCoin.getInstance();
        manageCoin.gainCoin(amount, "Coin Purchase", this);
    }

    /**
     * The count arrives as a digit string and is parsed here; every call site passes a numeric
     * literal, so the parse succeeds.
     */
    private void addLifeLine(String bb){
        ManageLifeLine manageLifeLine = ManageLifeLine.getInstant();
        manageLifeLine.gainLife(Integer.parseInt(bb), "money purchase",this);
    }

    public static void setLiveGamePaymentInterface(LiveGamePaymentInterface liveGamePaymentInterface) {
        PaymentSuccessActivity.liveGamePaymentInterface = liveGamePaymentInterface;
    }

    public static void setQuizBuzzGamePaymentInterface(QuizPaymentInterface liveGamePaymentInterface) {
        PaymentSuccessActivity.quizPaymentInterface = liveGamePaymentInterface;
    }

    @Override
    public void onBackPressed() {

        // The Intent gets a target only for the two named screens; for any other name nothing is
        // started and the activity just finishes.
        Intent intent = new Intent();
        if (activityName.equals("CoinChartActivity")) {
            intent = new Intent(PaymentSuccessActivity.this, CoinChartActivity.class);
        }else if (activityName.equals("LifeLineActivity")){
            intent = new Intent(PaymentSuccessActivity.this, LifeLineActivity.class);
        }else if (activityName.equalsIgnoreCase("")){
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (intent.getComponent() != null) startActivity(intent);
        finish();
    }

    @Override
    public void onClickDialog(String whichCount) {
        if (activityName.equals("CoinChartActivity")){
            startActivity(new Intent(PaymentSuccessActivity.this, CoinChartActivity.class));
        }else if (activityName.equals("LifeLineActivity")){
            startActivity(new Intent(PaymentSuccessActivity.this, LifeLineActivity.class));
        }
        finish();
    }

    @Override
    public void CurrentLife(int life) {
        DialogBoxPaymentFinish paymentFinish = new DialogBoxPaymentFinish(PaymentSuccessActivity.this, "lifeLine", "\u0986\u09aa\u09a8\u09bf "+this.life +" \u099f\u09bf \u09b2\u09be\u0987\u09ab \u09aa\u09c7\u09df\u09c7\u099b", this);

        paymentFinish.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        paymentFinish.setCanceledOnTouchOutside(false);
        paymentFinish.show();
    }

    @Override
    public void onError(String msg) {
        // Every lifeline error shows the same fixed text; the passed msg is not displayed.
        MyToast.makeToast(PaymentSuccessActivity.this,"Network Error");

    }

    @Override
    public void onCoinSuccess() {
        // The number shown is current coins minus preCoin; with preCoin 500 and a 1400 grant
        // reflected in the current count, it shows 1400.
        DialogBoxPaymentFinish paymentFinish = new DialogBoxPaymentFinish(PaymentSuccessActivity.this, "coin", "\u0986\u09aa\u09a8\u09bf "+(ManageCoin.getInstance().getCurrentCoin() - preCoin) +" \u099f\u09bf \u0995\u09df\u09c7\u09a8 \u09aa\u09c7\u09df\u09c7\u099b", this);

        paymentFinish.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        paymentFinish.setCanceledOnTouchOutside(false);
        paymentFinish.show();
    }

    @Override
    public void onCoinError(String errorMsg) {
        // Coin errors show the message exactly as it is given.
        MyToast.makeToast(PaymentSuccessActivity.this, errorMsg);

    }
}
