package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.google.android.wearable.app.R;

/** Color helpers for complication and dark-UI backgrounds. */
public final class ComplicationUtils {
    private ComplicationUtils() {}

    /**
     * The theme's accent color (android:colorAccent), read through the resources when the theme
     * names a color resource; 0 when the theme defines no accent.
     */
    public static int getDefaultAccentColorForTheme(Resources resources, Resources.Theme theme) {
        TypedValue value = new TypedValue();
        if (!theme.resolveAttribute(android.R.attr.colorAccent, value, true)) {
            return 0;
        }
        if (value.resourceId != 0) {
            return resources.getColor(value.resourceId, theme);
        }
        return value.data;
    }

    /** The accent color of the context's theme. */
    public static int getDefaultAccentColor(Context context) {
        return getDefaultAccentColorForTheme(context.getResources(), context.getTheme());
    }

    /** The dark variant of the customizable accent color, used behind dark stream surfaces. */
    public static int getDefaultAccentColorDark(Context context) {
        return context.getColor(R.color.customizable_accent_dark);
    }

    /** The theme's secondary color (colorSecondary), or 0 when the theme sets none. */
    public static int getSecondaryColor(Context context) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(android.R.attr.colorSecondary, value, true)) {
            return 0;
        }
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    /** The color with its alpha replaced by alpha (0..255). */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
