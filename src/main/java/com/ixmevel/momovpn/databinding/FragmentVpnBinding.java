/*
 * Holds the VPN fragment's view references and its @Bindable VpnViewModel for the generated
 * subclass to fill. The two observed-field slots it reserves are used by the implementation for
 * the selected VpnItemInfo and for the node LiveData holding it.
 */
package com.ixmevel.momovpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixmevel.momovpn.ads.NativeAdLayout;
import com.ixmevel.momovpn.viewmodel.VpnViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class  FragmentVpnBinding extends ViewDataBinding  {
    /**
     * Set through setVariable() with id 8 in the implementation, which reads getNode() from it on
     * each pass; null shows the not-connected state.
     */
    @Bindable
    public VpnViewModel viewModel;
    public final NativeAdLayout adLayout;
    public final CircularProgressBar circularProgress;
    public final LottieAnimationView clickAnim;
    public final ImageView stateIcon;
    public final RoundedImageView nodeIcon;
    public final TextView nodeNameText;
    public final ImageView mine;
    public final LinearLayout nodeLayout;
    public final LinearLayout speedTest;
    public final TextView stateText;
    public final LinearLayout wifi;

    public FragmentVpnBinding(View _root, NativeAdLayout adLayout, CircularProgressBar circularProgress, LottieAnimationView clickAnim, ImageView stateIcon, RoundedImageView nodeIcon, TextView nodeNameText, ImageView mine, LinearLayout nodeLayout, LinearLayout speedTest, TextView stateText, LinearLayout wifi) {
        // Slot count 2 sizes the registrations: slot 0 for the item, slot 1 for the LiveData.
        super(null, _root, 2);
        this.adLayout = adLayout;
        this.circularProgress = circularProgress;
        this.clickAnim = clickAnim;
        this.stateIcon = stateIcon;
        this.nodeIcon = nodeIcon;
        this.nodeNameText = nodeNameText;
        this.mine = mine;
        this.nodeLayout = nodeLayout;
        this.speedTest = speedTest;
        this.stateText = stateText;
        this.wifi = wifi;
    }
}
