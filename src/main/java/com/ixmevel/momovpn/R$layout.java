/*
 * Integer ID constants for the app's layout files, passed to setContentView or an inflater to
 * build activities, fragments, dialogs and list items.
 */
package com.ixmevel.momovpn;

public final class R$layout {
    public static final int activity_load_node = 2131427356;
    public static final int activity_main = 2131427357;
    public static final int activity_open = 2131427358;
    public static final int activity_service = 2131427359;
    public static final int activity_speed_complete = 2131427360;
    public static final int activity_speed_test = 2131427361;
    public static final int activity_vpn_complete = 2131427362;
    public static final int activity_wifi = 2131427363;
    public static final int activity_wifi_scan = 2131427364;
    /**
     * dialog_connect_wifi inflates a dialog rather than a full screen.
     */
    public static final int dialog_connect_wifi = 2131427389;
    public static final int fragment_menu = 2131427390;
    public static final int fragment_vpn = 2131427391;
    public static final int item_layout_service = 2131427392;
    public static final int item_layout_wifi = 2131427393;
    public static final int layout_native_ad_node = 2131427394;

    /**
     * The private constructor means the class is never instantiated; only its static fields are
     * used.
     */
    private R$layout() {
    }
}
