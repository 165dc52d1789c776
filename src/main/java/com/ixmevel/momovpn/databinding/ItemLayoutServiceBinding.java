/*
 * Base binding for one server list row: holds the icon, check mark, name, ping icon and row
 * layout, plus the @Bindable VpnItemInfo that the implementation renders.
 */
package com.ixmevel.momovpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixmevel.momovpn.bean.VpnItemInfo;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class  ItemLayoutServiceBinding extends ViewDataBinding  {
    /**
     * Set by setVariable() with id 1 in the implementation.
     */
    @Bindable
    public VpnItemInfo item;
    public final RoundedImageView icon;
    public final ImageView checkIcon;
    public final TextView nameText;
    public final LinearLayout rootLayout;
    public final ImageView pingIcon;

    public ItemLayoutServiceBinding(View _root, RoundedImageView icon, ImageView checkIcon, TextView nameText, LinearLayout rootLayout, ImageView pingIcon) {
        // One observed-field slot, which the implementation points at the current item.
        super(null, _root, 1);
        this.icon = icon;
        this.checkIcon = checkIcon;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
        this.pingIcon = pingIcon;
    }
}
