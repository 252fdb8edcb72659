// Stand-in for AppsFlyer's LVL add-on (com.appsflyer.lvl, not served by any registry), which asks
// Google Play's licensing service about the app. The AppsFlyer SDK links to it when it logs an
// event; a host without Play's licensing service answers with a failure, as this one does.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("Google Play's licensing service is not available on this host"));
    }
}
