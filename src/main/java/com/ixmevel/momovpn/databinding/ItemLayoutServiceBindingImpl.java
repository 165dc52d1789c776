/*
 * Renders one server row from a VpnItemInfo: remote icon, name, checked or unchecked mark, and a
 * ping icon hidden while the delay is 0. setVariable() with id 1 stores the item, observes it in
 * slot 0 and sets bit 0x1. onFieldChange() sets the same bit when the item reports a change, and
 * executeBindings() re-reads every getter when bit 0x1 or the first-bind bit 0x8 is set.
 */
package com.ixmevel.momovpn.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.blankj.utilcode.util.ResourceUtils;
import com.ixmevel.momovpn.bean.VpnItemInfo;
import com.ixmevel.momovpn.utils.ViewAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stablevpn.momoproxy.R;

public class ItemLayoutServiceBindingImpl extends ItemLayoutServiceBinding {
    /**
     * Bits: 0x1 item set or changed, 0x8 first bind. executeBindings() acts on mask 0x9; 0x10 to 0x80 only mark
     * branches inside executeBindings().
     */
    public long dirtyFlags = -1L;

    public ItemLayoutServiceBindingImpl(View root) {
        // A null id map means all five views are found through their binding tags, at indexes 0 to
        // 4; the constructor then clears those tags.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, null));
    }
    private ItemLayoutServiceBindingImpl(View root, Object[] bindings) {
        super(root, (RoundedImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[3]
            );
        this.icon.setTag(null);
        this.checkIcon.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        this.pingIcon.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Only the first-bind bit, inside mask 0x9, so the first pass writes every view.
                this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Drops any other pending bits; 0x8 alone makes the next pass rebuild the whole row.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        VpnItemInfo changedItem = (VpnItemInfo) object;
        // Only fieldId 0, a whole-item notification, sets bit 0x1 and returns true so the base
        // class schedules a rebind; other ids and slots return false.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 2 and 5 are accepted and cast to Boolean, then dropped; a non-Boolean value throws
        // ClassCastException at the cast.
        if (2 == variableId) {
            Boolean value = (Boolean) variable;
        }
        else if (5 == variableId) {
            Boolean value = (Boolean) variable;
        }
        else if (1 == variableId) {
            VpnItemInfo newItem = (VpnItemInfo) variable;
            // Slot 0 is pointed at the new item before it is stored; onFieldChange() treats a slot 0 change as
            // bit 0x1.
            updateRegistration(0, newItem);
            this.item = newItem;
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized(this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null item gives an empty name and url, the unchecked mark, ping resource 0 and a
        // hidden ping icon.
        VpnItemInfo currentItem = this.item;
        long changed = localDirtyFlags & 0x9L;
        String imageUrl = null;
        int pingVisibility = 0;
        String nodeName;
        Drawable checkDrawable;
        Drawable pingDrawable;
        if (changed != 0) {
            int delay;
            int pingIconRes;
            boolean isSelect;
            if (currentItem != null) {
                delay = currentItem.getDelay();
                pingIconRes = currentItem.getPingIcon();
                isSelect = currentItem.isSelect();
                nodeName = currentItem.getNodeName();
                imageUrl = currentItem.getB04();
            }
            else {
                imageUrl = null;
                nodeName = null;
                delay = 0;
                pingIconRes = 0;
                isSelect = false;
            }
            if (changed != 0) {
                // The bits ORed here and at the delay test stay local and are not read again.
                localDirtyFlags |= isSelect ? 0x20L : 0x10L;
            }
            // Example: delay 0 sets pingVisibility to INVISIBLE; delay 120 keeps its start value
            // 0, which is View.VISIBLE.
            boolean noDelay = delay == 0;
            pingDrawable = ResourceUtils.getDrawable(pingIconRes);
            // isSelect picks the mark: true gives ic_checked, false gives ic_check.
            int checkRes = isSelect ? R.mipmap.ic_checked : R.mipmap.ic_check;
            if ((localDirtyFlags & 0x9L) != 0) {
                localDirtyFlags |= noDelay ? 0x80L : 0x40L;
            }
            // The ping icon is hidden until a delay has been measured.
            if (noDelay) {
                pingVisibility = View.INVISIBLE;
            }
            checkDrawable = ResourceUtils.getDrawable(checkRes);
        }
        else {
            pingDrawable = null;
            checkDrawable = null;
            nodeName = null;
        }
        // Views are written only when bit 0x1 or 0x8 was set; the drawables are loaded fresh on
        // each pass.
        if ((localDirtyFlags & 0x9L) != 0) {
            ViewAdapter.setImageUri(this.icon, imageUrl, R.mipmap.ic_auto);
            this.checkIcon.setImageDrawable(checkDrawable);
            TextViewBindingAdapter.setText(this.nameText, nodeName);
            this.pingIcon.setImageDrawable(pingDrawable);
            this.pingIcon.setVisibility(pingVisibility);
        }
    }
}
