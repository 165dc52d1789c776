package com.ixmevel.momovpn.ui;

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
        int kind = this.kind;
        BaseActivity activity = this.activity;
        switch (kind) {
            case 0:
                WifiScanActivity$startLoad$1.a((WifiScanActivity) activity);
                return;
            default:
                MainActivity.openDrawer((MainActivity) activity);
                return;
        }
    }
}
