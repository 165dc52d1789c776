/*
 * Abstract base of the Wi-Fi screen's binding. It holds one final field per view with an id, set
 * once by the constructor, and the bindable viewModel that layout expressions read.
 */
package com.ixmevel.momovpn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmevel.momovpn.ads.NativeAdLayout;
import com.ixmevel.momovpn.viewmodel.WifiViewModel;

/**
 * Holds the views and viewModel for the wifi screen; ActivityWifiBindingImpl fills them through
 * the constructor below and observes the wifi state in field slot 0.
 */
public abstract class  ActivityWifiBinding extends ViewDataBinding  {
    /**
     * Assigned through setVariable from BaseActivity when initVariableId is not zero.
     */
    @Bindable
    public WifiViewModel viewModel;
    public final NativeAdLayout adLayout;
    public final ImageView back;
    public final Button location;
    public final Button restart;
    public final RecyclerView rv;
    public final Button turnOn;
    public final TextView wifiCount;

    public ActivityWifiBinding(View _root, NativeAdLayout adLayout, ImageView back, Button location, Button restart, RecyclerView rv, Button turnOn, TextView wifiCount) {
        // Passes no binding component and one observed-field slot; that count must cover every
        // slot the generated subclass registers.
        super(null, _root, 1);
        this.adLayout = adLayout;
        this.back = back;
        this.location = location;
        this.restart = restart;
        this.rv = rv;
        this.turnOn = turnOn;
        this.wifiCount = wifiCount;
    }
}
