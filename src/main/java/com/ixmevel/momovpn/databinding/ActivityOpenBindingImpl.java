/*
 * Binds a ConstraintLayout root that holds one progress indicator and takes no variables. The
 * constructor maps the views, passes the indicator up to the base class, sets one pending bit and
 * schedules a rebind. executeBindings only clears that bit.
 */
package com.ixmevel.momovpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.stablevpn.momoproxy.R;

public class ActivityOpenBindingImpl extends ActivityOpenBinding {
    /**
     * R.id.progress maps to slot 1; slot 0 is the root.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.progress, 1);
    }

    public ActivityOpenBindingImpl(View view) {
        // 2 slots: the root and the progress indicator.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewIds));
    }

    private ActivityOpenBindingImpl(View view, Object[] views) {
        // The indicator becomes the base class's progress field before any flag is set.
        super(view, (LinearProgressIndicator) views[1]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Marks work as pending, so hasPendingBindings() returns true until executeBindings() resets the flags to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to any view; this only ends the pending state.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the same single bit as the constructor, then schedules another pass.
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
        // No observables are registered, so this always returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts any variable id and ignores the value.
        return true;
    }
}
