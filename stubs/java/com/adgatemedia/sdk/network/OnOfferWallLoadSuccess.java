// Stand-in for the AdGate Media SDK's OnOfferWallLoadSuccess (not served by any registry).
package com.adgatemedia.sdk.network;

public interface OnOfferWallLoadSuccess {

    void onOfferWallLoadSuccess();
}
