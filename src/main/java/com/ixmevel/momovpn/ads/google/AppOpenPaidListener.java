package com.ixmevel.momovpn.ads.google;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Passes each paid event for its AppOpenAd, together with its OpAdGG, to
 * OpAdGG.reportPaidEvent. Both fields are fixed at construction.
 */
public final class AppOpenPaidListener implements OnPaidEventListener {
    public final AppOpenAd appOpenAd;
    public final OpAdGG opAd;

    public AppOpenPaidListener(OpAdGG opAdGG, AppOpenAd appOpenAd) {
        this.appOpenAd = appOpenAd;
        this.opAd = opAdGG;
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        OpAdGG.reportPaidEvent(appOpenAd, opAd, adValue);
    }
}
