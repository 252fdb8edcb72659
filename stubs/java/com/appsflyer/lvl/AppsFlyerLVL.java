// Stand-in for AppsFlyer's license-verification add-on (com.appsflyer.lvl, not served by any registry),
// which the AppsFlyer SDK calls when it logs an event: Play's licensing service can't be reached here,
// so every check fails.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("The licensing service is not available"));
    }
}
