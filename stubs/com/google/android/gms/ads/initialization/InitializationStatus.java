/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads, not served by any registry): only
 * the members the app calls. The state of each mediation adapter by name.
 */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    /**
     * Real values are AdapterStatus objects.
     */
    Map<String, Object> getAdapterStatusMap();
}
