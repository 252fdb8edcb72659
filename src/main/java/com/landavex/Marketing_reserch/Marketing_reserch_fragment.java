/*
 * Shows a web page in a WebView inside the host activity, with a back icon that pops the fragment
 * back stack. onCreateView reads the address from the "market_url" argument, shows the host's
 * loader and calls StartApp, which sets up cookies, JavaScript, storage and popup windows and then
 * loads the page; the loader is hidden when a page finishes. Clicked links are routed by their
 * form: mail and phone links go to other apps, a link holding "action=closeModal" swaps the
 * container to Step3_start_activity, and other links load in the same view. Popup requests get a
 * child WebView added to the view that asked.
 */
package com.landavex.Marketing_reserch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Step3.Step3_start_activity;

public class Marketing_reserch_fragment extends Fragment {

private View fragView;
/**
 * These fields are filled by ButterKnife.bind in onCreateView and are null before that call.
 */
@BindView(R.id.market_view) WebView marketView;
@BindView(R.id.img_back) ImageView imgBack;
private Context mContext;
/**
 * Both start empty and are filled from the fragment arguments in onCreateView.
 */
private String marketUrl = "",marketingMail="";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view is cached, so a second onCreateView reuses it instead of inflating
        // again.
        if (fragView == null) fragView =
                inflater.inflate(R.layout.marketing_reserch_fragment, container, false);
        // Binding must run before marketView or imgBack is touched; the lookup throws if either id
        // is missing from the layout.
        ButterKnife.bind(this, fragView);
        // The casts to Container_after_login_acivity below need this context to be that activity.
        mContext = fragView.getContext();

        // With no arguments, getArguments() returns null, the exception is swallowed and marketUrl
        // stays "".
        try {marketUrl=getArguments().getString("market_url");} catch (Exception e) {}

        ((Container_after_login_acivity) mContext).ShowLoader();

        // Popping the back stack returns to whatever fragment was shown before this one.
        imgBack.setOnClickListener(v -> {
            getFragmentManager().popBackStackImmediate();
        });

        try {
            Bundle args = getArguments();
            // getString with a default gives "" when the "marketingMail" key is absent.
            if (args!= null) {
                marketingMail =  args.getString("marketingMail","");
            }
        } catch (Exception ignored) {}

        // Must run after marketUrl is read, because StartApp loads that address.
        StartApp();

        return fragView;
    }


    /**
     * Scales the screen width against 750 as a percentage, truncated to int; a 375-pixel width
     * gives 0.5 * 100 = 50, and 1500 gives 200.
     */
    @SuppressWarnings("deprecation")
    private int getScale() {
        Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        Double val = new Double(width) / new Double(750);
        val = val * 100d;
        return val.intValue();
    }

    private void StartApp() {
        // Drops the "; wv" token from the default user agent, so pages see the agent string
        // without it.
        marketView.getSettings().setUserAgentString(marketView.getSettings().getUserAgentString().replace("; wv", ""));

        CookieSyncManager.createInstance(mContext);
        CookieManager.getInstance().setAcceptCookie(true);

        // Third-party cookie control exists only from Lollipop, hence the version guard.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            CookieManager.getInstance().setAcceptThirdPartyCookies(marketView, true);
        }
        marketView.getSettings().setJavaScriptEnabled(true);
        marketView.getSettings().setDomStorageEnabled(true);
        marketView.setWebChromeClient(new MyWebChromeClient());
        marketView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                ((Container_after_login_acivity) mContext).HideLoader();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("mailto:")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // Do nothing
                    }
                } else if (url.startsWith("tel:")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // Do nothing
                    }
                } else if (url.contains("action=closeModal")) {
                    ((Container_after_login_acivity) mContext).replaceFragment(new Step3_start_activity());
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        // With multiple windows on, links that open a new window reach
        // MyWebChromeClient.onCreateWindow instead of replacing the current page.
        marketView.getSettings().setSupportMultipleWindows(true);
        marketView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        marketView.getSettings().setAllowContentAccess(true);
        marketView.getSettings().setDatabaseEnabled(true);
        marketView.getSettings().setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            marketView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        enableHTML5AppCache(marketView);
        // Loading comes after all settings and clients are set, so the first page already uses
        // them.
        marketView.loadUrl(marketUrl);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page contents is on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled(
                    (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
    }

    /**
     * Turns on DOM storage, turns off file access and uses the default cache mode; it is applied
     * to the main view and to each popup view.
     */
    private void enableHTML5AppCache(WebView webView) {

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    private class MyWebChromeClient extends WebChromeClient
    {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg)
        {
            // Each popup gets its own WebView with the same user agent change and settings as the
            // main view.
            WebView mNewWebView = new WebView(view.getContext());
            mNewWebView.getSettings().setJavaScriptEnabled(true);
            mNewWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mNewWebView.getSettings().setUserAgentString(view.getSettings().getUserAgentString().replace("; wv", ""));

            mNewWebView.getSettings().setLoadWithOverviewMode(true);
            mNewWebView.getSettings().setAllowContentAccess(true);
            mNewWebView.setWebViewClient(new WebViewClient());
            mNewWebView.setWebChromeClient(new WebChromeClient());
            mNewWebView.getSettings().setDatabaseEnabled(true);
            mNewWebView.getSettings().setLoadsImagesAutomatically(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mNewWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            enableHTML5AppCache(mNewWebView);

            // Replaces the plain chrome client set a few lines up, so only this one handles the
            // popup.
            mNewWebView.setWebChromeClient(new WebChromeClient(){ // внутри него уже идет второе всплывающее окно
                @Override
                public void onCloseWindow(WebView window) {
                    // Removes the popup from the parent view when the popup page closes itself.
                    view.removeView(window);
                }
            });

            // The child is added to the parent first, then handed to the transport; sending
            // resultMsg tells the engine to load the popup into it, and returning true confirms
            // that a window was made.
            view.addView(mNewWebView);
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(mNewWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {
            window.removeView(window);
        }
    }
}
