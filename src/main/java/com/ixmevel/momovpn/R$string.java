/*
 * Integer ID constants for the app's string resources. Each is passed to getString or to a view's
 * setText to obtain the text, instead of writing it inline. The list covers user-facing labels and
 * messages along with project and API configuration entries stored as strings.
 */
package com.ixmevel.momovpn;

public final class R$string {
    /**
     * agreement here is a string ID. R$id.agreement is a separate view ID with a different value.
     */
    public static final int agreement = 2131755035;
    public static final int app_name = 2131755037;
    public static final int app_name2 = 2131755038;
    public static final int cancel = 2131755046;
    public static final int confirm = 2131755092;
    public static final int connected = 2131755093;
    public static final int connection_failed = 2131755094;
    public static final int connection_succeeded = 2131755095;
    /**
     * Entries from default_web_client_id through google_storage_bucket, plus project_id, are
     * configuration strings, not labels.
     */
    public static final int default_web_client_id = 2131755097;
    public static final int disconnected = 2131755100;
    public static final int download_mbps = 2131755101;
    public static final int enable_location = 2131755102;
    public static final int enter_the_password = 2131755103;
    public static final int external_ip = 2131755115;
    public static final int free_servers = 2131755121;
    public static final int gcm_defaultSenderId = 2131755122;
    public static final int get_nearby_wifi_now = 2131755123;
    public static final int google_api_key = 2131755124;
    public static final int google_app_id = 2131755125;
    public static final int google_crash_reporting_api_key = 2131755126;
    public static final int google_storage_bucket = 2131755127;
    public static final int internal_ip = 2131755130;
    public static final int loading_servers_for_you = 2131755141;
    public static final int location_is_not_turned_on = 2131755142;
    /**
     * no_connected and not_connected are two distinct strings with separate IDs, so changing one
     * does not affect the other.
     */
    public static final int no_connected = 2131755243;
    public static final int not_connected = 2131755244;
    public static final int ok = 2131755255;
    public static final int ping = 2131755263;
    public static final int privacy_policy = 2131755264;
    public static final int project_id = 2131755265;
    public static final int pwd_larger = 2131755266;
    public static final int reconnect = 2131755267;
    public static final int restart = 2131755269;
    public static final int results_page = 2131755270;
    public static final int run_a_speed_test_on_your_phone_now = 2131755272;
    public static final int searching = 2131755281;
    public static final int speed_test = 2131755282;
    public static final int start = 2131755292;
    public static final int testing = 2131755298;
    public static final int try_again = 2131755299;
    public static final int try_now = 2131755300;
    public static final int turn_on_wifi = 2131755301;
    public static final int upload_mbps = 2131755302;
    public static final int vpn_service_list = 2131755303;
    public static final int wifi_is_not_turned_on = 2131755305;
    public static final int wifi_nearby = 2131755306;
    public static final int wonderful_moments_presented = 2131755307;

    /**
     * The private constructor means the class is never instantiated; only its static fields are
     * used.
     */
    private R$string() {
    }
}
