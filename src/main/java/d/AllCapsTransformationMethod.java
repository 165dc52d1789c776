/*
 * A text transformation that shows text upper-cased in the locale read from the context's
 * configuration when it is built; null text stays null and focus changes are ignored.
 */
package d;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.RestrictTo;

import java.util.Locale;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public final class AllCapsTransformationMethod implements TransformationMethod {

    public final Locale locale;

    public AllCapsTransformationMethod(Context context) {
        // Read once, so an instance keeps this locale after a later configuration change.
        this.locale = context.getResources().getConfiguration().locale;
    }

    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        if (charSequence != null) {
            return charSequence.toString().toUpperCase(this.locale);
        }
        return null;
    }

    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect rect) {
    }
}
