/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, not served by any registry): only
 * the members the app calls. It has no network and no mediation adapters: initialising completes
 * at once, and every load fills with a plain local ad unless a test sets failLoads.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    /** Test switch: while true, every load fails with code 3 (no fill). */
    public static volatile boolean failLoads = false;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Completes at once, empty adapter map; the real SDK calls back later.
        listener.onInitializationComplete(Collections::emptyMap);
    }
}
