// Stand-in for material-dialogs 0.9.x MaterialDialog, whose served build needs the old support
// library, which no registry here serves. Holds only what DialogUtils calls: Builder(context) with its
// context, customView(view) and backgroundColor, and MaterialDialog(builder), a Dialog showing that view.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

public class MaterialDialog extends Dialog {

    public MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (builder.customView != null) {
            setContentView(builder.customView);
        }
        if (getWindow() != null) {
            // An unset backgroundColor stays 0 here, so the window background is fully
            // transparent. The library instead falls back to its themed dialog background.
            getWindow().setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        }
    }

    public static class Builder {
        public final Context context;
        public View customView;
        public int backgroundColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder customView(View view) {
            this.customView = view;
            return this;
        }
    }
}
