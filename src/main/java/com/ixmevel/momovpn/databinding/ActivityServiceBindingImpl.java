/*
 * Binds a LinearLayout root that holds a back image, a RecyclerView list and an ok button, with no
 * variables. The constructor maps the four slots, hands the three children to the base class, sets
 * one pending bit and schedules a rebind. executeBindings then only clears that bit.
 */
package com.ixmevel.momovpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stablevpn.momoproxy.R;

public class ActivityServiceBindingImpl extends ActivityServiceBinding {
    public static final SparseIntArray viewIds;
    /**
     * Read and written only under the object's lock: 1 while work is pending, 0 once
     * executeBindings has run.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.back, 1);
        // R.id.rv fills slot 2, which becomes the recyclerView field.
        sparseIntArray.put(R.id.rv, 2);
        sparseIntArray.put(R.id.ok, 3);
    }

    public ActivityServiceBindingImpl(View view) {
        // 4 slots: the root plus back, rv and ok.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIds));
    }

    private ActivityServiceBindingImpl(View view, Object[] views) {
        // The slots are passed out of numeric order, 1 to back, 3 to ok and 2 to recyclerView, to
        // match the base constructor's parameters.
        super(view, (ImageView) views[1], (Button) views[3], (RecyclerView) views[2]);
        this.dirtyFlags = -1;
        ((LinearLayout) views[0]).setTag(null);
        // Stores this binding on the root view under the data-binding tag.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Set under the same lock as executeBindings() and hasPendingBindings(), which clear and read it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No views are updated; only the pending state ends.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the bit again so hasPendingBindings returns true until the next pass.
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
        // No observable fields are used, so this never requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id without keeping the value.
        return true;
    }
}
