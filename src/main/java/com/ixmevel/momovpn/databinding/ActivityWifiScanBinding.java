package com.ixmevel.momovpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Passes 0 field slots: the Impl's onFieldChange() ignores every field change.
 */
public abstract class  ActivityWifiScanBinding extends ViewDataBinding  {

    public ActivityWifiScanBinding(View _root) {
        super(null, _root, 0);
    }
}
