package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Wraps a single bar object for one host. Every public method checks it for null, so calls after
 * destroy() do nothing.
 */
public final class ImmersionDelegate implements Runnable {
    public h_2 immersionBar;

    /**
     * Dialog fragments are checked before plain fragments because they subclass them; swapping the
     * order would send them to the plain-fragment constructor. Any other object type leaves
     * immersionBar null.
     */
    public ImmersionDelegate(Object object) {
        if (object instanceof Activity) {
            if (immersionBar == null) immersionBar = new h_2((Activity) object);
        } else if (object instanceof Fragment) {
            if (immersionBar == null) {
                if (object instanceof androidx.fragment.app.DialogFragment)
                    immersionBar = new h_2((androidx.fragment.app.DialogFragment) object);
                else immersionBar = new h_2((Fragment) object);
            }
        } else if (object instanceof android.app.Fragment) {
            if (immersionBar == null) {
                if (object instanceof DialogFragment)
                    immersionBar = new h_2((DialogFragment) object);
                else immersionBar = new h_2((android.app.Fragment) object);
            }
        }
    }

    public ImmersionDelegate(Activity activity, Dialog dialog) {
        if (immersionBar == null) immersionBar = new h_2(activity, dialog);
    }

    public final void afterInit() {
        if (immersionBar != null && immersionBar.q) {

        }
    }

    public final void init() {
        if (immersionBar != null) {
            immersionBar.p();
            // Off EMUI 3.x, e() always runs. On EMUI 3.x, f() runs instead only when all three
            // flags allow it.
            if (!OSUtils.isEMUI3_x()) {
                immersionBar.e();
            } else {
                if (immersionBar.q && !immersionBar.i && immersionBar.l.p) {
                    immersionBar.f();
                } else {
                    immersionBar.e();
                }
            }
            afterInit();
        }
    }

    public final void destroy() {
        if (immersionBar != null) {
            if (immersionBar.a != null) {
                f_2 keyboardListener = immersionBar.p;
                if (keyboardListener != null) {
                    // The listener is removed only while keyboardListener.l is set, and l is
                    // cleared afterward, so a repeated destroy never removes it twice.
                    if (keyboardListener.l) {
                        keyboardListener.c.getViewTreeObserver().removeOnGlobalLayoutListener(
                                keyboardListener);
                        keyboardListener.l = false;
                    }
                    immersionBar.p = null;
                }

                ArrayList<i_2> callbacks = e_2.a_2.a.a;
                if (callbacks != null) {
                    callbacks.remove(immersionBar);
                }
            }

            if (immersionBar.k) {
                h_2 barParams = immersionBar.g;
                if (barParams != null) {
                    c_2 config = barParams.l;
                    config.m = false;
                    if (config.d != b_2.FLAG_SHOW_BAR) {
                        barParams.i();
                    }
                }
            }

            immersionBar.q = false;
            // Clearing the field makes init(), refresh() and destroy() no-ops from here on.
            immersionBar = null;
        }
    }


    public final void refresh() {
        if (immersionBar != null) {
            immersionBar.p();
            // When immersionBar.i is set, refresh stops after p().
            if (immersionBar.i) return;
            if (immersionBar.q && immersionBar.l != null) {
                if (OSUtils.isEMUI3_x() && immersionBar.l.q) {
                    immersionBar.f();
                } else if (immersionBar.l.d != b_2.FLAG_SHOW_BAR) {
                    immersionBar.i();
                }
            }
        }
    }

    @Override
    public final void run() {
        if (immersionBar == null || immersionBar.a == null) return;
        new a_2(immersionBar.a);
        throw null;
    }
}
