/*
 * Shows text in upper case using the locale read from the context configuration when the object is
 * created, so later locale changes are not seen. A null input stays null, and focus changes do
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class UpperCaseTransformation implements TransformationMethod {
    private final Locale locale;

    public UpperCaseTransformation(Context context) {
        this.locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        if (charSequence == null) {
            return null;
        }
        // Case mapping follows the stored locale, so for example a Turkish locale maps i to a
        // dotted capital İ.
        return charSequence.toString().toUpperCase(this.locale);
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
    }
}
