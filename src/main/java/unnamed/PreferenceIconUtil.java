/*
 * Replaces preference icons with a layered drawable that holds the original icon in one layer,
 * walking a preference tree depth-first.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

public final class PreferenceIconUtil {
    
    /**
     * Each child is wrapped before its own children are visited. The group passed in is not
     * wrapped itself, and an empty group does nothing.
     */
    public static void wrapIconsRecursively(final PreferenceGroup preferenceGroup) {
        for (int i = 0; i < preferenceGroup.getPreferenceCount(); ++i) {
            final Preference child = preferenceGroup.getPreference(i);
            wrapIcon(child);
            if (child instanceof PreferenceGroup) {
                wrapIconsRecursively((PreferenceGroup)child);
            }
        }
    }
    
    /**
     * Does nothing for a preference without an icon. An icon that already carries the layer is set
     * back unchanged, so calling this twice does not nest wrappers.
     */
    public static void wrapIcon(final Preference preference) {
        final Drawable icon = preference.getIcon();
        if (icon != null) {
            Object drawable = preference.getContext();
            // Put the icon into the layered frame unless it already has that layer
            if (!(icon instanceof LayerDrawable) || ((LayerDrawable)icon).findDrawableByLayerId(2131428042) == null) {
                // The loaded drawable is cast to LayerDrawable, so the resource has to be a layer
                // list.
                final LayerDrawable layerDrawable = (LayerDrawable)((Context)drawable).getDrawable(2131231708);
                layerDrawable.setDrawableByLayerId(2131428042, icon);
                drawable = layerDrawable;
            }
            else {
                drawable = icon;
            }
            preference.setIcon((Drawable)drawable);
        }
    }
}
