/*
 * Defers one of two UI actions as a Runnable. kind 0 tells a WifiScanActivity that loading
 * finished, and any other value opens the MainActivity drawer from its start edge. The stored
 * activity must be of the type its branch casts to.
 */
package com.ixmevel.momovpn.ui;

import android.view.Gravity;

import com.ixmevel.momovpn.base.BaseActivity;

public final class DeferredScanAction implements Runnable {
    public final int kind;
    public final BaseActivity activity;

    public DeferredScanAction(BaseActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((WifiScanActivity) activity).loadFinished();
                return;
            default:
                ((MainActivity) activity).getBinding().drawer.openDrawer(Gravity.START);
                return;
        }
    }
}
