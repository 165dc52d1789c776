/*
 * Wraps a call on a BaseActivity as a Runnable so it can be posted for later. kind 0 shows the
 * SpeedTestActivity result, and any other value runs WifiActivity.runDeferred. The activity must
 * match the chosen branch, or the cast throws ClassCastException.
 */
package com.ixmevel.momovpn.ui;

import com.ixmevel.momovpn.base.BaseActivity;

public final class DeferredActivityAction implements Runnable {
    public final int kind;
    public final BaseActivity activity;

    public DeferredActivityAction(BaseActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SpeedTestActivity.showResult((SpeedTestActivity) activity);
                return;
            default:
                WifiActivity.runDeferred((WifiActivity) activity);
                return;
        }
    }
}
