// Stand-in for the AdGem SDK's AdGem (not served by any registry): no ad service is reachable, so
// there is nothing to load and the offer wall is ready at once; showing it starts the wall's screen
// (action com.adgem.android.OFFER_WALL) for the player set in the metadata (extra "userId"). No
// callback is ever called.
package com.adgem.android;

import android.content.Context;
import android.content.Intent;

public final class AdGem {

    private static final AdGem INSTANCE = new AdGem();

    private PlayerMetadata metadata;

    private AdGem() {
    }

    public static AdGem get() {
        return INSTANCE;
    }

    public void setPlayerMetaData(PlayerMetadata metadata) {
        this.metadata = metadata;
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
        return true;
    }

    public void showOfferWall(Context context) {
        context.startActivity(new Intent("com.adgem.android.OFFER_WALL").putExtra("userId", metadata == null ? null : metadata.id));
    }
}
