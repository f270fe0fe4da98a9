/*
 * Resolves launcher drawables by theme index. Each constant's asset name selects a resource array
 * through idByName, and getDrawable loads that array from the given context's resources, returns
 * the entry at the index and recycles the array. There is one constant, the launcher background.
 */
package com.google.android.clockwork.home.customizables.current.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.google.android.clockwork.home.customizables.assettype.CwDrawable;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/** Customizable drawables representing launcher assets */
public enum Assets$Drawables implements CwDrawable {
    CUSTOMIZABLE_LAUNCHER_BACKGROUND("customizable_launcher_background");

    private String assetName;

    /**
     * Keyed by assetName, so the constant's constructor string must match a key here for
     * getDrawable to find its array.
     */
    private static Map<String, Integer> idByName =
            new ImmutableMap.Builder()
                    .put(
                            "customizable_launcher_background",
                        Integer.valueOf(R.array.customizable_launcher_background_array))
                    .build();

    Assets$Drawables(String str) {
        this.assetName = str;
    }

    @Override
    public final Drawable getDrawable(Context context, int i) {
        TypedArray array = context.getResources().obtainTypedArray(idByName.get(assetName));
        try {
            // Out-of-range indices fall back to the first entry.
            if (array.length() <= i) {
                // For a three-entry array, index 5 becomes 0 and returns the first drawable, while
                // index 2 stays as it is.
                i = 0;
            }
            return array.getDrawable(i);
        } finally {
            // Recycling in finally returns the TypedArray even when getDrawable throws; the array
            // must not be read after this.
            array.recycle();
        }
    }
}
