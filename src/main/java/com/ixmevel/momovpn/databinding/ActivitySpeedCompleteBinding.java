/*
 * Abstract binding for a speed-result layout: it exposes a native ad container, a back image, a
 * button and five text views for download, upload, delay and two IP values. All of them are set
 * once in the constructor.
 */
package com.ixmevel.momovpn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixmevel.momovpn.ads.NativeAdLayout;

public abstract class ActivitySpeedCompleteBinding extends ViewDataBinding {
    public final NativeAdLayout adLayout;
    public final ImageView back;
    public final TextView delay;
    public final TextView download;
    public final TextView ip1;
    public final TextView ip2;
    public final Button speedButton;
    public final TextView upload;

    /**
     * After the view, the parameters are adLayout, back, delay, download, ip1, ip2, speedButton
     * and upload. Since five of them are TextViews, swapping two still compiles, so callers must
     * keep this order.
     */
    public ActivitySpeedCompleteBinding(View view, NativeAdLayout nativeAdLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, Button button, TextView textView5) {
        super(null, view, 0);
        this.adLayout = nativeAdLayout;
        this.back = imageView;
        this.delay = textView;
        this.download = textView2;
        this.ip1 = textView3;
        this.ip2 = textView4;
        this.speedButton = button;
        this.upload = textView5;
    }
}
