/*
 * Binds a ConstraintLayout root, a LinearLayout section and nine child views, with no variables.
 * The constructor fills a ten-slot array through mapBindings, passes eight of the views to the
 * base class, sets one pending bit and schedules a rebind. executeBindings only clears that bit.
 */
package com.ixmevel.momovpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixmevel.momovpn.ads.NativeAdLayout;
import com.stablevpn.momoproxy.R;

public class ActivitySpeedCompleteBindingImpl extends ActivitySpeedCompleteBinding {
    /**
     * Slot indexes 1 to 9 follow the put order below; slot 0 is the root.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.linearLayout3, 1);
        sparseIntArray.put(R.id.back, 2);
        sparseIntArray.put(R.id.download, 3);
        sparseIntArray.put(R.id.upload, 4);
        sparseIntArray.put(R.id.delay, 5);
        sparseIntArray.put(R.id.ip1, 6);
        sparseIntArray.put(R.id.ip2, 7);
        sparseIntArray.put(R.id.speed_btn, 8);
        sparseIntArray.put(R.id.ad_layout, 9);
    }

    public ActivitySpeedCompleteBindingImpl(View view) {
        // 10 slots, so the highest mapped index, 9 (ad_layout), fits.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, viewIds));
    }

    private ActivitySpeedCompleteBindingImpl(View view, Object[] views) {
        // Traced through viewIds: slot 9 goes to adLayout, 2 to back, 5 to delay, 3 to download, 6
        // to ip1, 7 to ip2, 8 to speedButton and 4 to upload.
        super(view, (NativeAdLayout) views[9], (ImageView) views[2], (TextView) views[5], (TextView) views[3], (TextView) views[6], (TextView) views[7], (Button) views[8], (TextView) views[4]);
        LinearLayout linearLayout3 = (LinearLayout) views[1];
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        // Tags the root with this binding so it can later be found from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Leaves one pending bit, so hasPendingBindings() stays true until executeBindings() clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The whole pass: the text views are left as the layout or the caller set them.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets one bit again and schedules a pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observables are registered, so this returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }
}
