// Stand-in for the AdGate Media SDK's AdGateMedia (vendor AAR only, not served by any registry):
// no ad service is reachable, so there is nothing to load: loading the offer wall succeeds
// (posted to the main thread) and keeps the user's id; showing it then starts the wall's screen
// (action com.adgatemedia.sdk.OFFER_WALL, extra "userId"). The wall is never closed here.
package com.adgatemedia.sdk.classes;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.adgatemedia.sdk.network.OnOfferWallLoadFailed;
import com.adgatemedia.sdk.network.OnOfferWallLoadSuccess;

import java.util.HashMap;

public final class AdGateMedia {

    public interface OnOfferWallClosed {
        void onOfferWallClosed();
    }

    private static final AdGateMedia INSTANCE = new AdGateMedia();

    private String loadedFor;

    private AdGateMedia() {
    }

    public static AdGateMedia getInstance() {
        return INSTANCE;
    }

    public void loadOfferWall(Context context, String wallCode, String userId, HashMap<String, String> subIds,
                              final OnOfferWallLoadSuccess onSuccess, OnOfferWallLoadFailed onFailed) {
        loadedFor = userId;
        new Handler(Looper.getMainLooper()).post(onSuccess::onOfferWallLoadSuccess);
    }

    /** Shows the wall last loaded; before any load there is none to show. */
    public void showOfferWall(Context context, OnOfferWallClosed onClosed) {
        if (loadedFor != null) context.startActivity(new Intent("com.adgatemedia.sdk.OFFER_WALL").putExtra("userId", loadedFor));
    }
}
