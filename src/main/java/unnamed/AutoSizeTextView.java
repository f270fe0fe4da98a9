/*
 * When a boolean theme attribute allows it, looks up a pixel dimension in a text appearance and
 * hands it to NotificationGroups.applyAutoSizeDimension. The constructor wraps its context through
 * ThemeContextHelper and checks indices 1 and 2 of AUTOSIZE_ATTRS. Only when neither gives a size
 * does it follow the text appearance resource at index 0 into applyTextAppearance.
 * setTextAppearance runs the same appearance step after the base class has applied the style, and
 * resolveDimension is the reader both paths share.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A TextView that, when enabled by a theme attribute, applies a dimension resolved from its
 * attributes or its text appearance. Else behaves the same as {@link TextViewBase}.
 */
public final class AutoSizeTextView extends TextViewBase {

    public AutoSizeTextView(Context context, AttributeSet attributeSet) {
        super(ThemeContextHelper.wrapWithTheme(context, attributeSet, android.R.attr.textViewStyle, 0), attributeSet, android.R.attr.textViewStyle);
        // getContext() returns the wrapper passed to super, so the gate and every lookup below see
        // the theme overlay rather than the caller's raw context.
        Context themedContext = getContext();
        if (isAutoSizeEnabled(themedContext)) {
            Resources.Theme theme = themedContext.getTheme();
            TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet,
                    TextAppearanceAttrs.AUTOSIZE_ATTRS, android.R.attr.textViewStyle, 0);
            int resolveDimension = resolveDimension(themedContext, obtainStyledAttributes, 1, 2);
            obtainStyledAttributes.recycle();
            // -1 means neither index held a usable dimension, and only then is the text appearance
            // consulted. A size of 0 counts as found and skips the fallback.
            if (resolveDimension == -1) {
                // A second TypedArray is obtained because the first was already recycled. Index 0
                // is read as a resource id, with -1 marking "not set".
                TypedArray appearanceAttributes = theme.obtainStyledAttributes(attributeSet,
                    TextAppearanceAttrs.AUTOSIZE_ATTRS, android.R.attr.textViewStyle, 0);
                int resourceId = appearanceAttributes.getResourceId(0, -1);
                appearanceAttributes.recycle();
                if (resourceId != -1) {
                    applyTextAppearance(theme, resourceId);
                }
            }
        }
    }

    // Tries the first two given indices; theme attribute references are resolved against the theme.
    private static int resolveDimension(Context context, TypedArray typedArray, int... indices) {
        // Tries at most two indices and stops at the first non-negative size. A plain value goes
        // through getDimensionPixelSize. A type-2 TypedValue (TypedValue.TYPE_ATTRIBUTE) carries
        // an attribute id in data, which is resolved through a one-entry TypedArray on the theme.
        // Example: index 1 missing and index 2 giving 24 returns 24, and both missing returns -1.
        // Callers must pass at least two indices.
        int i = 0;
        int dimensionPixelSize = -1;
        while (i < 2 && dimensionPixelSize < 0) {
            int index = indices[i];
            TypedValue peekValue = new TypedValue();
            if (!typedArray.getValue(index, peekValue) || peekValue.type != 2) {
                dimensionPixelSize = typedArray.getDimensionPixelSize(index, -1);
            } else {
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{peekValue.data});
                dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            }
            i++;
        }
        return dimensionPixelSize;
    }

    /**
     * Reads indices 1 and 2 from the appearance style and forwards the size only when it is
     * non-negative, so a style without them leaves the view unchanged.
     */
    private final void applyTextAppearance(Resources.Theme theme, int resId) {
        TypedArray obtainStyledAttributes =
            theme.obtainStyledAttributes(resId, TextAppearanceAttrs.TEXT_APPEARANCE_ATTRS);
        int resolveDimension = resolveDimension(getContext(), obtainStyledAttributes, 1, 2);
        obtainStyledAttributes.recycle();
        if (resolveDimension >= 0) {
            NotificationGroups.applyAutoSizeDimension(this, resolveDimension);
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        // The base style is applied first, so the dimension step acts after it. That step uses the
        // passed context's theme, not the view's own.
        super.setTextAppearance(context, resId);
        if (isAutoSizeEnabled(context)) {
            applyTextAppearance(context.getTheme(), resId);
        }
    }

    private static boolean isAutoSizeEnabled(Context context) {
        // Gates both the constructor and setTextAppearance; true is passed to CommonUtils along
        // with the attribute id.
        return CommonUtils.resolveBooleanAttribute(context, 2130970331, true);
    }
}
