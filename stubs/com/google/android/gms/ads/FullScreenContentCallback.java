/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, not served by any registry): only
 * the members the app calls. Events of a full-screen ad's show; each does nothing by default.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
