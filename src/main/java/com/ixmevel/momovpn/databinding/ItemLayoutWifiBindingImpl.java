/*
 * Binds one WifiInfo to a list-row layout: it shows the network name and signal icon, the signal
 * text, a progress bar, and a connected or disconnected label. Setting the variable or a change
 * notification from the registered WifiInfo marks bit 1 dirty, while construction and
 * invalidateAll mark bit 4. Either way the framework later calls executeBindings, which reads and
 * clears the flags under the lock and then pushes the values into the seven child views.
 */
package com.ixmevel.momovpn.databinding;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.blankj.utilcode.util.Utils;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixmevel.momovpn.bean.WifiInfo;
import com.ixmevel.momovpn.utils.ViewAdapter;
import com.stablevpn.momoproxy.R;

public class ItemLayoutWifiBindingImpl extends ItemLayoutWifiBinding {
    /**
     * Bitmask of pending work: bit 1 means wifiInfo changed and bit 4 means a full rebind. It
     * starts at -1 only until the constructor sets it to 4.
     */
    public long dirtyFlags = -1;
    public final ImageView ivSignal;
    public final TextView tvWifiName;
    public final TextView tvConnected;
    public final TextView tvDisconnected;
    public final TextView tvSignal;
    public final TextView tvSignalStr;
    public final LinearProgressIndicator signalProgress;

    public ItemLayoutWifiBindingImpl(View view) {
        // Eight slots hold the root LinearLayout at index 0 and the seven child views at indices 1
        // to 7, which the private constructor casts in that order.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, null));
    }

    private ItemLayoutWifiBindingImpl(View view, Object[] bindings) {
        super(view, (LinearLayout) bindings[0]);
        this.ivSignal = (ImageView) bindings[1];
        this.ivSignal.setTag(null);
        this.tvWifiName = (TextView) bindings[2];
        this.tvWifiName.setTag(null);
        this.tvConnected = (TextView) bindings[3];
        this.tvConnected.setTag(null);
        this.tvDisconnected = (TextView) bindings[4];
        this.tvDisconnected.setTag(null);
        this.tvSignal = (TextView) bindings[5];
        this.tvSignal.setTag(null);
        this.tvSignalStr = (TextView) bindings[6];
        this.tvSignalStr.setTag(null);
        this.signalProgress = (LinearProgressIndicator) bindings[7];
        this.signalProgress.setTag(null);
        this.rootLayout.setTag(null);
        // Registers this instance on the root view, so the data-binding lookup for that view
        // returns this binding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 makes the first executeBindings fill every view and also apply the one-time
            // indicator colour.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String wifiName;
        int connectedVisibility;
        int nameColor;
        String signal;
        String signalStr;
        long dirty;
        int progress;
        Drawable icon;
        int disconnectedVisibility;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WifiInfo wifiInfo = this.wifiInfo;
        // 5 is 1|4, so the views are recomputed either when wifiInfo was replaced or notified, or
        // on a full invalidate.
        long infoChanged = dirty & 5;
        if (infoChanged != 0) {
            boolean isConnected;
            if (wifiInfo != null) {
                icon = wifiInfo.signalIcon();
                progress = wifiInfo.getProgress();
                signalStr = wifiInfo.getSignalStr();
                isConnected = wifiInfo.isConnected();
                signal = wifiInfo.getSignal();
                wifiName = wifiInfo.getWifiName();
            } else {
                // A null wifiInfo blanks the text and icon, sets progress to 0 and treats the row
                // as disconnected.
                icon = null;
                wifiName = null;
                signalStr = null;
                signal = null;
                progress = 0;
                isConnected = false;
            }
            if (infoChanged != 0) {
                long withVisibility;
                long withColor;
                if (isConnected) {
                    withVisibility = dirty | 64;
                    withColor = 256;
                } else {
                    withVisibility = dirty | 32;
                    withColor = 128;
                }
                dirty = withVisibility | withColor;
            }
            boolean notConnected = !isConnected;
            // 0 is View.VISIBLE and 8 is View.GONE. For a connected network this shows
            // tvConnected, hides tvDisconnected and colours the name with color01D197.
            connectedVisibility = isConnected ? 0 : 8;
            int colorRes = isConnected ? R.color.color01D197 : R.color.color333333;
            if ((dirty & 5) != 0) {
                dirty |= notConnected ? 16 : 8;
            }
            disconnectedVisibility = notConnected ? 0 : 8;
            Application app = Utils.getApp();
            // The colour is resolved through the application context from Utils.getApp rather than
            // the row's own context.
            nameColor = ContextCompat.getColor(app, colorRes);
        } else {
            signalStr = null;
            signal = null;
            icon = null;
            progress = 0;
            nameColor = 0;
            connectedVisibility = 0;
            disconnectedVisibility = 0;
            wifiName = null;
        }
        if ((dirty & 5) != 0) {
            this.ivSignal.setImageDrawable(icon);
            TextViewBindingAdapter.setText(this.tvWifiName, wifiName);
            this.tvWifiName.setTextColor(nameColor);
            this.tvConnected.setVisibility(connectedVisibility);
            this.tvDisconnected.setVisibility(disconnectedVisibility);
            TextViewBindingAdapter.setText(this.tvSignal, signal);
            TextViewBindingAdapter.setText(this.tvSignalStr, signalStr);
            this.signalProgress.setProgress(progress);
        }
        // The indicator colour is constant, so it is set only on a full rebind (bit 4) and not on
        // every wifiInfo change.
        if ((dirty & 4) != 0) {
            LinearProgressIndicator linearProgressIndicator = this.signalProgress;
            Application app = Utils.getApp();
            ViewAdapter.setIndicatorColor(linearProgressIndicator, ContextCompat.getColor(app, R.color.color01D197));
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only bit 4 still passes the (dirty & 5) checks, so every view is refreshed
            // as well.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the WifiInfo registered in setVariable. Any other id is not handled and
        // returns false.
        if (localFieldId != 0) {
            return false;
        }
        WifiInfo info = (WifiInfo) object;
        // Only field id 0 marks the row dirty. Notifications for other property ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 7 is accepted so the caller sees success, but its Boolean is not stored or
        // bound.
        if (7 == variableId) {
            Boolean flag = (Boolean) value;
            return true;
        } else if (1 != variableId) {
            return false;
        } else {
            WifiInfo wifiInfo = (WifiInfo) value;
            // Registering before the field is assigned moves change observation to the new object
            // under local id 0, which onFieldChange then handles.
            updateRegistration(0, wifiInfo);
            this.wifiInfo = wifiInfo;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
    }
}
