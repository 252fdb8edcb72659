// Stand-in for the ayeT-Studios publisher SDK's AyetSdk (vendor repository only, not served by any
// registry): no ad service is reachable, so init only keeps the user's id (the external
// identifier) and the SDK counts as initialized; showing the offer wall then starts its screen
// (action com.ayetstudios.publishersdk.OFFER_WALL, extra "userId").
package com.ayetstudios.publishersdk;

import android.app.Application;
import android.content.Intent;

import com.ayetstudios.publishersdk.interfaces.UserBalanceCallback;

public final class AyetSdk {

    private static String externalIdentifier;

    private AyetSdk() {
    }

    public static void init(Application application, String externalIdentifier, UserBalanceCallback callback, String appKey) {
        AyetSdk.externalIdentifier = externalIdentifier;
    }

    public static boolean isInitialized() {
        return externalIdentifier != null;
    }

    public static void showOfferwall(Application application, String adSlot) {
        if (isInitialized()) application.startActivity(new Intent("com.ayetstudios.publishersdk.OFFER_WALL")
                .putExtra("userId", externalIdentifier).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
