/*
 * A bare activity whose whole content is a WebView loading the intent's "url" extra; the dialog
 * tests load each agreement link through it.
 */
package com.eltator.gamesdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Shows the page of the intent's "url". */
public class TwCommonWebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
