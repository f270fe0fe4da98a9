/*
 * Returns a context themed by the resource id found through CONTEXT_ATTRS and the given default
 * style. It returns the original context when no id is set or the context already carries that
 * theme. When a wrapper is made, android:theme from the attribute set is applied on top with force
 * true, or the second overlay attribute when android:theme is absent.
 */
package unnamed;

import android.support.v7.view.ContextThemeWrapper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Helper to obtain a partially themed context from attributes.
 */
public final class ThemeContextHelper {
    private static final int[] THEME_OVERLAY_ATTRS;
    private static final int[] CONTEXT_ATTRS;

    static {
        THEME_OVERLAY_ATTRS = new int[]{android.R.attr.theme, 2130970439};
        CONTEXT_ATTRS = new int[]{2130969785};
    }

    public static Context wrapWithTheme(Context context, AttributeSet attributeSet, int defStyleAttr,
            int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, CONTEXT_ATTRS, defStyleAttr,
            defStyleRes);
        // 0 means no theme is set, and the context is returned unchanged.
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        boolean alreadyWrapped = false;
        if (context instanceof ContextThemeWrapper) {
            alreadyWrapped = resourceId == ((ContextThemeWrapper) context).getThemeResId();
        }
        if (resourceId == 0 || alreadyWrapped) {
            return context;
        }
        Context wrappedContext = new ContextThemeWrapper(context, resourceId);
        TypedArray overlayAttributes =
            context.obtainStyledAttributes(attributeSet, THEME_OVERLAY_ATTRS);
        int themeId = overlayAttributes.getResourceId(0, 0);
        int overlayId = overlayAttributes.getResourceId(1, 0);
        overlayAttributes.recycle();
        // Example: with android:theme absent and the second attribute set to X, X is applied; when
        // both are set, android:theme wins.
        if (themeId == 0) {
            themeId = overlayId;
        }
        if (themeId != 0) {
            wrappedContext.getTheme().applyStyle(themeId, true);
        }
        return wrappedContext;
    }
}
