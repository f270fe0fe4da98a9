/*
 * Maps each quick-settings asset constant to a resource array of alternative drawables and loads
 * one entry on request. The static idByName table links the asset name held by each constant to an
 * array resource id. getDrawable looks that id up, opens the array, picks the entry at the
 * requested index and recycles the array before returning.
 */
package com.google.android.clockwork.home.customizables.deprecated.quicksettings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.google.android.clockwork.home.customizables.assettype.CwDrawable;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Each constant carries the asset name used as its key into idByName; all eleven names have a
 * matching entry there, so the lookup in getDrawable finds an id for every constant.
 */
public enum Assets$Drawables implements CwDrawable {
    CUSTOMIZABLE_QUICKSETTINGS_BACKGROUND("customizable_quicksettings_background"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_ADJUST_BRIGHTNESS("customizable_quicksettings_button_adjust_brightness"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_AIRPLANEMODE_DISABLE("customizable_quicksettings_button_airplanemode_disable"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_AIRPLANEMODE_ENABLE("customizable_quicksettings_button_airplanemode_enable"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_DND_DISABLE("customizable_quicksettings_button_dnd_disable"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_DND_ENABLE("customizable_quicksettings_button_dnd_enable"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_DND_TOTAL_SILENCE_DISABLE("customizable_quicksettings_button_dnd_total_silence_disable"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_SETTINGS("customizable_quicksettings_button_settings"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_SOUND_DISABLE("customizable_quicksettings_button_sound_disable"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_SOUND_ENABLE("customizable_quicksettings_button_sound_enable"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_THEATER_MODE_ENABLE("customizable_quicksettings_button_theater_mode_enable");

    /**
     * Built once when the enum class loads and immutable afterwards; keys are asset name strings
     * and values are boxed R.array ids that getDrawable unboxes.
     */
    private static Map idByName = new ImmutableMap.Builder().put("customizable_quicksettings_background", Integer.valueOf(R.array.customizable_quicksettings_background_array)).put("customizable_quicksettings_button_adjust_brightness", Integer.valueOf(R.array.customizable_quicksettings_button_adjust_brightness_array)).put("customizable_quicksettings_button_airplanemode_disable", Integer.valueOf(R.array.customizable_quicksettings_button_airplanemode_disable_array)).put("customizable_quicksettings_button_airplanemode_enable", Integer.valueOf(R.array.customizable_quicksettings_button_airplanemode_enable_array)).put("customizable_quicksettings_button_dnd_disable", Integer.valueOf(R.array.customizable_quicksettings_button_dnd_disable_array)).put("customizable_quicksettings_button_dnd_enable", Integer.valueOf(R.array.customizable_quicksettings_button_dnd_enable_array)).put("customizable_quicksettings_button_dnd_total_silence_disable", Integer.valueOf(R.array.customizable_quicksettings_button_dnd_total_silence_disable_array)).put("customizable_quicksettings_button_settings", Integer.valueOf(R.array.customizable_quicksettings_button_settings_array)).put("customizable_quicksettings_button_sound_disable", Integer.valueOf(R.array.customizable_quicksettings_button_sound_disable_array)).put("customizable_quicksettings_button_sound_enable", Integer.valueOf(R.array.customizable_quicksettings_button_sound_enable_array)).put("customizable_quicksettings_button_theater_mode_enable", Integer.valueOf(R.array.customizable_quicksettings_button_theater_mode_enable_array)).build();
    /**
     * Set only by the constructor and read only by getDrawable as the idByName key.
     */
    private String assetName;

    Assets$Drawables(String str) {
        this.assetName = str;
    }

    @Override
    public final Drawable getDrawable(Context context, int i) {
        // The array id is found through this constant's asset name; the TypedArray obtained here
        // must be recycled, which the finally block guarantees.
        TypedArray obtainTypedArray = context.getResources().obtainTypedArray(((Integer) idByName.get(assetName)).intValue());
        try {
            // An index at or past the end falls back to the first entry: with a three-entry array,
            // i = 5 returns entry 0, while i = 2 returns entry 2.
            if (obtainTypedArray.length() <= i) {
                i = 0;
            }
            // The return value is evaluated before the finally block recycles the array.
            return obtainTypedArray.getDrawable(i);
        } finally {
            // Runs on both the normal and the exceptional path, so the array is released even if
            // getDrawable throws.
            obtainTypedArray.recycle();
        }
    }
}
