/*
 * AdLayout lists the attribute IDs that view reads. AdLayout_radius, 0, indexes R$attr.radius
 * within it.
 */
package com.ixmevel.momovpn;

public final class R$styleable {
    public static final int AdLayout_radius = 0;
    public static final int[] AdLayout = {2130903994};

    private R$styleable() {
    }
}
