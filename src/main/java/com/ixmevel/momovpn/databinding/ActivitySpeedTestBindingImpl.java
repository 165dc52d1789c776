/*
 * Binds a ConstraintLayout root and one image view with no variables. The constructor maps the two
 * slots, tags the root with this binding, sets one pending bit and schedules a rebind.
 * executeBindings only resets that bit.
 */
package com.ixmevel.momovpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.stablevpn.momoproxy.R;

public class ActivitySpeedTestBindingImpl extends ActivitySpeedTestBinding {
    public static final SparseIntArray viewIds;
    /**
     * Guarded by the object's lock in every method that touches it.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // imageView9 takes slot 1; the root takes slot 0.
        sparseIntArray.put(R.id.imageView9, 1);
    }

    public ActivitySpeedTestBindingImpl(View view) {
        // 2 slots: the root and the image view.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewIds));
    }

    private ActivitySpeedTestBindingImpl(View view, Object[] views) {
        super(view);
        ImageView imageView9 = (ImageView) views[1];
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        // Stores this binding on the root under the data-binding tag.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Stays pending until executeBindings() zeroes it; hasPendingBindings() reports it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view changes here; the flags just return to 0.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks one pending bit and schedules a pass.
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
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts any id and ignores the value.
        return true;
    }
}
