package com.ixmevel.momovpn.ads.google;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Forwards each paid event for one interstitial, together with its InterAdGG, to
 * InterAdGG.reportPaidEvent. Both fields are fixed at construction.
 */
public final class InterAdPaidListener implements OnPaidEventListener {
    public final InterstitialAd interstitialAd;
    public final InterAdGG interAd;

    public InterAdPaidListener(InterAdGG interAdGG, InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
        this.interAd = interAdGG;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        InterAdGG.reportPaidEvent(interstitialAd, interAd, adValue);
    }
}
