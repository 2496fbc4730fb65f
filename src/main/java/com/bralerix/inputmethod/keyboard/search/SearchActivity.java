/*
 * Opens a full-screen WebView at the search engine's address followed by the encoded keyword.
 */
package com.bralerix.inputmethod.keyboard.search;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The search screen: shows the search engine's results for the keyword.
 */
public class SearchActivity extends Activity {
    public static int companionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String engine = getIntent().getStringExtra("search_engine");
        String keyword = getIntent().getStringExtra("search_keyword");
        // Uri.encode percent-encodes the keyword, e.g. "red shoes" becomes "red%20shoes", so the
        // engine extra must end where the query text goes.
        webView.loadUrl(engine + Uri.encode(keyword));
    }
}
