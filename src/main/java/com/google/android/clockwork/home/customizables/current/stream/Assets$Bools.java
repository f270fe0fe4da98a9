/*
 * Resolves stream booleans by theme index. Each constant's asset name selects a resource array
 * through idByName, and getBool loads that array from the given context's resources, reads the
 * entry at the index and recycles the array. There is one constant, the off-body notification mute
 * setting.
 */
package com.google.android.clockwork.home.customizables.current.stream;

import android.content.Context;
import android.content.res.TypedArray;

import com.google.android.clockwork.home.customizables.assettype.CwBool;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/** Customizable booleans representing stream assets */
public enum Assets$Bools implements CwBool {
    CUSTOMIZABLE_ENABLE_MUTE_NOTIFICATIONS_WHEN_OFF_BODY("customizable_enable_mute_notifications_when_off_body");

    private String assetName;

    /**
     * Keyed by assetName, so the constant's constructor string must match a key here for getBool
     * to find its array.
     */
    private static Map<String, Integer> idByName =
            new ImmutableMap.Builder()
                    .put("customizable_enable_mute_notifications_when_off_body", Integer.valueOf(R.array.customizable_enable_mute_notifications_when_off_body_array))
                    .build();

    Assets$Bools(String str) {
        this.assetName = str;
    }

    @Override
    public final boolean getBool(Context themeContext, int index) {
        TypedArray array = themeContext.getResources().obtainTypedArray(idByName.get(assetName));
        try {
            // Out-of-range indices fall back to the first entry.
            if (array.length() <= index) {
                // For a two-entry array, index 4 becomes 0 and reads the first value, while index
                // 1 stays as it is.
                index = 0;
            }
            // An entry that holds no value yields the default, false.
            return array.getBoolean(index, /* defValue= */ false);
        } finally {
            // Recycling in finally returns the TypedArray on every exit, including when getBoolean
            // throws.
            array.recycle();
        }
    }
}
