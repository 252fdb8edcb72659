/*
 * A WebView subclass that sets itself up in every constructor: each of the three constructors
 * calls super and then init. init sets rendering, script, storage, cookie and file-access options,
 * registers a script bridge named "exec" and installs a WebViewClient. That client asks the user
 * in a dialog whether to continue past certificate errors, syncs cookies after each page load, and
 * hands non-web links to other apps through intents. Because init runs after the superclass
 * constructor, getSettings and getContext are already usable inside it.
 */
package com.landavex.All_CoReg_giveaway;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.landavex.Container_after_login_acivity;

import org.json.JSONException;
import org.json.JSONObject;

public class WebView_class extends WebView{

    @SuppressLint("SetJavaScriptEnabled")
    public WebView_class(Context context) {
        super(context);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public WebView_class(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public WebView_class(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        // Software layer rendering is forced, so this view is drawn without hardware acceleration;
        // a scale of 0 leaves the first zoom level to the WebView default.
        this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        this.setInitialScale(0);
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        this.requestFocusFromTouch();

        WebSettings settings = this.getSettings();
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Scripts may open windows without a user gesture and multiple windows are supported, but
        // new windows only appear if a WebChromeClient set by the caller handles onCreateWindow.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(settings.getUserAgentString());
        settings.setDatabaseEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setSavePassword(true);

        // Any exception from creating the sync manager is ignored so setup continues;
        // onPageFinished guards its sync call the same way.
        try {
            CookieSyncManager.createInstance(this.getContext());
        } catch (Exception e) {
        }

        CookieManager cookieManager = CookieManager.getInstance();
        // From Lollipop the view also accepts third-party cookies for this view; older versions
        // only get the global accept-cookies switch, since the third-party call does not exist
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            cookieManager.setAcceptThirdPartyCookies(this, true);
        }
        else{
            cookieManager.setAcceptCookie(true);
        }

        // Local files may be loaded, but pages opened from file URLs cannot read other files or
        // reach content from other origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }

        // Page scripts reach the inner JavascriptInterface as window.exec, and only its methods
        // annotated with @JavascriptInterface can be called from script.
        this.addJavascriptInterface(new JavascriptInterface(), "exec");

        this.setWebViewClient(new WebViewClient() {
            // The load stays paused until the user answers: continue calls proceed and cancel
            // calls cancel. The text is picked from the primary error; for example SSL_EXPIRED
            // gives "The certificate has expired. Do you want to continue anyway?", while any
            // other code keeps the generic "SSL Certificate error." start.
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error)
            {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                String message = "SSL Certificate error.";
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                }
                message += " Do you want to continue anyway?";

                builder.setTitle("SSL Certificate Error");
                builder.setMessage(message);
                builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

            // After each page finishes, cookies are written to persistent storage; exceptions,
            // such as getInstance being called when no sync manager was created, are ignored.
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                try {
                    CookieSyncManager.getInstance().sync();
                } catch (Exception e) {
                }
            }

            // Returning true means the WebView does not load the URL itself. Links starting with
            // "http" (so https too) are loaded into this view; mailto: opens a mail composer, tel:
            // opens the dialer with the number filled in, and any other scheme is offered to
            // whatever app handles ACTION_VIEW. When no app can handle it, the exception is
            // swallowed and nothing happens.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                    return false;
                } else if (url.startsWith("mailto:")) {
                    try {
                        getContext().startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // Do nothing
                    }
                } else if (url.startsWith("tel:")) {
                    try {
                        getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // Do nothing
                    }
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        getContext().startActivity(intent);
                    } catch (Exception e) {
                        // Do nothing
                    }
                }

                return true;
            }
        });
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(client);
    }

    /**
     * Bridge object exposed to page scripts. Its Handler is bound to the thread that constructs
     * it, which is the thread running init, so posted work runs there rather than on the
     * background thread that script calls arrive on.
     */
    public class JavascriptInterface {
        private Handler handler = new Handler();

        /**
         * Called from script as exec.postMessage(name, data). data must be a JSON object string,
         * otherwise the JSONObject constructor throws JSONException back to the bridge call.
         */
        @android.webkit.JavascriptInterface
        public void postMessage(String name, String data) throws JSONException
        {
            JSONObject jobj = new JSONObject(data);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    final Container_after_login_acivity context = ((Container_after_login_acivity) getContext());
                }
            });
        }
    }
}
