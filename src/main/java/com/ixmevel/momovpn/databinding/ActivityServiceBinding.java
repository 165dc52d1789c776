/*
 * Abstract binding that exposes a back image, an ok button and a list view, all fixed in the
 * constructor.
 */
package com.ixmevel.momovpn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityServiceBinding extends ViewDataBinding {
    public final ImageView back;
    public final Button ok;
    public final RecyclerView recyclerView;

    /**
     * Arguments come in the order back, ok, recyclerView; the concrete binding passes slots 1, 3
     * and 2 in that order.
     */
    public ActivityServiceBinding(View view, ImageView imageView, Button button, RecyclerView recyclerView2) {
        super(null, view, 0);
        this.back = imageView;
        this.ok = button;
        this.recyclerView = recyclerView2;
    }
}
