package com.ixmevel.momovpn.databinding;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.Utils;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixmevel.momovpn.bean.WifiInfo;
import com.ixmevel.momovpn.utils.ViewAdapter;
import com.stablevpn.momoproxy.R;

import u.a_2;

public class ItemLayoutWifiBindingImpl extends ItemLayoutWifiBinding {
    public long dirtyFlags = -1;
    public final ImageView ivSignal;
    public final TextView tvWifiName;
    public final TextView tvConnected;
    public final TextView tvDisconnected;
    public final TextView tvSignal;
    public final TextView tvSignalStr;
    public final LinearProgressIndicator signalProgress;

    public ItemLayoutWifiBindingImpl(View view) {
        Object[] bindings = ViewDataBinding.f(view, 8, null);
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
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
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
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WifiInfo wifiInfo = this.wifiInfo;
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
            connectedVisibility = isConnected ? 0 : 8;
            int colorRes = isConnected ? R.color.color01D197 : R.color.color333333;
            if ((dirty & 5) != 0) {
                dirty |= notConnected ? 16 : 8;
            }
            disconnectedVisibility = notConnected ? 0 : 8;
            Application app = Utils.getApp();
            Object lock = a_2.a;
            nameColor = a_2.d_2.a(app, colorRes);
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
            g0.a_2.a(this.tvWifiName, wifiName);
            this.tvWifiName.setTextColor(nameColor);
            this.tvConnected.setVisibility(connectedVisibility);
            this.tvDisconnected.setVisibility(disconnectedVisibility);
            g0.a_2.a(this.tvSignal, signal);
            g0.a_2.a(this.tvSignalStr, signalStr);
            this.signalProgress.setProgress(progress);
        }
        if ((dirty & 4) != 0) {
            LinearProgressIndicator linearProgressIndicator = this.signalProgress;
            Application app = Utils.getApp();
            Object lock = a_2.a;
            ViewAdapter.setIndicatorColor(linearProgressIndicator, a_2.d_2.a(app, R.color.color01D197));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean g(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        WifiInfo info = (WifiInfo) object;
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
        if (7 == variableId) {
            Boolean flag = (Boolean) value;
            return true;
        } else if (1 != variableId) {
            return false;
        } else {
            WifiInfo wifiInfo = (WifiInfo) value;
            l(0, wifiInfo, ViewDataBinding.p);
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
