/*
 * Integer ID constants for the app's custom attributes, here only radius.
 */
package com.ixmevel.momovpn;

public final class R$attr {
    public static final int radius = 2130903994;

    private R$attr() {
    }
}
