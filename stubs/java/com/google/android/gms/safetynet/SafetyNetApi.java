// Stand-in for Google Play services' SafetyNetApi (play-services-safetynet is kept off the class
// path: reCAPTCHA is a host service): holds the reCAPTCHA result type.
package com.google.android.gms.safetynet;

public final class SafetyNetApi {

    private SafetyNetApi() {
    }

    public static class RecaptchaTokenResponse {

        private final String tokenResult;

        RecaptchaTokenResponse(String tokenResult) {
            this.tokenResult = tokenResult;
        }

        public String getTokenResult() {
            return tokenResult;
        }
    }
}
