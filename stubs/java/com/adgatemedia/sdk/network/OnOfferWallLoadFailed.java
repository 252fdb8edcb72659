// Stand-in for the AdGate Media SDK's OnOfferWallLoadFailed (not served by any registry).
package com.adgatemedia.sdk.network;

public interface OnOfferWallLoadFailed {

    void onOfferWallLoadFailed(String message);
}
