/*
 * Integer ID constants for the app's color resources, one per named color, so code can refer to
 * each color by field name.
 */
package com.ixmevel.momovpn;

public final class R$color {
    public static final int black = 2131034145;
    public static final int color01D197 = 2131034162;
    public static final int color333333 = 2131034163;
    public static final int colorFEAE25 = 2131034164;
    public static final int purple_200 = 2131034746;
    public static final int purple_500 = 2131034747;
    public static final int purple_700 = 2131034748;
    public static final int teal_200 = 2131034762;
    public static final int teal_700 = 2131034763;
    public static final int white = 2131034767;

    /**
     * The private constructor means the class is never instantiated; only its static fields are
     * used.
     */
    private R$color() {
    }
}
