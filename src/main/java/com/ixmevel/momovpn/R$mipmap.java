/*
 * Integer ID constants for the app's mipmap images, such as backgrounds, icons and signal-strength
 * levels, referenced by field name when setting an image or background.
 */
package com.ixmevel.momovpn;

public final class R$mipmap {
    public static final int bg_ad = 2131558400;
    public static final int bg_anim_speed = 2131558401;
    public static final int bg_anim_wifi = 2131558402;
    /**
     * bg_main here is a mipmap ID with its own value, separate from R$drawable.bg_main, so the two
     * are not interchangeable even though they share a name.
     */
    public static final int bg_main = 2131558403;
    public static final int bg_menu = 2131558404;
    public static final int bg_open = 2131558405;
    public static final int bg_wifi = 2131558406;
    public static final int ic_auto = 2131558407;
    public static final int ic_back = 2131558408;
    public static final int ic_check = 2131558409;
    public static final int ic_checked = 2131558410;
    public static final int ic_connected = 2131558411;
    public static final int ic_disconnect = 2131558412;
    public static final int ic_download2 = 2131558413;
    public static final int ic_hide = 2131558414;
    public static final int ic_logo = 2131558415;
    public static final int ic_logo2 = 2131558416;
    public static final int ic_menu = 2131558417;
    public static final int ic_more = 2131558418;
    public static final int ic_privacy_policy = 2131558419;
    public static final int ic_speed = 2131558420;
    public static final int ic_upload2 = 2131558421;
    public static final int ic_view = 2131558422;
    public static final int ic_vpn_fail = 2131558423;
    /**
     * The four ic_vpn_signal fields have consecutive values from 1 to 4, but their names are what
     * identify each signal level.
     */
    public static final int ic_vpn_signal_1 = 2131558424;
    public static final int ic_vpn_signal_2 = 2131558425;
    public static final int ic_vpn_signal_3 = 2131558426;
    public static final int ic_vpn_signal_4 = 2131558427;
    public static final int ic_vpn_success = 2131558428;
    public static final int ic_wifi = 2131558429;
    public static final int ic_wifi2 = 2131558430;
    public static final int ic_wifi_signal = 2131558431;
    public static final int ic_wifi_signal_success = 2131558432;

    /**
     * The private constructor means the class is never instantiated; only its static fields are
     * used.
     */
    private R$mipmap() {
    }
}
