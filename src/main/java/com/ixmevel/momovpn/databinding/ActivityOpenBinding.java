/*
 * Abstract binding that exposes one view, a linear progress indicator that is set once in the
 * constructor.
 */
package com.ixmevel.momovpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ActivityOpenBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the concrete binding's view array.
     */
    public final LinearProgressIndicator progress;

    public ActivityOpenBinding(View view, LinearProgressIndicator linearProgressIndicator) {
        super(null, view, 0);
        this.progress = linearProgressIndicator;
    }
}
