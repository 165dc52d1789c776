/*
 * Integer ID constants for the app's XML resources: backup, data-extraction and network-security
 * configuration.
 */
package com.ixmevel.momovpn;

public final class R$xml {
    public static final int backup_rules = 2131951616;
    public static final int data_extraction_rules = 2131951617;
    public static final int network_security_config = 2131951620;

    private R$xml() {
    }
}
