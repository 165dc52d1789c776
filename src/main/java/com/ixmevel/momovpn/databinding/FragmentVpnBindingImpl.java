/*
 * Fills the VPN fragment's node icon, node name, state icon and state text from the view model's
 * node LiveData. setVariable() stores the view model and sets bit 0x4; executeBindings() then
 * observes getNode() in slot 1 and the VpnItemInfo it holds in slot 0. A new LiveData value or a
 * change reported by the item reaches onFieldChange() and sets bit 0x2 or 0x1 for the next pass.
 * The state icon depends only on whether the item's state is CONNECTED.
 */
package com.ixmevel.momovpn.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ResourceUtils;
import com.ixmevel.momovpn.ads.NativeAdLayout;
import com.ixmevel.momovpn.bean.VpnItemInfo;
import com.ixmevel.momovpn.utils.ViewAdapter;
import com.ixmevel.momovpn.viewmodel.VpnViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.stablevpn.momoproxy.R;

import org.strongswan.android.logic.VpnStateService;

public class FragmentVpnBindingImpl extends FragmentVpnBinding {

    /**
     * Views at indexes 5 to 13 of the 14-slot array are found by these ids; indexes 0 to 4 are the
     * root and the four views executeBindings() updates, whose tags the constructor clears.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.mine, 5);
        viewIds.put(R.id.node_layout, 6);
        viewIds.put(R.id.imageView5, 7);
        viewIds.put(R.id.circular_progress, 8);
        viewIds.put(R.id.click_anim, 9);
        viewIds.put(R.id.item_layout, 10);
        viewIds.put(R.id.speed_test, 11);
        viewIds.put(R.id.wifi, 12);
        viewIds.put(R.id.ad_layout, 13);
    }
    /**
     * Bits: 0x1 item changed, 0x2 node LiveData changed, 0x4 viewModel set, 0x8 first bind. executeBindings()
     * acts on mask 0xf; 0x10 and 0x20 only record the connected branch.
     */
    public long dirtyFlags = -1L;

    public FragmentVpnBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 14, null, viewIds));
    }
    private FragmentVpnBindingImpl(View root, Object[] bindings) {
        super(root, (NativeAdLayout) bindings[13]
            , (CircularProgressBar) bindings[8]
            , (LottieAnimationView) bindings[9]
            , (ImageView) bindings[3]
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[12]
            );
        ImageView centerImage = (ImageView) bindings[7];
        LinearLayout itemLayout = (LinearLayout) bindings[10];
        this.stateIcon.setTag(null);
        this.nodeIcon.setTag(null);
        this.nodeNameText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.stateText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Only the first-bind bit, inside mask 0xf, so the first pass fills all four
                // views.
                this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Resets to the first-bind bit alone, which already makes executeBindings() recompute
            // everything.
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

    // Field 0 is the selected node item, field 1 the node LiveData.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            MutableLiveData node = (MutableLiveData) object;
            return onNodeChanged(fieldId);
        }
        VpnItemInfo item = (VpnItemInfo) object;
        // Only fieldId 0, a whole-item notification, sets bit 0x1, and returning true lets the
        // base class schedule the rebind. Any other field id returns false, so single-property
        // notifications do not refresh the views.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    /**
     * Handles slot 1: fieldId 0, the LiveData value change, sets bit 0x2 and returns true; other
     * ids return false.
     */
    public final boolean onNodeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 8 is accepted; it stores the view model and sets bit 0x4, and executeBindings()
        // registers its LiveData. Other ids return false.
        if (8 == variableId) {
            this.viewModel = (VpnViewModel) variable;
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(8);
            requestRebind();
            variableSet = true;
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
            // Snapshot and clear under the lock, so changes arriving during executeBindings() set fresh bits for
            // the next pass.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VpnViewModel model = this.viewModel;
        long changed = localDirtyFlags & 0xfL;
        // These defaults matter only when no bit in 0xf is set, and then no view is written.
        int stateStr = 0;
        Drawable stateDrawable = null;
        VpnStateService.State state = null;
        String imageUrl;
        String nodeName;
        if (changed != 0) {
            LiveData node;
            if (model != null) {
                node = model.getNode();
            }
            else {
                node = null;
            }
            // Re-registering on each pass follows a replaced LiveData; with no view model, null is
            // passed and the old observer is dropped.
            updateLiveDataRegistration(1, node);
            VpnItemInfo item;
            if (node != null) {
                item = (VpnItemInfo) node.getValue();
            }
            else {
                item = null;
            }
            // Slot 0 holds the VpnItemInfo itself; onFieldChange() maps a change on it to bit 0x1, and a null
            // item leaves slot 0 empty.
            updateRegistration(0, item);
            if (item != null) {
                nodeName = item.getNodeName();
                state = item.getState();
                imageUrl = item.getB04();
                stateStr = item.getStateStr();
            }
            else {
                // No item yet: shown as not connected, like its ic_disconnect icon below.
                stateStr = R.string.not_connected;
                nodeName = null;
                imageUrl = null;
            }
            // A null item leaves state null, so it falls to the disconnected icon; any state other
            // than CONNECTED does the same.
            boolean isConnect = state == VpnStateService.State.CONNECTED;
            if (changed != 0) {
                // These bits stay local and are not read again.
                localDirtyFlags |= isConnect ? 0x20L : 0x10L;
            }
            stateDrawable = ResourceUtils.getDrawable(isConnect ? R.mipmap.ic_connected : R.mipmap.ic_disconnect);
        }
        else {
            nodeName = null;
            imageUrl = null;
        }
        if ((localDirtyFlags & 0xfL) != 0) {
            this.stateIcon.setImageDrawable(stateDrawable);
            // imageUrl is null when there is no item; R.mipmap.ic_auto is passed with it to
            // ViewAdapter.
            ViewAdapter.setImageUri(this.nodeIcon, imageUrl, R.mipmap.ic_auto);
            TextViewBindingAdapter.setText(this.nodeNameText, nodeName);
            // setText(int) takes stateStr as a string resource id, such as R.string.not_connected
            // when there is no item.
            this.stateText.setText(stateStr);
        }
    }
}
