// Stand-in for the ayeT-Studios publisher SDK's UserBalanceCallback (vendor repository only, not
// served by any registry): the SDK's balance reports. The app keeps balances on its own server and
// passes none, and the stand-in reports nothing, so none of its methods are here.
package com.ayetstudios.publishersdk.interfaces;

public interface UserBalanceCallback {
}
