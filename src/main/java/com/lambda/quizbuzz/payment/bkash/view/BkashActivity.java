/*
 * Runs a bKash checkout inside a WebView for an amount passed in by the calling screen, then sends
 * the user back to that screen when the payment cannot go on. onCreate turns a PaymentRequest into
 * JSON and loads the checkout page. The WebViewClient pushes that JSON into the page after each
 * page finishes loading, then presses its pay button from script. Load errors, certificate errors
 * and a confirmed back press all close the activity. For the caller names "CoinChartActivity" and
 * "LifeLineActivity" they also reopen that screen.
 */
package com.lambda.quizbuzz.payment.bkash.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.lambda.quizbuzz.LifeLineActivity;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.coinChartActivity.CoinChartActivity;
import com.lambda.quizbuzz.mainActivity.view.MainActivity;
import com.lambda.quizbuzz.payment.bkash.model.BkashJavaScriptInterface;
import com.lambda.quizbuzz.payment.bkash.model.PaymentRequest;

public class BkashActivity extends AppCompatActivity {

    WebView bkashWeb;
    /**
     * JSON form of the PaymentRequest, built once in onCreate and read by the client on every page
     * load.
     */
    String request;
    /**
     * Name of the screen that opened the checkout; it is compared against fixed names to decide
     * where to go when leaving.
     */
    private String activityName;
    ProgressBar progressBar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bkash);

        // Both values are extras of the launching Intent; "howMuch" stays a string and goes into
        // the request unchanged.
        String amount = getIntent().getStringExtra("howMuch");
        activityName = getIntent().getStringExtra("activityName");

        // Without a caller name there is no screen to return to, so MainActivity is started and
        // this one is finished.
        if (activityName == null || activityName.isEmpty()){
            startActivity(new Intent(BkashActivity.this,MainActivity.class));
            finish();
        }



        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setAmount(amount);
        paymentRequest.setIntent("sale");

        bkashWeb = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        request = new Gson().toJson(paymentRequest);

        WebSettings webSettings = bkashWeb.getSettings();
        // JavaScript must be on for the page scripts and for the javascript: calls made in
        // onPageFinished; DOM storage lets the page keep its own state.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Caching is off and the cache is cleared, so each launch fetches the checkout page fresh.
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        bkashWeb.clearCache(true);

        bkashWeb.setWebViewClient(new CheckoutWebViewClient());
        // Exposes a bridge object to page scripts under the name "PaymentData", built with this
        // activity and the caller name.
        bkashWeb.addJavascriptInterface(new BkashJavaScriptInterface(this, activityName), "PaymentData");
        bkashWeb.loadUrl("https://payment.checkout-host.example/payment.php");
    }

    /**
     * Drives the checkout page: it shows progress while loading, sends in the payment data once a
     * page has loaded, opens the terms page outside the app, and turns load and certificate
     * failures into an exit.
     */
    private class CheckoutWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
         super.onReceivedError(view, request, error);
         // Failures of images, scripts or other subresources are ignored; only a failed top-level
         // page load leaves the checkout.
         if (!request.isForMainFrame()) return;

         // Each matched code shows its own message and finishes; codes that match no case go
         // straight on to the generic path below.
         switch (error.getErrorCode()){
             case SslError.SSL_NOTYETVALID:
                 Toast.makeText(getApplicationContext(),"The certificate is not yet valid.",Toast.LENGTH_LONG).show();
                 finish();
                 break;
             case SslError.SSL_EXPIRED:
                 Toast.makeText(getApplicationContext(),"The certificate has expired.",Toast.LENGTH_LONG).show();
                 finish();
                 break;
             case SslError.SSL_IDMISMATCH:
                 Toast.makeText(getApplicationContext(),"The certificate Hostname mismatch.",Toast.LENGTH_LONG).show();
                 finish();
                 break;
             case SslError.SSL_UNTRUSTED:
                 Toast.makeText(getApplicationContext(),"The certificate authority is not trusted.",Toast.LENGTH_LONG).show();
                 finish();
                 break;

         }
         // The Intent starts with no target; only the two named screens give it one, and that
         // screen is reopened after the generic network message.
         Intent intent = new Intent();
            if (activityName.equals("CoinChartActivity")) {
                intent = new Intent(BkashActivity.this, CoinChartActivity.class);
                 }else if (activityName.equals("LifeLineActivity")) {
                intent = new Intent(BkashActivity.this, LifeLineActivity.class);
            }else if (activityName.equalsIgnoreCase("LiveGame")){
                Toast.makeText(getApplicationContext(), "Please Check your Internet", Toast.LENGTH_LONG).show();
                finish();
            }else if (activityName.equals("QuizBuzzActivity")){
                Toast.makeText(getApplicationContext(), "Please Check your Internet", Toast.LENGTH_LONG).show();
                finish();
            }
         Toast.makeText(getApplicationContext(), "Please Check your Internet", Toast.LENGTH_LONG).show();
         startActivity(intent);
         finish();
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

            // Tapping outside the dialog or pressing back cannot dismiss it, so the user has to
            // press the button.
            AlertDialog.Builder builder = new AlertDialog.Builder(BkashActivity.this);
            builder.setMessage("We have an issue please try again later.");
            builder.setCancelable(false);
            builder.setPositiveButton("Okey", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Cancelling the handler stops the load instead of going on past the
                    // certificate problem.
                    handler.cancel();
                    Intent intent = new Intent();
                    if (activityName.equals("CoinChartActivity")) {
                        intent = new Intent(BkashActivity.this, CoinChartActivity.class);
                    }else if (activityName.equals("LifeLineActivity")) {
                        intent = new Intent(BkashActivity.this, LifeLineActivity.class);
                    }else if (activityName.equalsIgnoreCase("LiveGame")){
                        finish();
                    }else if (activityName.equals("QuizBuzzActivity")){
                        finish();
                    }
                    startActivity(intent);
                    finish();
                }
            });

            AlertDialog alert = builder.create();
            alert.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            Log.d("External URL: ", url);


            System.out.println(request +" my request");
            // Only this exact terms URL is handed to an outside app through ACTION_VIEW; returning
            // true keeps the WebView from also loading it.
            if(url.equals("https://www.bkash.com/terms-and-conditions")){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }

            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Wraps the JSON as a script object literal, so callReconfigure receives it as the
            // value of paymentRequest; a request string R becomes
            // callReconfigure({paymentRequest:R} ).
            String data = "{paymentRequest:" + request + "}";
            System.out.println(request + " my request");
            System.out.println("{\"{paymentRequest:\": payment finish call with click button");
            // The page is reconfigured with this amount before its pay button is clicked. Both
            // calls run after every page finish, not only the first.
            bkashWeb.loadUrl("javascript:callReconfigure(" + data + " )");
            bkashWeb.loadUrl("javascript:clickPayButton()");
            progressBar.setVisibility(View.GONE);

        }
    }

    /**
     * Asks before abandoning the payment. Yes returns to the caller for the two named screens and
     * otherwise just closes; No dismisses the dialog and leaves the checkout running.
     */
    private void popupPaymentCancelAlert() {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to cancel payment process?");
        builder.setCancelable(false);
        builder.setTitle("Alert!");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Toast.makeText(BkashActivity.this, "Payment canceled", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                if (activityName.equals("CoinChartActivity")) {
                    intent = new Intent(BkashActivity.this, CoinChartActivity.class);
                    startActivity(intent);
                    finish();
                }else if (activityName.equals("LifeLineActivity")) {
                    intent = new Intent(BkashActivity.this, LifeLineActivity.class);
                    startActivity(intent);
                    finish();
                }else if (activityName.equalsIgnoreCase("LiveGame")){
                    finish();

                }else {
                    finish();
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        popupPaymentCancelAlert();
    }
}
