// Stand-in for the ayeT-Studios publisher SDK's AyetSdk (vendor repository only, not served by any
// registry): the SDK is never initialized here, so its offer wall never opens.
package com.ayetstudios.publishersdk;

import android.app.Application;

public final class AyetSdk {

    private AyetSdk() {
    }

    public static boolean isInitialized() {
        return false;
    }

    public static void showOfferwall(Application application, String adSlot) {
    }
}
