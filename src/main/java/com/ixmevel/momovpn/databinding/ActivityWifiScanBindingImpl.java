package com.ixmevel.momovpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.stablevpn.momoproxy.R;

public class ActivityWifiScanBindingImpl extends ActivityWifiScanBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // imageView9 lands in slot 1; the array size 2 in the constructor must stay above it.
        viewIds.put(R.id.imageView9, 1);
    }
    public long dirtyFlags = -1L;

    public ActivityWifiScanBindingImpl(View root) {
        this(root, ViewDataBinding.f(root, 2, viewIds));
    }
    private ActivityWifiScanBindingImpl(View root, Object[] bindings) {
        super(root);
        ImageView scanImage = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // The only bit is the first bind. With nothing bound, a() just clears it, and d()
                // then returns false.
                this.dirtyFlags = 0x1L;
        }
        i();
    }

    @Override
    public final boolean d() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean g(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean k(int variableId, Object variable) {
        // No variables are held here: any id reports true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void a() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
