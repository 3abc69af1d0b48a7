/*
 * Shows the page named by a notification in a WebView, with JavaScript enabled. A progress layout
 * is visible while the page loads, and the WebViewClient swaps it for the WebView once loading
 * finishes. The page address comes from the url extra set by MyFirebaseMessagingService.
 */
package com.melvolio.makhraj.push;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melvolio.makhraj.R;

public class PushNotificationActivity extends AppCompatActivity {
    WebView webView;
    Toolbar toolbar;
    LinearLayout progressLayout;

    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_push_notification);
        toolbar = findViewById(R.id.app_bar);
        this.setSupportActionBar(toolbar);
        progressLayout = findViewById(R.id.progressLayout);

        // The WebView stays hidden and the progress layout shown until onPageFinished reverses
        // both.
        progressLayout.setVisibility(View.VISIBLE);
        webView = findViewById(R.id.webView);
        webView.setVisibility(View.GONE);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);

        // Reads the intent's "url" extra, which the notification carries even after the app's
        // process has ended and the static Constants.WEB_URL has been reset.
        webView.loadUrl(getIntent().getStringExtra("url"));
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can run more than once, for example after redirects; setting the
                // same visibility again changes nothing.
                webView.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                // The WebResourceError accessors need API 23, so older devices skip this; the call
                // goes to WebViewClient's older int and String overload, not back into this
                // method.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    onReceivedError(webView, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }
           });

    }


}
