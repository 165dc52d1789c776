/*
 * Wraps one object and serves it through two callback interfaces: an OkHttp event listener factory
 * and an ads paid-event listener that forwards revenue together with the wrapped ad.
 */
package com.ixmevel.momovpn.bean;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import okhttp3.Call;
import okhttp3.EventListener;

public final class AdPaidEventAdapter implements OnPaidEventListener, EventListener.Factory {
    /**
     * Must be an EventListener when used as a factory and an InterstitialAd when used for paid
     * events, or the casts below throw.
     */
    public final Object delegate;

    public AdPaidEventAdapter(Object obj) {
        this.delegate = obj;
    }

    @Override
    public final EventListener create(Call call) {
        return (EventListener) this.delegate;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdLoadBean.reportPaidAdRevenue((InterstitialAd) this.delegate, adValue);
    }
}
