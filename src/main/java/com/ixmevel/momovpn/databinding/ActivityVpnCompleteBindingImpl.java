/*
 * Binds two Boolean variables, failed and connected, to a status icon, a status text with its
 * colour, and the visibility of an action button. Each setter stores its value, sets a dirty bit
 * under the object's lock, notifies property listeners and schedules a rebind. executeBindings
 * then takes and clears the bits and updates only the views those bits affect. A null variable
 * counts as false, and failed wins over connected when the text is chosen.
 */
package com.ixmevel.momovpn.databinding;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.Utils;
import com.ixmevel.momovpn.ads.NativeAdLayout;
import com.stablevpn.momoproxy.R;

public class ActivityVpnCompleteBindingImpl extends ActivityVpnCompleteBinding {
    /**
     * Slots 0 to 3 are not in this table; the constructor reads them as the root, status icon,
     * status text and action button, the views whose tags it clears.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.relativeLayout, 4);
        sparseIntArray.put(R.id.back, 5);
        sparseIntArray.put(R.id.wifi_layout, 6);
        sparseIntArray.put(R.id.lottieAnimationView2, 7);
        sparseIntArray.put(R.id.textView5, 8);
        sparseIntArray.put(R.id.textView6, 9);
        sparseIntArray.put(R.id.wifi, 10);
        sparseIntArray.put(R.id.speed_layout, 11);
        sparseIntArray.put(R.id.lottieAnimationView3, 12);
        sparseIntArray.put(R.id.textView7, 13);
        sparseIntArray.put(R.id.textView8, 14);
        sparseIntArray.put(R.id.speed, 15);
        sparseIntArray.put(R.id.adLayout, 16);
    }

    public ActivityVpnCompleteBindingImpl(View view) {
        // 17 slots, so the highest mapped index, 16 (adLayout), fits.
        this(view, ViewDataBinding.mapBindings(null, view, 17, null, viewIds));
    }

    private ActivityVpnCompleteBindingImpl(View view, Object[] views) {
        // Traced: slot 16 is adLayout, 5 backButton, 1 imageView, 0 rootLayout, 3 button, 15
        // lottieAnimationView3, 11 speedLayout, 2 statusText, 10 imageView3 and 6 wifiLayout.
        super(view, (NativeAdLayout) views[16], (FrameLayout) views[5], (ImageView) views[1], (LinearLayout) views[0], (Button) views[3], (LottieAnimationView) views[15], (FrameLayout) views[11], (TextView) views[2], (LottieAnimationView) views[10], (FrameLayout) views[6]);
        ImageView wifiAnimationView = (ImageView) views[7];
        ImageView speedAnimationView = (ImageView) views[12];
        RelativeLayout relativeLayout = (RelativeLayout) views[4];
        TextView textView5 = (TextView) views[8];
        TextView textView6 = (TextView) views[9];
        TextView textView7 = (TextView) views[13];
        TextView textView8 = (TextView) views[14];
        // -1 sets every bit until the synchronized block below narrows it to 4.
        this.dirtyFlags = -1;
        // imageView, button and statusText are the views that executeBindings() updates.
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.statusText.setTag(null);
        // Attaches this binding to the root view under the data-binding tag.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 4 is the full-rebind bit, so the first executeBindings() pass sets the icon, colour, visibility
            // and text.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Dirty bits: 1 = failed changed, 2 = connected changed, 4 = full rebind.
        long flags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // pass sets a bit for the next pass and is not lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean failedValue = this.failed;
        Boolean connectedValue = this.connected;
        boolean isFailed;
        int buttonVisibility;
        int textColor;
        Drawable icon;
        // 7 covers all three input bits; if none is set, every value falls to its default and no
        // view is touched.
        if ((flags & 7L) != 0L) {
            // A null failed value is treated as false.
            if (failedValue == null) {
                isFailed = false;
            } else {
                isFailed = failedValue;
            }
            // Mask 5 means failed changed or a full rebind; only these cases change the icon, the
            // colour and the button.
            if ((flags & 5L) != 0L) {
                long branchFlags;
                long extraFlag;
                if (isFailed) {
                    // The branch bits added here stay in the local copy only, because dirtyFlags
                    // was already cleared under the lock.
                    branchFlags = flags | 16L | 64L;
                    extraFlag = 256L;
                } else {
                    branchFlags = flags | 8L | 32L;
                    extraFlag = 128L;
                }
                flags = branchFlags | extraFlag;
            }
            if ((flags & 7L) != 0L) {
                if (isFailed) {
                    // 512 marks the not-failed case and is what lets the connected value be read
                    // below.
                    flags |= 1024L;
                } else {
                    flags |= 512L;
                }
            }
            if ((flags & 5L) != 0L) {
                // 0 is View.VISIBLE and 8 is View.GONE, so the button shows only when failed is
                // true.
                buttonVisibility = isFailed ? 0 : 8;
                int colorRes = isFailed ? R.color.colorFEAE25 : R.color.color01D197;
                int iconRes = isFailed ? R.mipmap.ic_vpn_fail : R.mipmap.ic_vpn_success;
                // The colour and drawable are resolved from the application context through the
                // utilcode helpers.
                Application application = Utils.getApp();
                textColor = ContextCompat.getColor(application, colorRes);
                icon = ResourceUtils.getDrawable(iconRes);
            } else {
                // These are placeholders for the case where only connected changed; the view block
                // that would use them is skipped because bit 5 is clear.
                icon = null;
                buttonVisibility = 0;
                textColor = 0;
            }
        } else {
            isFailed = false;
            icon = null;
            buttonVisibility = 0;
            textColor = 0;
        }
        // Nonzero only when some input bit was set and failed is false.
        long notFailedFlag = 512L & flags;
        int connectionText;
        if (notFailedFlag != 0L) {
            boolean isConnected;
            // A null connected value counts as false, which gives the disconnected text.
            if (connectedValue == null) {
                isConnected = false;
            } else {
                isConnected = connectedValue;
            }
            if (notFailedFlag != 0L) {
                flags |= isConnected ? 4096L : 2048L;
            }
            connectionText = isConnected ? R.string.connection_succeeded : R.string.disconnected;
        } else {
            connectionText = 0;
        }
        long textFlags = 7L & flags;
        // Example: flags 2 with failed null and connected true gives isFailed false and 512 set,
        // so the text is connection_succeeded, and the icon, colour and button keep their earlier
        // values. Flags 1 with failed true gives connection_failed and the fail icon.
        int statusTextRes = textFlags != 0L ? isFailed ? R.string.connection_failed : connectionText : 0;
        if ((flags & 5L) != 0L) {
            this.imageView.setImageDrawable(icon);
            this.button.setVisibility(buttonVisibility);
            this.statusText.setTextColor(textColor);
        }
        if (textFlags != 0L) {
            // Runs for any of bits 1, 2 or 4, so the text is updated even when only connected
            // changed.
            this.statusText.setText(statusTextRes);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both the 5 and the 7 masks, so the next pass refreshes every
            // bound view.
            this.dirtyFlags = 4;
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
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 4 is failed and id 3 is connected, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (4 == i) {
            // A non-Boolean value fails the cast; null is allowed and is later read as false.
            setFailed((Boolean) obj);
        } else if (3 != i) {
            return false;
        } else {
            setConnected((Boolean) obj);
        }
        return true;
    }

    @Override
    public final void setConnected(Boolean bool) {
        // The field is written before the dirty bit is set, and executeBindings() reads the fields only after
        // taking the flags.
        this.connected = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Property listeners are told before the rebind is scheduled; the views change only when
        // executeBindings runs.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setFailed(Boolean bool) {
        this.failed = bool;
        synchronized (this) {
            // Bit 1 passes the 5 mask, so unlike bit 2 it also refreshes the icon, the colour and
            // the button.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
