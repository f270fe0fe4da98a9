package com.google.android.clockwork.home.contacts.sync;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.google.android.wearable.app.R;

/**
 * Reads the colors that a device maker can customize: the background colors from the theme's
 * customizable attributes, the accent from the customizable color resource, and the primary and
 * foreground colors from the platform theme.
 */
public final class ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer {
    private ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer() {}

    /** The color the theme gives the attribute; 0 when the theme does not set it. */
    public static int getColor(int attr, Resources.Theme theme) {
        TypedValue value = new TypedValue();
        if (!theme.resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0
                ? theme.getResources().getColor(value.resourceId, theme)
                : value.data;
    }

    public static int getCustomizableBackgroundDark(Context context) {
        return getColor(R.attr.customizableBackgroundColor, context.getTheme());
    }

    public static int getCustomizableBackgroundFloatingDark(Context context) {
        return getColor(R.attr.customizableFloatingBackgroundColor, context.getTheme());
    }

    public static int getCustomizableAccentDark(Context context) {
        return context.getColor(R.color.customizable_accent_dark);
    }

    /** The customizable accent at 60% opacity (alpha 153 of 255). */
    public static int getCustomizableAccent60PctOpacity(Context context) {
        return (getCustomizableAccentDark(context) & 0x00FFFFFF) | (Math.round(0.6f * 255) << 24);
    }

    public static int getCustomizablePrimaryDark(Context context) {
        return getColor(android.R.attr.colorPrimaryDark, context.getTheme());
    }

    public static int getCustomizableForeground(Context context) {
        return getColor(android.R.attr.colorForeground, context.getTheme());
    }

    /**
     * The layout's own background tinted with the customizable background color, or a plain
     * drawable of that color when the layout has none.
     */
    public static Drawable getCustomizableBackgroundDrawable(Context context, Drawable background) {
        int color = getCustomizableBackgroundDark(context);
        if (background == null) {
            return new ColorDrawable(color);
        }
        Drawable tinted = background.mutate();
        tinted.setTint(color);
        return tinted;
    }
}
