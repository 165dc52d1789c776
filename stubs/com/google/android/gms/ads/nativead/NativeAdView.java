/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, not served by any registry): only
 * the members the app calls. Holds a native ad's views; a tap on its call-to-action view is
 * reported to the ad's AdListener as a click.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View callToActionView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        if (callToActionView != null) callToActionView.setOnClickListener(v -> ad.recordClick());
        // Counts an impression at once, where the real SDK waits until the view is on screen.
        ad.recordImpression();
    }
}
