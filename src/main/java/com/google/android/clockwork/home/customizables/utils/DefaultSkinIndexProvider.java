/*
 * Builds a SKU-to-skin-index map from a string array resource whose entries each list
 * comma-separated SKUs.
 */
package com.google.android.clockwork.home.customizables.utils;

import android.content.Context;
import android.content.res.TypedArray;

import com.google.android.wearable.app.R;

import java.util.HashMap;
import java.util.Map;

public final class DefaultSkinIndexProvider {
    public Map skinIndexBySku;

    DefaultSkinIndexProvider(Context context) {
        this.skinIndexBySku = new HashMap();
        TypedArray obtainTypedArray = context.getResources().obtainTypedArray(R.array.customizable_skus_by_skin);
        // Starts at 1, so entry 0 is never indexed; a SKU listed under two entries keeps the later
        // index.
        for (int i = 1; i < obtainTypedArray.length(); i++) {
            for (String str : obtainTypedArray.getString(i).split(",", -1)) {
                this.skinIndexBySku.put(str, Integer.valueOf(i));
            }
        }
        obtainTypedArray.recycle();
    }
}
