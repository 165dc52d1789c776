/*
 * Wires the wifi activity's views and drives four container visibilities from the view model's
 * wifi state. The constructor maps views into a 12-slot array, hands seven to the base class and
 * schedules a first bind. setVariable() supplies the view model, executeBindings() observes
 * getWifiState() in slot 0 and reads its Integer, and onFieldChange() marks each later value so
 * the next pass recomputes. All three share dirtyFlags under the instance lock: writers OR in
 * bits, and executeBindings() takes and clears them in one step.
 */
package com.ixmevel.momovpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmevel.momovpn.ads.NativeAdLayout;
import com.ixmevel.momovpn.viewmodel.WifiViewModel;
import com.stablevpn.momoproxy.R;

/**
 * Binds the wifi screen to WifiViewModel.getWifiState(); executeBindings() turns the integer state into the
 * visibility of four containers.
 */
public class ActivityWifiBindingImpl extends ActivityWifiBinding {

    /**
     * Views without binding tags are found by these ids and stored at indexes 5 to 11 of the
     * mapped array; indexes 0 to 4, not listed here, are the root and the four containers.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.back, 5);
        viewIds.put(R.id.wifi_count, 6);
        viewIds.put(R.id.restart, 7);
        viewIds.put(R.id.location, 8);
        viewIds.put(R.id.turn_on, 9);
        viewIds.put(R.id.rv, 10);
        viewIds.put(R.id.ad_layout, 11);
    }
    /**
     * Bits: 0x1 wifi state changed, 0x2 viewModel set, 0x4 first bind. executeBindings() acts when any bit in
     * mask 0x7 is set; higher bits only mark branches inside executeBindings().
     */
    public long dirtyFlags = -1L;
    public final LinearLayout listLayout;
    public final LinearLayout locationLayout;
    public final LinearLayout turnOnLayout;
    public final FrameLayout contentFrame;

    public ActivityWifiBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, viewIds));
    }
    /**
     * The id-mapped views go to the base constructor in its parameter order. The containers at
     * indexes 1 to 4 are kept here because only executeBindings() touches them, and their tags are
     * cleared once mapped.
     */
    private ActivityWifiBindingImpl(View root, Object[] bindings) {
        super(root, (NativeAdLayout) bindings[11]
            , (ImageView) bindings[5]
            , (Button) bindings[8]
            , (Button) bindings[7]
            , (RecyclerView) bindings[10]
            , (Button) bindings[9]
            , (TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.listLayout = (LinearLayout) bindings[1];
        this.listLayout.setTag(null);
        this.locationLayout = (LinearLayout) bindings[2];
        this.locationLayout.setTag(null);
        this.turnOnLayout = (LinearLayout) bindings[3];
        this.turnOnLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[4];
        this.contentFrame.setTag(null);
        // Storing this under the dataBinding tag lets the library return this binding for the root
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the initial -1 with the first-bind bit, so the first executeBindings() passes mask
                // 0x7 and sets every visibility.
                this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any other pending bits are dropped: the first-bind bit alone is inside mask 0x7, so
            // the next pass recomputes all four visibilities anyway.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any change waits for executeBindings(), including the first bind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the only registration, the wifi state LiveData. A value change arrives with
        // fieldId 0 and sets bit 0x1, and returning true lets the base class schedule the rebind;
        // any other slot or id returns false and changes no flags.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData wifiState = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 8 is accepted. The view model is stored and bit 0x2 set, but its LiveData is
        // registered later, in executeBindings(); any other id returns false.
        if (8 == variableId) {
            this.viewModel = (WifiViewModel) variable;
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(8);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // Shows one of the layouts depending on the observed wifi state value.
    @Override
    public final void executeBindings() {
        // Each visibility depends only on the current state integer, and several containers can be
        // visible at once. Traces: 0 shows only turnOnLayout; 1 shows listLayout and leaves
        // contentFrame invisible; 6 shows only locationLayout; 7 shows locationLayout and
        // contentFrame; 2 shows listLayout and contentFrame.
        long localDirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock. A change arriving while executeBindings() runs sets a fresh bit
            // for the next pass instead of being lost.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WifiViewModel model = this.viewModel;
        long changed = localDirtyFlags & 0x7L;
        int listVisibility = 0;
        int state;
        boolean stateNonZero;
        boolean stateSix;
        int turnOnVisibility;
        if (changed != 0) {
            Integer stateValue = null;
            LiveData wifiState;
            if (model != null) {
                wifiState = model.getWifiState();
            }
            else {
                wifiState = null;
            }
            // Re-pointing slot 0 on every pass follows a replaced LiveData; with no view model,
            // null is passed, which drops the observer.
            updateLiveDataRegistration(0, wifiState);
            if (wifiState != null) {
                stateValue = (Integer) wifiState.getValue();
            }
            // A missing view model, LiveData or value all count as state 0, which shows the
            // turn-on layout.
            if (stateValue == null) {
                state = 0;
            }
            else {
                state = stateValue;
            }
            boolean stateZero = state == 0;
            stateNonZero = state != 0;
            stateSix = state == 6;
            if (changed != 0) {
                localDirtyFlags |= stateZero ? 4096L : 2048L;
            }
            if ((localDirtyFlags & 0x7L) != 0) {
                if (stateNonZero) {
                    localDirtyFlags = localDirtyFlags | 0x4000L | 0x100000L;
                }
                else {
                    localDirtyFlags = localDirtyFlags | 0x2000L | 0x80000L;
                }
            }
            if ((localDirtyFlags & 0x7L) != 0) {
                if (stateSix) {
                    localDirtyFlags |= 0x10000L;
                }
                else {
                    localDirtyFlags |= 0x8000L;
                }
            }
            turnOnVisibility = stateZero ? View.VISIBLE : View.GONE;
        }
        else {
            state = 0;
            turnOnVisibility = 0;
            stateNonZero = false;
            stateSix = false;
        }
        // Each test is true only where its branch bit was set above. stateNotOne means state is
        // non-zero and not 1, frameShown starts as state non-zero and not 6, and stateSixOrSeven
        // starts as state 7 when state isn't 6.
        boolean stateNotOne = (localDirtyFlags & 0x4000L) != 0 && state != 1;
        boolean stateSixOrSeven = (localDirtyFlags & 0x8000L) != 0 && state == 7;
        boolean frameShown = (localDirtyFlags & 0x100000L) != 0 && state != 6;
        long changedAfterState = localDirtyFlags & 0x7L;
        boolean listCandidate;
        int locationVisibility;
        if (changedAfterState != 0) {
            if (!stateNonZero) {
                stateNotOne = false;
            }
            if (stateSix) {
                // Together with its start value this makes stateSixOrSeven true for 6 or 7, so
                // locationLayout is visible only for those two.
                stateSixOrSeven = true;
            }
            // listCandidate is true for any state other than 0 and 6.
            if (stateNonZero) {
                listCandidate = frameShown;
            }
            else {
                listCandidate = false;
            }
            if (changedAfterState != 0) {
                if (stateNotOne) {
                    localDirtyFlags |= 0x40L;
                }
                else {
                    localDirtyFlags |= 0x20L;
                }
            }
            if ((localDirtyFlags & 0x7L) != 0) {
                localDirtyFlags |= stateSixOrSeven ? 1024L : 512L;
            }
            if ((localDirtyFlags & 0x7L) != 0) {
                if (listCandidate) {
                    localDirtyFlags |= 0x10L;
                }
                else {
                    localDirtyFlags |= 0x8L;
                }
            }
            locationVisibility = stateSixOrSeven ? View.VISIBLE : View.GONE;
        }
        else {
            locationVisibility = 0;
            stateNotOne = false;
            listCandidate = false;
        }
        // listShown further excludes 7, so listLayout is visible for any state except 0, 6 and 7.
        boolean listShown = (localDirtyFlags & 0x10L) != 0 && state != 7;
        if ((localDirtyFlags & 0x40L) != 0) {
            frameShown = state != 6;
        }
        long changedFinal = localDirtyFlags & 0x7L;
        int frameVisibility;
        if (changedFinal != 0) {
            if (!listCandidate) {
                listShown = false;
            }
            // frameShown ends true for any state except 0, 1 and 6.
            if (!stateNotOne) {
                frameShown = false;
            }
            if (changedFinal != 0) {
                localDirtyFlags |= listShown ? 262144L : 131072L;
            }
            if ((localDirtyFlags & 0x7L) != 0) {
                localDirtyFlags |= frameShown ? 256L : 128L;
            }
            listVisibility = listShown ? View.VISIBLE : View.GONE;
            // INVISIBLE, unlike GONE for the other three, keeps the frame's space in the layout
            // while hidden.
            frameVisibility = frameShown ? View.VISIBLE : View.INVISIBLE;
        }
        else {
            frameVisibility = 0;
        }
        // Views are touched only when a bit in 0x7 was set, so a pass with no change leaves them
        // as they are.
        if ((localDirtyFlags & 0x7L) != 0) {
            this.listLayout.setVisibility(listVisibility);
            this.locationLayout.setVisibility(locationVisibility);
            this.turnOnLayout.setVisibility(turnOnVisibility);
            this.contentFrame.setVisibility(frameVisibility);
        }
    }
}
