// Stand-in for the ayeT-Studios publisher SDK's AyetSdk (vendor repository only, not served by any
// registry): the SDK is never initialized here.
package com.ayetstudios.publishersdk;

public final class AyetSdk {

    private AyetSdk() {
    }

    public static boolean isInitialized() {
        return false;
    }
}
