/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, not served by any registry): only
 * the members the app calls. Every ad here is filled by this stand-in itself.
 */
package com.google.android.gms.ads;

public final class ResponseInfo {
    /**
     * Fixed; real SDK names the filling adapter.
     */
    private final AdapterResponseInfo loadedAdapterResponseInfo =
            new AdapterResponseInfo("Google Mobile Ads stand-in");

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }
}
