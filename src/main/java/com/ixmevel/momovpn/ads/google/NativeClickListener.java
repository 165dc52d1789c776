/*
 * Sends a click in one of two ways, chosen by action. It either replays it as a click on a target
 * Button or hands it to BaseActivity.handleViewClick with the clicked view.
 */
package com.ixmevel.momovpn.ads.google;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.ixmevel.momovpn.base.BaseActivity;

public final class NativeClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public NativeClickListener(KeyEvent.Callback callback, int i) {
        this.action = i;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 requires target to be a Button. Any other action requires a BaseActivity, or
        // the cast fails.
        switch (this.action) {
            case 0:
                ((Button) this.target).performClick();
                return;
            default:
                BaseActivity.handleViewClick((BaseActivity) this.target, view);
                return;
        }
    }
}
