// Stand-in for the Kochava tracker SDK's ConsentStatusChangeListener (not served by any registry):
// told on the main thread when the consent state changes.
package com.kochava.base;

public interface ConsentStatusChangeListener {

    void onConsentStatusChange();
}
