// Stand-in for the AdGem SDK's OfferWallCallback (not served by any registry): offer wall events.
package com.adgem.android;

public interface OfferWallCallback {

    void onOfferWallStateChanged(int state);

    void onOfferWallReward(int amount);

    void onOfferWallClosed();
}
