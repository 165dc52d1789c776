/*
 * Binds a DrawerLayout root and two FrameLayout containers, and accepts a single Integer variable
 * that no view uses. The constructor maps the views, sets the pending bit and schedules a rebind,
 * and executeBindings clears that bit without touching any view.
 */
package com.ixmevel.momovpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.stablevpn.momoproxy.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * Gives container slot 1 and mine_container slot 2; slot 0 is the root, which is passed to the
     * base class as the drawer.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.container, 1);
        sparseIntArray.put(R.id.mine_container, 2);
    }

    public ActivityMainBindingImpl(View view) {
        // 3 slots: the drawer root and the two containers.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIds));
    }

    private ActivityMainBindingImpl(View view, Object[] views) {
        // Slot 1 becomes container, slot 0 becomes drawer and slot 2 becomes mineContainer,
        // matching the base constructor's argument order.
        super(view, (FrameLayout) views[1], (DrawerLayout) views[0], (FrameLayout) views[2]);
        this.dirtyFlags = -1;
        // Clears the root's tag before the data-binding tag is attached to the view below.
        this.drawer.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Starts with a pending bit, so hasPendingBindings() returns true until executeBindings() clears it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole pass, because no view depends on the variable.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses the same bit value, 2, that the constructor sets.
            this.dirtyFlags = 2;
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
        // No observables are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 6 is accepted; any other id returns false, and the value is not stored.
        if (6 != i) {
            return false;
        }
        // The variable is accepted but not bound to any view; only its type is checked.
        Integer value = (Integer) obj;
        return true;
    }
}
