/*
 * Binds the wifi scan layout, which has no variables and observes nothing. Its only state is the
 * first-bind bit in dirtyFlags, set by the constructor and invalidateAll() and cleared by
 * executeBindings(); no view is ever updated.
 */
package com.ixmevel.momovpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.stablevpn.momoproxy.R;

public class ActivityWifiScanBindingImpl extends ActivityWifiScanBinding {

    /**
     * The image is found by this id and stored at index 1 of the 2-slot array; index 0 is the
     * ConstraintLayout root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.imageView9, 1);
    }
    public long dirtyFlags = -1L;

    public ActivityWifiScanBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIds));
    }
    private ActivityWifiScanBindingImpl(View root, Object[] bindings) {
        super(root);
        ImageView scanImage = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // The only bit is the first bind. With nothing bound, executeBindings() just clears it, and hasPendingBindings()
                // then returns false.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field slots are registered, so there is nothing to mark dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is reported as accepted, yet no value is stored or bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
