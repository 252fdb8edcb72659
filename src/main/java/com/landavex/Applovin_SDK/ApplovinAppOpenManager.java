/*
 * Shows a MAX app-open ad when the app process comes to the foreground. Calling AppOpenManager
 * with a Context registers this object as a process lifecycle observer, creates the ad, sets this
 * object as its listener and starts the first load; until that call, appOpenAd and context stay
 * null. Each onStart runs showAdIfReady, which shows a loaded ad or else requests a new load.
 * onAdHidden and onAdDisplayFailed both reload, so a fresh ad can be ready for the next start.
 */
package com.landavex.Applovin_SDK;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;

public class ApplovinAppOpenManager implements LifecycleObserver, MaxAdListener, DefaultLifecycleObserver
{
    private MaxAppOpenAd appOpenAd;
    private Context context;
    public void AppOpenManager(Context context) {

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.context = context;

        appOpenAd = new MaxAppOpenAd("YOUR_AD_UNIT_ID", context);
        appOpenAd.setListener(this);

        appOpenAd.loadAd();
    }

    private void showAdIfReady() {
        // Only show once an ad exists and the SDK is initialized.
        if ( appOpenAd == null || !AppLovinSdk.getInstance( context ).isInitialized() )
            return;

        if ( appOpenAd.isReady() )
        {
            appOpenAd.showAd( "Interstitial" );
        }
        else
        {
            appOpenAd.loadAd();
        }
    }

    @Override
    public void onAdLoaded(final MaxAd ad) { }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) { }

    @Override
    public void onAdDisplayed(final MaxAd ad) { }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) { appOpenAd.loadAd(); }

    @Override
    public void onAdClicked(final MaxAd ad) { }

    @Override
    public void onAdHidden(final MaxAd ad) {
        // AppOpen ad is hidden. Pre-load the next ad.
        appOpenAd.loadAd();
    }
    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // ProcessLifecycleOwner sends onStart when the app as a whole returns to the foreground,
        // not for each activity.
        showAdIfReady();
    }




}
