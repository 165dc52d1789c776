/*
 * Holds the integer ID of the app's one theme, Theme_Momo.
 */
package com.ixmevel.momovpn;

public final class R$style {
    public static final int Theme_Momo = 2131821156;

    private R$style() {
    }
}
