/*
 * Sends a click in one of two ways, chosen by action. It passes the clicked view to
 * BaseFragment.handleViewClick or to SpeedCompleteActivity.onSpeedTestClick, along with the
 * target.
 */
package com.ixmevel.momovpn.base;

import android.view.View;

import com.ixmevel.momovpn.ui.SpeedCompleteActivity;

public final class BaseClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public BaseClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 requires target to be a BaseFragment. Any other value requires a
        // SpeedCompleteActivity, or the cast fails.
        switch (this.action) {
            case 0:
                BaseFragment.handleViewClick((BaseFragment) this.target, view);
                return;
            default:
                SpeedCompleteActivity.onSpeedTestClick((SpeedCompleteActivity) this.target, view);
                return;
        }
    }
}
