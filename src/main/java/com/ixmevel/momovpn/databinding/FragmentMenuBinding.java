/*
 * Base binding for the menu fragment: exposes only the privacy row and registers no observed-field
 * slots.
 */
package com.ixmevel.momovpn.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class  FragmentMenuBinding extends ViewDataBinding  {

    public final LinearLayout privacy;

    public FragmentMenuBinding(View _root, LinearLayout privacy) {
        super(null, _root, 0);
        this.privacy = privacy;
    }
}
