// Stand-in for the Fyber (Digital Turbine) SDK's User (not served by any registry): privacy
// settings for ad requests. The stand-in sends no requests, so the values are not kept.
package com.fyber.user;

import android.content.Context;

public final class User {

    private User() {
    }

    public static void setGdprConsent(boolean consent, Context context) {
    }

    public static void setIabUsPrivacyString(String privacyString, Context context) {
    }
}
