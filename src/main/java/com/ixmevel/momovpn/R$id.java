/*
 * Integer ID constants for the views declared in the app's layouts, used with findViewById or view
 * binding to reach a view by name. Each constant is a distinct value, so two fields never resolve
 * to the same view. The fields fall into groups for ads, VPN connection, speed testing, Wi-Fi
 * scanning and navigation.
 */
package com.ixmevel.momovpn;

public final class R$id {
    /**
     * Confirm keeps its capital initial. It is a view ID, separate from the string resource
     * confirm in R$string.
     */
    public static final int Confirm = 2131230724;
    /**
     * adLayout and ad_layout are two different IDs with different values, so code written for one
     * will not find a view tagged with the other.
     */
    public static final int adLayout = 2131230797;
    public static final int ad_layout = 2131230798;
    public static final int agreement = 2131230802;
    public static final int back = 2131230820;
    public static final int circular_progress = 2131230859;
    public static final int click_anim = 2131230862;
    public static final int close = 2131230866;
    public static final int connect_btn = 2131230882;
    public static final int container = 2131230884;
    public static final int cta = 2131230893;
    public static final int delay = 2131230905;
    public static final int download = 2131230922;
    public static final int drawer = 2131230931;
    public static final int flag = 2131230960;
    public static final int hide_switch = 2131230979;
    public static final int icon = 2131230986;
    public static final int imageView = 2131230993;
    /**
     * The numeric suffixes on imageView5, imageView9 and similar fields are part of the names only
     * and carry no order.
     */
    public static final int imageView5 = 2131230994;
    public static final int imageView9 = 2131230995;
    public static final int ip1 = 2131231006;
    public static final int ip2 = 2131231007;
    public static final int item_layout = 2131231009;
    public static final int layout = 2131231015;
    public static final int linearLayout = 2131231024;
    public static final int linearLayout3 = 2131231025;
    public static final int location = 2131231028;
    public static final int logo = 2131231029;
    public static final int lottieAnimationView = 2131231030;
    public static final int lottieAnimationView2 = 2131231031;
    public static final int lottieAnimationView3 = 2131231032;
    public static final int mine = 2131231093;
    public static final int mine_container = 2131231094;
    /**
     * native_ad_view is the view that holds a native ad, as distinct from adLayout and ad_layout.
     */
    public static final int native_ad_view = 2131231128;
    public static final int node_layout = 2131231142;
    public static final int ok = 2131231150;
    public static final int ping = 2131231172;
    public static final int primary = 2131231176;
    public static final int privacy = 2131231177;
    public static final int progress = 2131231178;
    public static final int reconnect = 2131231184;
    public static final int relativeLayout = 2131231186;
    public static final int restart = 2131231188;
    public static final int rv = 2131231198;
    public static final int secondary = 2131231219;
    public static final int speed = 2131231242;
    public static final int speed_btn = 2131231243;
    public static final int speed_layout = 2131231244;
    public static final int speed_test = 2131231245;
    public static final int textView2 = 2131231293;
    public static final int textView3 = 2131231294;
    public static final int textView5 = 2131231295;
    public static final int textView6 = 2131231296;
    public static final int textView7 = 2131231297;
    public static final int textView8 = 2131231298;
    /**
     * turn_on is a view ID and is unrelated to the turn_on_wifi string in R$string.
     */
    public static final int turn_on = 2131231328;
    public static final int upload = 2131231334;
    public static final int wifi = 2131231351;
    public static final int wifi_count = 2131231352;
    public static final int wifi_info_layout = 2131231353;
    public static final int wifi_layout = 2131231354;
    public static final int wifi_name = 2131231355;
    public static final int wifi_pwd = 2131231356;

    /**
     * The private constructor means the class is never instantiated; only its static fields are
     * used.
     */
    private R$id() {
    }
}
