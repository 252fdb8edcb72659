// Stand-in for Google Play services' SafetyNetClient (play-services-safetynet is kept off the
// class path: reCAPTCHA is a host service): every reCAPTCHA check passes at once with a made-up
// token (the stand-in backend accepts any non-empty token).
package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class SafetyNetClient {

    SafetyNetClient() {
    }

    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse(siteKey + "." + UUID.randomUUID()));
    }
}
