/*
 * Abstract binding for a layout that exposes no view fields and no bindable variables.
 */
package com.ixmevel.momovpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySpeedTestBinding extends ViewDataBinding {
    public ActivitySpeedTestBinding(View view) {
        super(null, view, 0);
    }
}
