// Stand-in for Google Play services' SafetyNet (play-services-safetynet is kept off the class
// path: reCAPTCHA is a host service): hands out the stand-in client.
package com.google.android.gms.safetynet;

import android.app.Activity;
import android.content.Context;

public final class SafetyNet {

    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient();
    }
}
