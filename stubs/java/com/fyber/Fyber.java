// Stand-in for the Fyber (Digital Turbine) SDK's Fyber (not served by any registry): starts the
// SDK's session for the app's user; OfferWallRequester's walls are for that user.
package com.fyber;

import android.app.Activity;

public final class Fyber {

    private static String sessionUserId;

    private String userId;

    private Fyber() {
    }

    /** The stand-in reaches no ad service, so the app id is not kept. */
    public static Fyber with(String appId, Activity activity) {
        return new Fyber();
    }

    public Fyber withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public void start() {
        sessionUserId = userId;
    }

    /** The started session's user id, null before start (for OfferWallRequester). */
    public static String userId() {
        return sessionUserId;
    }
}
