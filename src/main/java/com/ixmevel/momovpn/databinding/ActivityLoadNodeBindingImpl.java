package com.ixmevel.momovpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R$id;

import com.airbnb.lottie.LottieAnimationView;
import com.stablevpn.momoproxy.R;

public class ActivityLoadNodeBindingImpl extends ActivityLoadNodeBinding {
    /**
     * Maps view ids to slots in the views array; slot 0 is the root, so mapped slots start at 1.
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
        // 3 must stay above the highest slot in viewIds, because the constructor reads views[2].
        this(view, ViewDataBinding.f(view, 3, viewIds));
    }

    private ActivityLoadNodeBindingImpl(View view, Object[] views) {
        super(view);
        TextView agreement = (TextView) views[2];
        LottieAnimationView lottieAnimationView = (LottieAnimationView) views[1];
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(R$id.dataBinding, this);
        // -1 sets every bit; it is narrowed to 1 here under the same lock that a() and d() use.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        i();
    }

    @Override
    public final void a() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean g(int i, int i2, Object obj) {
        return false;
    }

    /**
     * Accepts any variable id without storing the value.
     */
    @Override
    public final boolean k(int i, Object obj) {
        return true;
    }
}
