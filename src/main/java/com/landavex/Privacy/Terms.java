/*
 * Displays the terms page in a WebView. After setContentView and ButterKnife binding, onCreate
 * enables JavaScript and wide-viewport overview scaling, attaches a client, and loads the head_url
 * string resource plus "system/terms". The back image closes the activity with finish.
 */
package com.landavex.Privacy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.R;

public class Terms extends AppCompatActivity {

    @BindView(R.id.web_container)
    WebView wb;

    @BindView(R.id.img_back)
    ImageView imgBack;

    private Context mContext;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms);

        // Has to come after setContentView, because the required views are looked up in that
        // layout and a missing one throws.
        ButterKnife.bind(this);

        mContext = Terms.this;

        wb.getSettings().setJavaScriptEnabled(true); // enable javascript
        wb.getSettings().setLoadWithOverviewMode(true);
        wb.getSettings().setUseWideViewPort(true);
        wb.getSettings().setPluginState(WebSettings.PluginState.ON);

        wb.setWebViewClient(new HelloWebViewClient());

        wb.loadUrl(mContext.getString(R.string.head_url) + "system/terms");

        imgBack.setOnClickListener(view -> finish());
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // False keeps each followed link loading in this WebView.
            return false;
        }
    }
}
