/*
 * Abstract binding for a layout that exposes an ad container, a back control, a status icon and
 * text, an action button, and two animation sections. It declares two bindable Boolean variables,
 * connected and failed, which concrete bindings set through the abstract setters.
 */
package com.ixmevel.momovpn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixmevel.momovpn.ads.NativeAdLayout;

public abstract class ActivityVpnCompleteBinding extends ViewDataBinding {
    /**
     * Read by the concrete binding when it chooses the status text; null counts as false.
     */
    @Bindable
    public Boolean connected;
    /**
     * Takes precedence over connected for the text, and also drives the icon, text colour and
     * button visibility.
     */
    @Bindable
    public Boolean failed;
    public final NativeAdLayout adLayout;
    public final FrameLayout backButton;
    public final Button button;
    public final LottieAnimationView lottieAnimationView3;
    public final ImageView imageView;
    public final LinearLayout rootLayout;
    public final FrameLayout speedLayout;
    public final TextView statusText;
    public final LottieAnimationView imageView3;
    public final FrameLayout wifiLayout;

    /**
     * Argument to field pairs that differ by name: statusIcon goes to imageView, actionButton to
     * button, speedAnimation to lottieAnimationView3 and wifiAnimation to imageView3.
     */
    public ActivityVpnCompleteBinding(View view, NativeAdLayout adLayout, FrameLayout backButton, ImageView statusIcon, LinearLayout rootLayout, Button actionButton, LottieAnimationView speedAnimation, FrameLayout speedLayout, TextView statusText, LottieAnimationView wifiAnimation, FrameLayout wifiLayout) {
        super(null, view, 0);
        this.adLayout = adLayout;
        this.backButton = backButton;
        this.imageView = statusIcon;
        this.rootLayout = rootLayout;
        this.button = actionButton;
        this.lottieAnimationView3 = speedAnimation;
        this.speedLayout = speedLayout;
        this.statusText = statusText;
        this.imageView3 = wifiAnimation;
        this.wifiLayout = wifiLayout;
    }

    /**
     * The concrete binding stores the value, sets dirty bit 2, notifies listeners and schedules a
     * rebind.
     */
    public abstract void setConnected(Boolean bl);

    /**
     * The concrete binding stores the value and sets dirty bit 1, which leads to a full update of
     * the icon, colour, button and text.
     */
    public abstract void setFailed(Boolean bl);
}
