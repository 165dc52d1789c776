package d1;

import android.content.Context;

import androidx.work.Logger;

import e1.e_2;
import e1.f_2;
import e1.g_2;
import e1.h_2;

import java.util.ArrayList;
import java.util.Collection;

public final class d_2 implements e1.c_2.a_2 {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final e1.c_2<?>[] constraintControllers;
    public final c_2 listener;
    public final Object lock;

    public d_2(Context context, k1.a_2 taskExecutor, c_2 constraintsCallback) {
        Context appContext = context.getApplicationContext();
        this.listener = constraintsCallback;
        this.constraintControllers = new e1.c_2[]{new e1.a_2(appContext, taskExecutor), new e1.b_2(appContext, taskExecutor), new h_2(appContext, taskExecutor), new e1.d_2(appContext, taskExecutor), new g_2(appContext, taskExecutor), new f_2(appContext, taskExecutor), new e_2(appContext, taskExecutor)};
        this.lock = new Object();
    }

    public final boolean isAllowed(String id) {
        synchronized (this.lock) {
            for (e1.c_2 controller : this.constraintControllers) {
                Object current = controller.b;
                boolean constrained = current != null && controller.c(current) && controller.a.contains(id);
                if (constrained) {
                    Logger.get().a(TAG, String.format("Work %s constrained by %s", id, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    // Forwards the ids whose constraints are all met to the listener.
    public final void b(ArrayList ids) {
        synchronized (this.lock) {
            ArrayList<String> met = new ArrayList<>();
            for (String id : (ArrayList<String>) ids) {
                if (isAllowed(id)) {
                    Logger.get().a(TAG, String.format("Constraints met for %s", new Object[]{id}));
                    met.add(id);
                }
            }
            c_2 constraintsCallback = this.listener;
            if (constraintsCallback != null) {
                constraintsCallback.f(met);
            }
        }
    }

    public final void replaceWorkSpecs(Collection collection) {
        synchronized (this.lock) {
            for (e1.c_2 controller : this.constraintControllers) {
                if (controller.d != null) {
                    controller.d = null;
                    controller.e(null, controller.b);
                }
            }
            for (e1.c_2 controller2 : this.constraintControllers) {
                controller2.d(collection);
            }
            for (e1.c_2 controller3 : this.constraintControllers) {
                if (controller3.d != this) {
                    controller3.d = this;
                    controller3.e(this, controller3.b);
                }
            }
        }
    }

    public final void reset() {
        synchronized (this.lock) {
            for (e1.c_2 controller : this.constraintControllers) {
                ArrayList ids = controller.a;
                if (!ids.isEmpty()) {
                    ids.clear();
                    controller.c.b(controller);
                }
            }
        }
    }
}
