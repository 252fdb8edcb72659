// Stand-in for the OfferToro SDK's OffersInit (not served by any registry): no ad service is
// reachable, so the offer wall is never loaded and showing it does nothing.
package com.offertoro.sdk;

import android.app.Activity;

public final class OffersInit {

    private static final OffersInit INSTANCE = new OffersInit();

    private OffersInit() {
    }

    public static OffersInit getInstance() {
        return INSTANCE;
    }

    public void create(Activity activity) {
    }

    public void showOfferWall(Activity activity) {
    }
}
