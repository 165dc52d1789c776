/*
 * Binds the menu fragment layout with no variables or observed data. The constructor finds the
 * logo and privacy views by id, gives the privacy row to the base class and sets the first-bind
 * bit. invalidateAll() sets that bit again, and executeBindings() clears it without touching any
 * view.
 */
package com.ixmevel.momovpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.stablevpn.momoproxy.R;

public class FragmentMenuBindingImpl extends FragmentMenuBinding {

    /**
     * Index 1 is the logo and index 2 the privacy row in the 3-slot array; index 0 is the root
     * LinearLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.logo, 1);
        viewIds.put(R.id.privacy, 2);
    }

    public long dirtyFlags = -1L;

    public FragmentMenuBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIds));
    }

    private FragmentMenuBindingImpl(View root, Object[] bindings) {
        super(root, (LinearLayout) bindings[2]);
        ImageView logo = (ImageView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // The sole bit is the first bind. With nothing bound, executeBindings() only clears it, so hasPendingBindings()
            // becomes false.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change dirties this binding.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id counts as accepted; the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
