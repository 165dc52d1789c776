/*
 * Abstract binding for a layout whose root is a DrawerLayout holding two FrameLayout containers.
 * The references are fixed in the constructor and exposed as final fields.
 */
package com.ixmevel.momovpn.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final FrameLayout container;
    /**
     * In the concrete binding this is slot 0 of the view array, the root itself.
     */
    public final DrawerLayout drawer;
    public final FrameLayout mineContainer;

    public ActivityMainBinding(View view, FrameLayout frameLayout, DrawerLayout drawerLayout, FrameLayout frameLayout2) {
        super(null, view, 0);
        this.container = frameLayout;
        this.drawer = drawerLayout;
        this.mineContainer = frameLayout2;
    }
}
