/*
 * Loads drawables for the three sound and total-silence quick-settings assets. idByName maps each
 * constant's asset name to an array resource id, and getDrawable opens that array, returns the
 * entry at the requested index and then recycles the array.
 */
package com.google.android.clockwork.home.customizables.deprecated.quicksettings.sound;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.google.android.clockwork.home.customizables.assettype.CwDrawable;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public enum Assets$Drawables implements CwDrawable {
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_DND_TOTAL_SILENCE_DISABLE("customizable_quicksettings_button_dnd_total_silence_disable"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_SOUND_DISABLE("customizable_quicksettings_button_sound_disable"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_SOUND_ENABLE("customizable_quicksettings_button_sound_enable");

    /**
     * Holds exactly one entry per constant, keyed by the same strings passed to the constructors.
     */
    private static Map idByName = new ImmutableMap.Builder().put("customizable_quicksettings_button_dnd_total_silence_disable", Integer.valueOf(R.array.customizable_quicksettings_button_dnd_total_silence_disable_array)).put("customizable_quicksettings_button_sound_disable", Integer.valueOf(R.array.customizable_quicksettings_button_sound_disable_array)).put("customizable_quicksettings_button_sound_enable", Integer.valueOf(R.array.customizable_quicksettings_button_sound_enable_array)).build();

    private String assetName;

    Assets$Drawables(String str) {
        this.assetName = str;
    }

    @Override
    public final Drawable getDrawable(Context context, int i) {
        TypedArray obtainTypedArray = context.getResources().obtainTypedArray(((Integer) idByName.get(assetName)).intValue());
        try {
            // Out-of-range indexes reset to 0: i = 4 on a two-entry array yields entry 0.
            if (obtainTypedArray.length() <= i) {
                i = 0;
            }
            return obtainTypedArray.getDrawable(i);
        } finally {
            // Runs whether or not getDrawable succeeds, after the return value has been computed.
            obtainTypedArray.recycle();
        }
    }
}
