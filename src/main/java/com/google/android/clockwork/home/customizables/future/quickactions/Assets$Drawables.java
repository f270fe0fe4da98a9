/*
 * Supplies the drawables for the quick-actions assets, such as buttons, icons and the background,
 * each of which may have several alternatives stored in an array resource. A constant's asset name
 * keys the static idByName table, which yields the array resource id. getDrawable opens that
 * array, clamps an index that is too large back to the first entry, reads the drawable and
 * recycles the array in a finally block.
 */
package com.google.android.clockwork.home.customizables.future.quickactions;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.google.android.clockwork.home.customizables.assettype.CwDrawable;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Fourteen constants, each paired with a same-named key in idByName; adding a constant without a
 * matching map entry would make the map lookup in getDrawable return null.
 */
public enum Assets$Drawables implements CwDrawable {
    CUSTOMIZABLE_QUICKACTIONS_AIRPLANEMODE_BUTTON("customizable_quickactions_airplanemode_button"),
    CUSTOMIZABLE_QUICKACTIONS_ANDROID_DO_NOT_DISTURB_BUTTON("customizable_quickactions_android_do_not_disturb_button"),
    CUSTOMIZABLE_QUICKACTIONS_BACKGROUND("customizable_quickactions_background"),
    CUSTOMIZABLE_QUICKACTIONS_BRIGHTNESS_BUTTON("customizable_quickactions_brightness_button"),
    CUSTOMIZABLE_QUICKACTIONS_FIND_MY_PHONE_BUTTON("customizable_quickactions_find_my_phone_button"),
    CUSTOMIZABLE_QUICKACTIONS_FLASHLIGHT_BUTTON("customizable_quickactions_flashlight_button"),
    CUSTOMIZABLE_QUICKACTIONS_IC_BATTERYLEVEL("customizable_quickactions_ic_batterylevel"),
    CUSTOMIZABLE_QUICKACTIONS_IC_BATTERYSAVER("customizable_quickactions_ic_batterysaver"),
    CUSTOMIZABLE_QUICKACTIONS_IC_HOMECONTROL("customizable_quickactions_ic_homecontrol"),
    CUSTOMIZABLE_QUICKACTIONS_IC_TOUCHLOCK("customizable_quickactions_ic_touchlock"),
    CUSTOMIZABLE_QUICKACTIONS_IOS_DO_NOT_DISTURB_BUTTON("customizable_quickactions_ios_do_not_disturb_button"),
    CUSTOMIZABLE_QUICKACTIONS_SETTINGS_BUTTON("customizable_quickactions_settings_button"),
    CUSTOMIZABLE_QUICKACTIONS_SOUND_BUTTON("customizable_quickactions_sound_button"),
    CUSTOMIZABLE_QUICKACTIONS_THEATERMODE_BUTTON("customizable_quickactions_theatermode_button");

    /**
     * Immutable table built once at class load, mapping each asset name string to the boxed id of
     * its R.array resource.
     */
    private static Map idByName = new ImmutableMap.Builder().put("customizable_quickactions_airplanemode_button", Integer.valueOf(R.array.customizable_quickactions_airplanemode_button_array)).put("customizable_quickactions_android_do_not_disturb_button", Integer.valueOf(R.array.customizable_quickactions_android_do_not_disturb_button_array)).put("customizable_quickactions_background", Integer.valueOf(R.array.customizable_quickactions_background_array)).put("customizable_quickactions_brightness_button", Integer.valueOf(R.array.customizable_quickactions_brightness_button_array)).put("customizable_quickactions_find_my_phone_button", Integer.valueOf(R.array.customizable_quickactions_find_my_phone_button_array)).put("customizable_quickactions_flashlight_button", Integer.valueOf(R.array.customizable_quickactions_flashlight_button_array)).put("customizable_quickactions_ic_batterylevel", Integer.valueOf(R.array.customizable_quickactions_ic_batterylevel_array)).put("customizable_quickactions_ic_batterysaver", Integer.valueOf(R.array.customizable_quickactions_ic_batterysaver_array)).put("customizable_quickactions_ic_homecontrol", Integer.valueOf(R.array.customizable_quickactions_ic_homecontrol_array)).put("customizable_quickactions_ic_touchlock", Integer.valueOf(R.array.customizable_quickactions_ic_touchlock_array)).put("customizable_quickactions_ios_do_not_disturb_button", Integer.valueOf(R.array.customizable_quickactions_ios_do_not_disturb_button_array)).put("customizable_quickactions_settings_button", Integer.valueOf(R.array.customizable_quickactions_settings_button_array)).put("customizable_quickactions_sound_button", Integer.valueOf(R.array.customizable_quickactions_sound_button_array)).put("customizable_quickactions_theatermode_button", Integer.valueOf(R.array.customizable_quickactions_theatermode_button_array)).build();
    /**
     * Assigned once in the constructor; serves only as the idByName key.
     */
    private String assetName;

    Assets$Drawables(String str) {
        this.assetName = str;
    }

    @Override
    public final Drawable getDrawable(Context context, int i) {
        // Resolves the asset name to an array id and opens that array; the TypedArray is held only
        // for the duration of this call.
        TypedArray obtainTypedArray = context.getResources().obtainTypedArray(((Integer) idByName.get(assetName)).intValue());
        try {
            // Index selection rule: any i not below the array length becomes 0. With four entries,
            // i = 3 reads the last entry and i = 4 reads the first.
            if (obtainTypedArray.length() <= i) {
                i = 0;
            }
            // The drawable is read while the array is still open; the finally block recycles it
            // only after this value is computed.
            return obtainTypedArray.getDrawable(i);
        } finally {
            // Releases the TypedArray on every exit path, including when getDrawable throws.
            obtainTypedArray.recycle();
        }
    }
}
