package com.ixmevel.momovpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Passes 0 field slots: the Impl's g() ignores every field change.
 */
public abstract class  ActivityWifiScanBinding extends ViewDataBinding  {

    public ActivityWifiScanBinding(View _root) {
        super(0, _root, null);
    }
}
