/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, not served by any registry): only
 * the members the app calls. A plain native ad made from its ad unit id: its texts name the unit
 * and its icon is a solid colour taken from the unit id.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public final class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction = "Open";
    private final Image icon;
    private final AdListener adListener;
    private final ResponseInfo responseInfo = new ResponseInfo();
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    public NativeAd(String adUnitId, AdListener adListener) {
        this.adListener = adListener;
        // Headline, body and icon are made from the unit id, where real native ads take them from
        // the ad response.
        headline = "Ad " + adUnitId.substring(adUnitId.lastIndexOf('/') + 1);
        body = "A plain ad for ad unit " + adUnitId;
        int color = 0xFF000000 | (adUnitId.hashCode() & 0xFFFFFF);
        icon = new Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(color);
            }
        };
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /** A destroyed ad reports nothing more. */
    public void destroy() {
        destroyed = true;
    }

    /** Shown in a NativeAdView: one impression; a stand-in ad earns nothing. */
    void recordImpression() {
        if (destroyed) return;
        if (adListener != null) adListener.onAdImpression();
        // Always reports a zero value, where the real SDK reports the impression's estimated
        // earnings.
        if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(0, "USD", 0));
    }

    void recordClick() {
        if (!destroyed && adListener != null) adListener.onAdClicked();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
