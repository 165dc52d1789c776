/*
 * Integer ID constants for the app's drawable resources, such as backgrounds for buttons, check
 * boxes and rounded or stroked shapes, referenced by field name.
 */
package com.ixmevel.momovpn;

public final class R$drawable {
    public static final int bg_btn = 2131165301;
    public static final int bg_check_box = 2131165302;
    public static final int bg_hide_check = 2131165303;
    public static final int bg_main = 2131165304;
    public static final int bg_radius_10dp = 2131165305;
    public static final int bg_radius_15dp = 2131165306;
    public static final int bg_radius_stroke_12dp = 2131165307;
    public static final int bg_round = 2131165308;
    public static final int bg_round_br = 2131165309;
    public static final int bg_round_stroke = 2131165310;
    public static final int bg_speed = 2131165311;

    /**
     * The private constructor means the class is never instantiated; only its static fields are
     * used.
     */
    private R$drawable() {
    }
}
