// Stand-in for the AdGem SDK's AdGemCallback (not served by any registry): ad and reward events.
package com.adgem.android;

public interface AdGemCallback {

    void onRewardUser(int amount);

    void onRewardedAdStateChanged(int state);

    void onInterstitialAdStateChanged(int state);

    void onOfferWallStateChanged(int state);

    void onRewardedAdComplete();

    void onRewardedAdCancelled();

    void onInterstitialAdClosed();
}
