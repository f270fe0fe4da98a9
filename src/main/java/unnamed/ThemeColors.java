package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Reads colors from the theme of a context.
 */
public final class ThemeColors {
    private ThemeColors() {}

    /** The theme's window background color (android:colorBackground). */
    public static int getBackgroundColor(Context context) {
        return getThemeColor(context, android.R.attr.colorBackground);
    }

    /** The theme's primary color (android:colorPrimary). */
    public static int getPrimaryColor(Context context) {
        return getThemeColor(context, android.R.attr.colorPrimary);
    }

    private static int getThemeColor(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[] {attr});
        try {
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }
}
