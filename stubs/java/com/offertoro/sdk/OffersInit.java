// Stand-in for the OfferToro SDK's OffersInit (not served by any registry): no ad service is
// reachable, so create only keeps the user's id; showing the offer wall then starts its screen
// (action com.offertoro.sdk.OFFER_WALL, extra "userId"). Before create it shows nothing.
package com.offertoro.sdk;

import android.app.Activity;
import android.content.Intent;

public final class OffersInit {

    private static final OffersInit INSTANCE = new OffersInit();

    private String userId;

    private OffersInit() {
    }

    public static OffersInit getInstance() {
        return INSTANCE;
    }

    /** The stand-in reaches no ad service, so the app's id and secret key are not kept. */
    public void create(Activity activity, String appId, String secretKey, String userId) {
        this.userId = userId;
    }

    public void showOfferWall(Activity activity) {
        if (userId != null) activity.startActivity(new Intent("com.offertoro.sdk.OFFER_WALL").putExtra("userId", userId));
    }
}
