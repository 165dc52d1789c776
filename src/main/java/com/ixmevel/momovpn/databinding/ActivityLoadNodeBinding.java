/*
 * Abstract binding for a layout that exposes no view fields and no bindable variables.
 */
package com.ixmevel.momovpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoadNodeBinding extends ViewDataBinding {
    public ActivityLoadNodeBinding(View view) {
        super(null, view, 0);
    }
}
