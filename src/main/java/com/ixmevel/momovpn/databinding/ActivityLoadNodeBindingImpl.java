/*
 * Binds a layout with an animation view and a text view but no variables, so binding work only
 * tracks a dirty flag. The constructor collects the views through mapBindings, tags the root with
 * this binding, sets one pending bit and schedules a rebind. executeBindings then only clears the
 * flag, and invalidateAll sets it again.
 */
package com.ixmevel.momovpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.stablevpn.momoproxy.R;

public class ActivityLoadNodeBindingImpl extends ActivityLoadNodeBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills: slots 1 and 2 here, with
     * slot 0 read as the root ConstraintLayout in the constructor.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.lottieAnimationView, 1);
        sparseIntArray.put(R.id.agreement, 2);
    }

    public ActivityLoadNodeBindingImpl(View view) {
        // 3 is the array size: the root plus the two mapped views.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIds));
    }

    private ActivityLoadNodeBindingImpl(View view, Object[] views) {
        super(view);
        TextView agreement = (TextView) views[2];
        LottieAnimationView lottieAnimationView = (LottieAnimationView) views[1];
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        // Stores this binding on the root under the data-binding tag, so it can be looked up later
        // from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // -1 sets every bit; it is narrowed to 1 here under the same lock that executeBindings() and hasPendingBindings() use.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Asks the base class to schedule executeBindings, which here only clears the flag.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated; resetting to 0 is what makes hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Sets the same single bit as the constructor and schedules another pass.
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
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every variable id and value without storing anything.
        return true;
    }
}
