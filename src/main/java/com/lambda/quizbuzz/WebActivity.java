/*
 * Opens a fixed contact page in a WebView with JavaScript and DOM storage enabled, cross-origin
 * file-URL access off, and caching disabled so each visit loads fresh. The inner client shows the
 * progress bar from page start to page finish. If the main-frame load fails, it shows a toast and
 * closes the screen. On an SSL error, a non-cancelable dialog cancels the load and closes the
 * screen once the user confirms.
 */
package com.lambda.quizbuzz;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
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

public class WebActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.webViewID);
        progressBar =  findViewById(R.id.progress_barID);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // App cache, cache mode and the clearCache call together make every load skip stored
        // copies, including disk files.
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webView.clearCache(true);
        webView.setWebViewClient(new CheckoutWebViewClient());
        webView.loadUrl("https://app-site.example/contact");
    }

    /**
     * The client's callbacks drive the progress bar and decide when the screen closes on failure.
     */
    private class CheckoutWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a failed main page closes the screen, so failing sub-resources such as images
            // or scripts leave the page open.
            if (request.isForMainFrame()) {
                Toast.makeText(getApplicationContext(), "Please Check your Internet", Toast.LENGTH_LONG).show();
                finish();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(WebActivity.this);
            alertDialog.setMessage("We have an issue please try again later.");
            // With cancel disabled, the button is the only way out, and the handler stays pending
            // until it is pressed.
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("Okey", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                    finish();
                }
            });
            alertDialog.create().show();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The bar reappears on every new navigation, including link clicks inside the page,
            // and hides again in onPageFinished.
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
