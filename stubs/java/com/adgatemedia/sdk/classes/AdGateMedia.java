// Stand-in for the AdGate Media SDK's AdGateMedia (vendor AAR only, not served by any registry):
// no ad service is reachable, so loading the offer wall always fails (posted to the main thread)
// and showing it does nothing.
package com.adgatemedia.sdk.classes;

import android.content.Context;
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

    private AdGateMedia() {
    }

    public static AdGateMedia getInstance() {
        return INSTANCE;
    }

    public void loadOfferWall(Context context, String wallCode, String userId, HashMap<String, String> subIds,
                              OnOfferWallLoadSuccess onSuccess, final OnOfferWallLoadFailed onFailed) {
        new Handler(Looper.getMainLooper()).post(
                () -> onFailed.onOfferWallLoadFailed("No AdGate Media offer wall in this build"));
    }

    /** Nothing was loaded, so there is no wall to show or close. */
    public void showOfferWall(Context context, OnOfferWallClosed onClosed) {
    }
}
