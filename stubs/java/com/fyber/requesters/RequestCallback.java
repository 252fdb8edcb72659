// Stand-in for the Fyber (Digital Turbine) SDK's RequestCallback (not served by any registry):
// the outcome of an ad request.
package com.fyber.requesters;

import android.content.Intent;

import com.fyber.ads.AdFormat;

public interface RequestCallback {

    void onAdAvailable(Intent intent);

    void onAdNotAvailable(AdFormat adFormat);

    void onRequestError(RequestError requestError);
}
