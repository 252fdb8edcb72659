/*
 * Shows a web page inside the app. onCreate binds the WebView and back image through ButterKnife,
 * reads the target address from the market_url intent extra and calls StartApp. StartApp
 * configures cookies, JavaScript, storage, zoom and pop-up windows before loading that address.
 * Links are routed by a WebViewClient that hands mail and phone links to other apps through
 * startActivitySafely. Windows opened by page script become child WebViews created by
 * MyWebChromeClient and attached inside the main view, and the back image finishes the activity.
 */
package com.landavex.Support;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.R;
import com.safedk.android.utils.Logger;

public class WebContainerActivity extends AppCompatActivity {

    @BindView(R.id.market_view)
    WebView marketView;
    @BindView(R.id.img_back)
    ImageView imgBack;


    private Context mContext;
    private String marketingMail = "";
    private String marketUrl = "";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marketing_reserch_fragment);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set; marketView and imgBack are null before this.
        ButterKnife.bind(this);
        mContext = this;


        try {
            // If the extra is absent, getStringExtra returns null, which replaces the empty
            // default.
            marketUrl = getIntent().getStringExtra("market_url");
        } catch (Exception e) {
        }


        imgBack.setOnClickListener(v -> {
            finish();
        });


        StartApp();
    }

    private void StartApp(){


        // Removes the "; wv" token from the default user agent string; child windows later copy
        // this stripped string.
        marketView.getSettings().setUserAgentString(
                marketView.getSettings().getUserAgentString().replace("; wv", "")
        );

        CookieSyncManager.createInstance(mContext);
        CookieManager.getInstance().setAcceptCookie(true);


        // Third-party cookies can only be set from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(marketView, true);
        }

        marketView.getSettings().setJavaScriptEnabled(true);
        marketView.getSettings().setDomStorageEnabled(true);

        marketView.getSettings().setLoadWithOverviewMode(true);
        marketView.getSettings().setUseWideViewPort(true);


        //for zoom
        marketView.getSettings().setBuiltInZoomControls(true);
        marketView.getSettings().setSupportZoom(true);
        marketView.getSettings().setMediaPlaybackRequiresUserGesture(false);


        marketView.setWebChromeClient(new MyWebChromeClient());


        marketView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("mailto:")) {
                    Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivitySafely(WebContainerActivity.this, mailIntent);
                } else if (url.startsWith("tel:")) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivitySafely(WebContainerActivity.this, callIntent);
                } else if (url.contains("action=closeModal")) {
                    // close-modal links are swallowed
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });


        // These two settings route window-opening page script to onCreateWindow in
        // MyWebChromeClient instead of replacing the current page.
        marketView.getSettings().setSupportMultipleWindows(true);
        marketView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        marketView.getSettings().setAllowContentAccess(true);
        marketView.getSettings().setDatabaseEnabled(true);
        marketView.getSettings().setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets secure pages load some insecure resources; the setting
            // exists only from Lollipop on.
            marketView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        enableHTML5AppCache(marketView);

        // Loading comes after all settings and clients are in place, so the first page already
        // uses them.
        marketView.loadUrl(marketUrl);


        // Remote debugging of page content is turned on only when the app is built debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

    }

    /**
     * Despite its name, it only enables DOM storage, blocks file access and uses the default cache
     * mode; it is applied to both the main view and each child view.
     */
    private void enableHTML5AppCache(WebView webView) {
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    private class MyWebChromeClient extends WebChromeClient {


        @Override
        public boolean onCreateWindow(final WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView childView = new WebView(view.getContext());
            childView.getSettings().setJavaScriptEnabled(true);
            childView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            childView.getSettings().setUserAgentString(view.getSettings().getUserAgentString().replace("; wv", ""));
            childView.getSettings().setLoadWithOverviewMode(true);
            childView.getSettings().setAllowContentAccess(true);
            childView.setWebViewClient(new WebViewClient());
            childView.setWebChromeClient(new WebChromeClient());
            childView.getSettings().setDatabaseEnabled(true);
            childView.getSettings().setLoadsImagesAutomatically(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                childView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            enableHTML5AppCache(childView);
            final WebView tempWv = view;
            // Replaces the plain chrome client set above, so when page script closes the child it
            // is removed from the view that opened it.
            childView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onCloseWindow(WebView w) {

                    tempWv.removeView(w);
                }
            });
            view.addView(childView);
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;

            transport.setWebView(childView);
            resultMsg.sendToTarget();
            return true;
        }


        @Override
        public void onCloseWindow(WebView w) {

            w.removeView(w);
        }

    }

    /**
     * Starts the intent from the given activity, ignoring a null intent and a missing handler, so
     * tapping an unsupported link leaves the page as it is.
     */
    public static void startActivitySafely(WebContainerActivity webContainerActivity, Intent callIntent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/landavex/Support/WebContainerActivity;->startActivity(Landroid/content/Intent;)V");
        if (callIntent == null) {
            return;
        }
        try {
            webContainerActivity.startActivity(callIntent);
        } catch (ActivityNotFoundException e) {
            // No app handles this link; it is skipped.
        }
    }
}
