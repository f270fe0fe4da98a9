/*
 * Publishes and removes the single dynamic media shortcut, whose id is fixed, through the shortcut
 * service held with the app context, and builds locus ids from a string.
 */
package com.google.android.clockwork.wcs.media;

import android.content.Context;
import android.content.pm.ShortcutManager;

import com.google.common.collect.ImmutableList;

public final class MediaShortcutsController {
    public final Context appContext;
    public final ShortcutManager shortcutManager;

    public MediaShortcutsController(Context context) {
        this.appContext = context;
        this.shortcutManager = (ShortcutManager) context.getSystemService("shortcut");
    }

    /**
     * Example: "com.example" gives "media_shortcut_locus/com.example"; an empty string gives just
     * the prefix, and null gives ".../null" through String.valueOf.
     */
    static String getLocusId(String str) {
        String valueOf = String.valueOf(str);
        return valueOf.length() != 0 ? "media_shortcut_locus/".concat(valueOf) : new String("media_shortcut_locus/");
    }

    /**
     * Uses the same fixed id as the shortcut added for remote sessions, so this removes that
     * shortcut.
     */
    final void deleteShortcut() {
        this.shortcutManager.removeDynamicShortcuts(ImmutableList.of("launch_media_shortcut"));
    }
}
