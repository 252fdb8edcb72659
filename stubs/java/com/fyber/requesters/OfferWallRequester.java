// Stand-in for the Fyber (Digital Turbine) SDK's OfferWallRequester (not served by any registry):
// no ad service is reachable, so there is nothing to fetch: once the SDK is started (Fyber.start)
// a request answers with the intent of the wall's screen (action com.fyber.OFFER_WALL, extra
// "userId": the session's user), before that "not available" (posted to the main thread).
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fyber.Fyber;
import com.fyber.ads.AdFormat;

public class OfferWallRequester {

    private final RequestCallback callback;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    public void request(Context context) {
        String userId = Fyber.userId();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (userId == null) callback.onAdNotAvailable(AdFormat.OFFER_WALL);
            else callback.onAdAvailable(new Intent("com.fyber.OFFER_WALL").putExtra("userId", userId));
        });
    }
}
