// Stand-in for the AdGem SDK's AdGem (not served by any registry): no ad service is reachable, so
// the offer wall is never ready, showing it does nothing and no callback is ever called.
package com.adgem.android;

import android.content.Context;

public final class AdGem {

    private static final AdGem INSTANCE = new AdGem();

    private AdGem() {
    }

    public static AdGem get() {
        return INSTANCE;
    }

    public void setPlayerMetaData(PlayerMetadata metadata) {
    }

    public void registerCallback(AdGemCallback callback) {
    }

    public void unregisterCallback(AdGemCallback callback) {
    }

    public void registerOfferWallCallback(OfferWallCallback callback) {
    }

    public void unregisterOfferWallCallback(OfferWallCallback callback) {
    }

    public boolean isOfferWallReady() {
        return false;
    }

    public void showOfferWall(Context context) {
    }
}
