/*
 * Base binding for a wifi list row: exposes the row's root layout and a @Bindable WifiInfo, and
 * reserves one observed-field slot for its implementation.
 */
package com.ixmevel.momovpn.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixmevel.momovpn.bean.WifiInfo;

public abstract class  ItemLayoutWifiBinding extends ViewDataBinding  {
    @Bindable
    public WifiInfo wifiInfo;
    public final LinearLayout rootLayout;

    public ItemLayoutWifiBinding(View _root, LinearLayout rootLayout) {
        super(null, _root, 1);
        this.rootLayout = rootLayout;
    }
}
