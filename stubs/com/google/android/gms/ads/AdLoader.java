/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, not served by any registry): only
 * the members the app calls. Loads a plain native ad for its ad unit, delivered on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    /**
     * Makes no network request and ignores the request. On the next main-looper turn it either
     * fails with code 3, when MobileAds.failLoads is set, or hands over a NativeAd built here. The
     * library loads ads from the network.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (MobileAds.failLoads) {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(3, "No fill.", null));
                return;
            }
            NativeAd nativeAd = new NativeAd(adUnitId, adListener);
            if (nativeAdListener != null) nativeAdListener.onNativeAdLoaded(nativeAd);
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
